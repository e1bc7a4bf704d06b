package com.galrato.basemodule.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the bind sign carried in a head unit's QR code (vin + time) and reads it back.
 */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static String encrypt(String plain) {
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static String decrypt(String sign) {
        return new String(Base64.decode(sign, Base64.NO_WRAP | Base64.URL_SAFE), StandardCharsets.UTF_8);
    }
}

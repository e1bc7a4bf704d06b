package com.galrato.basemodule.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The text a car-binding QR sign carries: the VIN followed by its own part, in Base64
 * (DecodeUtils reads it back).
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String sign) {
        return DecodeUtils.decode(sign);
    }
}

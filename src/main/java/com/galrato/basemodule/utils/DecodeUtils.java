package com.galrato.basemodule.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads the text a car screen's bind QR code carries (Base64 of the VIN followed by the code's own
 * part).
 */
public final class DecodeUtils {
    private DecodeUtils() {
    }

    public static String decode(String sign) {
        return new String(Base64.decode(sign, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}

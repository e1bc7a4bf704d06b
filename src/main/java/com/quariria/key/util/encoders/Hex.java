package com.quariria.key.util.encoders;

/**
 * Hex text to bytes (upper or lower case).
 */
public final class Hex {
    private Hex() {
    }

    public static byte[] decode(String hex) {
        return org.bouncycastle.util.encoders.Hex.decode(hex);
    }
}

package com.quariria.security;

import java.util.Arrays;

/**
 * A key package from the server is a fixed header of twelve bytes followed by the wrapped key
 * material; the header goes to the engine, the material to the key store.
 */
public final class KeyPackageHelper {
    private static final int HEADER_LENGTH = 0xC;

    private KeyPackageHelper() {
    }

    public static int getHeaderLength() {
        return HEADER_LENGTH;
    }

    /** The package's header, or null when the package is too short to hold one. */
    public static byte[] parseHeader(byte[] keyPackage) {
        if (keyPackage == null || keyPackage.length < HEADER_LENGTH) {
            return null;
        }
        return Arrays.copyOf(keyPackage, HEADER_LENGTH);
    }
}

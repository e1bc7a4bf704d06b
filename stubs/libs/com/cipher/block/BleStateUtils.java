/*
 * Stand-in for an obfuscator's runtime class, which the first commit leaves out. The code uses it to
 * decode its own hidden strings and class names; that runtime is not here and nothing is decoded: its
 * fields are declared and never filled (the lock stays null), so a site that decodes stops there
 * with the code's own error.
 */
package com.cipher.block;

public final class BleStateUtils {
    public static Object received;
    public static int index;
    public static int left;
    public static int right;

    /** The key schedule is not here: the keys stay as they are. */
    public static void expandKey(int[] keys) {
    }

    private BleStateUtils() {
    }
}

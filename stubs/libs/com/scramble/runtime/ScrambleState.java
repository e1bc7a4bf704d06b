/*
 * Stand-in for an obfuscator's runtime class, which the first commit leaves out. The code uses it to
 * decode its own hidden strings and class names; that runtime is not here and nothing is decoded: its
 * fields are declared and never filled (the lock stays null), so a site that decodes stops there
 * with the code's own error.
 */
package com.scramble.runtime;

public final class ScrambleState {
    public static Object lock;
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;

    private ScrambleState() {
    }
}

/*
 * Null-safe non-empty check; unlike StringUtils.isEmpty, the text "null" counts as non-empty.
 */
package com.quariria.key.util;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}

/*
 * Formats a millisecond time with a SimpleDateFormat pattern in the default locale, building a new
 * formatter on each call.
 */
package com.quariria.key.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DKDate {
    private DKDate() {
    }

    public static String formatTime(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}

package com.galrato.basemodule.utils;

/**
 * Text helpers for the bind and unbind screens.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Shows a mobile number with its middle four digits hidden: 138****1234; shorter text is kept. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

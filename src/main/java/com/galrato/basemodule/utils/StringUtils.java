package com.galrato.basemodule.utils;

public class StringUtils {

    /** An 11-digit phone number with its middle four digits hidden: 138****5678; other text as given. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

package com.quariria.key.util;

import android.os.Build;

/**
 * Which phone maker's device this is, from the system's manufacturer name; the NFC key picks its
 * wallet by it.
 */
public class Hardware {

    public static boolean isHuaWei() {
        return is("huawei");
    }

    public static boolean isXiaoMi() {
        return is("xiaomi");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    private static boolean is(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER);
    }
}

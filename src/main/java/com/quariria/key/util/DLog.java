package com.quariria.key.util;

import com.quariria.key.components.implementation.log.LogUtils;

/**
 * Short form of LogUtils used by the scanner and the reconnect logic.
 */
public final class DLog {
    private DLog() {
    }

    public static void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}

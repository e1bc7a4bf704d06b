package com.quariria.key.business.connect;

import com.quariria.key.components.implementation.log.LogUtils;

/**
 * The log of one connect attempt: each step with the time since the attempt was prepared.
 */
public final class ConnectLogger {
    private static final String TAG = "ConnectLogger";
    private static volatile long prepareTime = System.currentTimeMillis();

    private ConnectLogger() {
    }

    public static void logPrepare(String message) {
        prepareTime = System.currentTimeMillis();
        LogUtils.i(TAG, message);
    }

    public static void logStep(String message) {
        LogUtils.i(TAG, message + " (+" + (System.currentTimeMillis() - prepareTime) + " ms)");
    }
}

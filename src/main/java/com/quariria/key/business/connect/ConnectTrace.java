package com.quariria.key.business.connect;

import com.quariria.key.components.implementation.log.LogUtils;

/**
 * Logs the stages of a vehicle connection with the time since the first stage, so a slow stage
 * shows in the log. finish ends the trace; the next step starts a new one.
 */
public final class ConnectTrace {

    private static final String TAG = "ConnectTrace";

    private static long startTime;

    private ConnectTrace() {
    }

    public static synchronized void step(String stage) {
        long now = System.currentTimeMillis();
        if (startTime == 0L) {
            startTime = now;
        }
        LogUtils.i(TAG, "+" + (now - startTime) + "ms " + stage);
    }

    public static synchronized void finish(String stage) {
        long now = System.currentTimeMillis();
        LogUtils.i(TAG, "+" + (startTime == 0L ? 0L : now - startTime) + "ms " + stage);
        startTime = 0L;
    }
}

package com.quariria.key.ble;

import com.quariria.key.components.implementation.log.LogUtils;

/**
 * The BLE session under way: begun when a vehicle's device is found or reused, reset when the
 * link is cleaned up; the reset logs how long the session lasted.
 */
public final class BleSessionTracker {
    private static final BleSessionTracker INSTANCE = new BleSessionTracker();

    private long beginTime;

    private BleSessionTracker() {
    }

    public static BleSessionTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void begin() {
        beginTime = System.currentTimeMillis();
    }

    public synchronized void reset() {
        if (beginTime != 0) {
            LogUtils.d("BleSessionTracker", "session ended after " + (System.currentTimeMillis() - beginTime) + " ms");
        }
        beginTime = 0;
    }
}

package com.quariria.key.ble.pair;

import com.quariria.key.ble.retry.AsyncRetryHelper;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;

/**
 * Checks, after the GATT link came up, whether the phone is bonded with the vehicle: looks again
 * every 500 ms while the bond is not there, and reports UNKNOWN once the checks are used up.
 */
public final class PairChecker extends AsyncRetryHelper {
    public static final int BONDED = 129;
    public static final int UNKNOWN = 0;
    private static final long CHECK_DELAY_MS = 500L;

    private final BleDevice device;
    private final PairCheckCallback callback;

    public PairChecker(BleDevice device, PairCheckCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    public void start() {
        reset();
        doRetry();
    }

    @Override
    public void doRetry() {
        if (device != null && device.isBonded()) {
            callback.onResult(BONDED);
        } else if (!scheduleRetry(CHECK_DELAY_MS)) {
            callback.onResult(UNKNOWN);
        }
    }

    @Override
    public int getMaxRetries() {
        return 6;
    }
}

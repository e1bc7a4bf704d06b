package com.quariria.key.components.dependence.bluetooth.client.callback;

import com.quariria.key.components.dependence.ble.core.error.BleWriteError;

/**
 * The outcome of an MTU request: the MTU the vehicle agreed to, or the error.
 */
public abstract class MtuChangeCallback {
    public abstract void onMtuChanged(int mtu);

    public abstract void onSetMtuFailure(BleWriteError error);
}

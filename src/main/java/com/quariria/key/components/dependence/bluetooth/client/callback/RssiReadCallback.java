package com.quariria.key.components.dependence.bluetooth.client.callback;

import com.quariria.key.components.dependence.ble.core.error.BleWriteError;

/**
 * The outcome of reading the connected vehicle's RSSI.
 */
public abstract class RssiReadCallback {
    public abstract void onRssiSuccess(int rssi);

    public abstract void onRssiFailure(BleWriteError error);
}

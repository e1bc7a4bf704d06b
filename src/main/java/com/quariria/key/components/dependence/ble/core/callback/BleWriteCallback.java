package com.quariria.key.components.dependence.ble.core.callback;

import com.quariria.key.components.dependence.ble.core.error.BleWriteError;

/**
 * The outcome of writing bytes to the vehicle: the packet index, the packet count and the bytes
 * written, or the error.
 */
public interface BleWriteCallback {
    void onWriteSuccess(int current, int total, byte[] data);

    void onWriteFailure(BleWriteError error);
}

package com.quariria.key.components.dependence.bluetooth.client.exception;

import com.quariria.key.components.dependence.ble.core.error.BleWriteError;

/**
 * A GATT operation that the phone's stack answered with a status other than GATT_SUCCESS
 * (133 is the stack's generic connection error).
 */
public class GattStatusError extends BleWriteError {
    private final int gattStatus;

    public GattStatusError(int gattStatus, String operation) {
        super(gattStatus, operation + " failed, GATT status " + gattStatus);
        this.gattStatus = gattStatus;
    }

    public int getGattStatus() {
        return gattStatus;
    }
}

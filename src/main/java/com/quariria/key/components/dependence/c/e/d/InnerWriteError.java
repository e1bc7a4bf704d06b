package com.quariria.key.components.dependence.c.e.d;

import com.quariria.key.components.dependence.ble.core.error.BleWriteError;

/**
 * A failed BLE write as the inner custom senders' write callbacks (InnerWriteCallback) receive it: its code
 * and reason.
 */
public class InnerWriteError extends BleWriteError {
    public InnerWriteError(int errorCode, String reason) {
        super(errorCode, reason);
    }

    public int code() {
        return getErrorCode();
    }

    public String reason() {
        return getReason();
    }
}

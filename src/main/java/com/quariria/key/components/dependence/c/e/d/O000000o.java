package com.quariria.key.components.dependence.c.e.d;

import com.quariria.key.components.dependence.ble.core.error.BleWriteError;

/**
 * A failed BLE write as the inner custom senders' write callbacks (O0000Oo) receive it: its code
 * (O00000o0) and reason (O00000oO).
 */
public class O000000o extends BleWriteError {
    public O000000o(int errorCode, String reason) {
        super(errorCode, reason);
    }

    public int O00000o0() {
        return getErrorCode();
    }

    public String O00000oO() {
        return getReason();
    }
}

/*
 * Immutable value for a failed write. Code and reason are fixed in the constructor, and toString
 * prints both for logs and exception messages.
 */
package com.quariria.key.components.dependence.ble.core.error;

/**
 * A failed GATT write: its code and reason.
 */
public class BleWriteError {
    private final int errorCode;
    private final String reason;

    public BleWriteError(int errorCode, String reason) {
        this.errorCode = errorCode;
        this.reason = reason;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "BleWriteError{errorCode=" + errorCode + ", reason=" + reason + "}";
    }
}

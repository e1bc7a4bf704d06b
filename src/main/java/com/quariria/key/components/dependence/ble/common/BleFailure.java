package com.quariria.key.components.dependence.ble.common;

/**
 * A BLE message that could not be sent or read; errorData is what the vehicle answered, if anything.
 */
public class BleFailure extends Exception {
    private final Object errorData;

    public BleFailure(String message, Object errorData) {
        super(message);
        this.errorData = errorData;
    }

    public Object getErrorData() {
        return errorData;
    }

    /**
     * The vehicle's error code: the same value as getErrorData.
     */
    public Object getCode() {
        return errorData;
    }
}

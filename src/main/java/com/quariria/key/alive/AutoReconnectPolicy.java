package com.quariria.key.alive;

import com.quariria.key.exception.QuaririaException;

/**
 * Whether a failed connect is retried on its own: the error must come from the link (the vehicle
 * out of reach or not answering), and ReconnectRules must allow reconnects of the vin, which the
 * connector turns on when it connects and off on a user's disconnect, an activation or a key or
 * network failure.
 */
public final class AutoReconnectPolicy {
    private static final AutoReconnectPolicy INSTANCE = new AutoReconnectPolicy();

    private AutoReconnectPolicy() {
    }

    public static AutoReconnectPolicy getInstance() {
        return INSTANCE;
    }

    /**
     * Link failures: 1011, GATT 133 (1034), connection failed (4009), no vehicle nearby (4010),
     * no answer in time (4011) and MTU refused (4015). Key, configuration, network and Bluetooth-off
     * errors are not retried.
     */
    public static boolean isReconnectableError(QuaririaException e) {
        if (e == null) {
            return false;
        }
        switch (e.errorCode) {
            case 1011:
            case 1034:
            case 4009:
            case 4010:
            case 4011:
            case 4015:
                return true;
            default:
                return false;
        }
    }

    public boolean isAutoReconnectEnabled(String vin) {
        return ReconnectRules.getInstance().canReconnect(vin);
    }
}

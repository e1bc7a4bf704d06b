package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI activation authentication: result byte (its code on failure), then data.
 */
public class BlePKIActivateAuthResponse extends BleBaseResponse {

    public int getAuthResultCode() {
        return getResult();
    }
}

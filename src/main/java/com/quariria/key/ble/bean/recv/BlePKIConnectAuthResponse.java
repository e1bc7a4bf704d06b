package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI connection authentication: result byte, then data.
 */
public class BlePKIConnectAuthResponse extends BleBaseResponse {
}

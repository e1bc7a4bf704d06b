package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI certificate clearing: result byte, then data.
 */
public class BlePKISendClearCertResponse extends BleBaseResponse {
}

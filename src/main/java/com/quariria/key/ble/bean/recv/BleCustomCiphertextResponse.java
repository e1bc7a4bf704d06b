package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the custom data sent encrypted: result byte, then data.
 */
public class BleCustomCiphertextResponse extends BleBaseResponse {
}

package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the inner custom data sent encrypted: result byte, then data.
 */
public class BleInnerCustomCiphertextResponse extends BleBaseResponse {
}

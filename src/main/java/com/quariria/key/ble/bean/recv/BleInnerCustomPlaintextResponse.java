package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the inner custom (debug) data sent in plain text: result byte, then data.
 */
public class BleInnerCustomPlaintextResponse extends BleBaseResponse {
}

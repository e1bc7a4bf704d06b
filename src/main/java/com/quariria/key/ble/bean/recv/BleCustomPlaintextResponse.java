package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the custom data sent in plain text: result byte, then data.
 */
public class BleCustomPlaintextResponse extends BleBaseResponse {
}

package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI inner custom ciphertext: result byte, then data.
 */
public class BlePKIInnerCustomCiphertextResponse extends BleBaseResponse {
}

package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI custom ciphertext: result byte, then data.
 */
public class BlePKICustomCiphertextResponse extends BleBaseResponse {
}

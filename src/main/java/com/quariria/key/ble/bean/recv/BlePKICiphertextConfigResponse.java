package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI ciphertext configuration: result byte, then data.
 */
public class BlePKICiphertextConfigResponse extends BleBaseResponse {
}

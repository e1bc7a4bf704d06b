package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI personalised profile: result byte, then data.
 */
public class BlePKIPersonalizedResponse extends BleBaseResponse {
}

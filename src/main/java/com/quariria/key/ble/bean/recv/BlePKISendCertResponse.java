package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI certificate sent to the vehicle; the data is the vehicle's information: result byte, then data.
 */
public class BlePKISendCertResponse extends BleBaseResponse {
}

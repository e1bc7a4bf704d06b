package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI activation issue; the data is the vehicle's CSR: result byte, then data.
 */
public class BlePKIActivateIssueResponse extends BleBaseResponse {
}

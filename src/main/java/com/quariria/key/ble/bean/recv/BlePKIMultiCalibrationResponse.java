package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI multi-module calibration: result byte, then data.
 */
public class BlePKIMultiCalibrationResponse extends BleBaseResponse {
}

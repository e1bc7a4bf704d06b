package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the PKI single-module calibration: result byte, then data.
 */
public class BlePKISendSingleCalibrationResponse extends BleBaseResponse {
}

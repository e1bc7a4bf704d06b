package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the single-module calibration: result byte, then data.
 */
public class BleSendSingleCalibrationResponse extends BleBaseResponse {
}

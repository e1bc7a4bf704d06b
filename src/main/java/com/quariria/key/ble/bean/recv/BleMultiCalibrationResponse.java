package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the multi-module calibration: result byte, then data.
 */
public class BleMultiCalibrationResponse extends BleBaseResponse {
}

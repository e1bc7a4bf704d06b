package com.quariria.key.ble.bean.recv;

/**
 * An inner calibration result pushed by a vehicle with the PKI policy (the same structure type as
 * BleInnerCalibrateResultResponse): result byte, then data.
 */
public class BlePKIInnerCalibrateResultResponse extends BleBaseResponse {
}

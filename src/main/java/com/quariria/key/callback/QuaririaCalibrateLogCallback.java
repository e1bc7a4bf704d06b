package com.quariria.key.callback;

/**
 * Receives the calibration logs the vehicle pushes over BLE while calibration debugging is on.
 */
public interface QuaririaCalibrateLogCallback {
    void onCalibrateLogReceived(String log);
}

package com.quariria.key.callback;

/**
 * Receives the debug logs the vehicle sends over BLE, split by their source.
 */
public interface QuaririaVehicleLogCallback {
    void onBleDebugLogReceived(String log);

    void onAppletDebugLogReceived(String log);

    void onKeyNodeLogReceived(String log);
}

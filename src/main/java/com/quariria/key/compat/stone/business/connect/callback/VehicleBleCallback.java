package com.quariria.key.compat.stone.business.connect.callback;

import com.quariria.key.business.bean.QuaririaBleDevice;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;

/**
 * BLE link events of one vehicle, as the BLE connector reports them to the vehicle connector.
 */
public interface VehicleBleCallback {
    void onConnectFail(int errorCode);

    void onPairCompleted(String bleName);

    void onPairCode(String bleName, String key);

    void onGattDisconnect(String vin, int status);

    void onConnectSuccess(BleDevice bleClient, String vin);

    void onReadBleDevice(QuaririaBleDevice quaririaBle);
}

package com.quariria.key.components.dependence.bluetooth.gatt.callback;

import android.bluetooth.BluetoothGatt;

import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;

/**
 * The course of one GATT connection: started, up (services found), failed, or dropped once up.
 */
public interface GattConnectCallback {
    void onConnecting();

    void onGattConnected(BleDevice device, BluetoothGatt gatt);

    void onGattFailed(BleWriteError error);

    void onLinkDisconnected(boolean bonded, int status);
}

/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): CarLink's car-key callbacks.
 */
package com.coloros.ocs.carlink.key;

import android.bluetooth.le.ScanResult;

import com.coloros.ocs.carlink.BluetoothKey;

public interface ICarKeyCallback {
    void onUserConfirmedUnlock(BluetoothKey bluetoothKey);

    void onCarFound(ScanResult device, BluetoothKey bluetoothKey);

    void onGetBluetoothKeyState(BluetoothKey bluetoothKey, int state);
}

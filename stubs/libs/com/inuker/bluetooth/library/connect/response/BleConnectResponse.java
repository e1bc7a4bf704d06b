/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: the answer to a connect, a code (0: success) and the device's GATT profile.
 */
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}

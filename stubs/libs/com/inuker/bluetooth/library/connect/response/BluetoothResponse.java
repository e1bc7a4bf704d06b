/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: the base of a response delivered as a code and a Bundle.
 */
package com.inuker.bluetooth.library.connect.response;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class BluetoothResponse {
    public abstract void onResponse(int code, Bundle data) throws RemoteException;
}

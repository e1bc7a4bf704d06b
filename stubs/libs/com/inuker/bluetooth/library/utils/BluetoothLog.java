/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: its log.
 */
package com.inuker.bluetooth.library.utils;

public class BluetoothLog {
    public static void v(String msg) {
        android.util.Log.v("BluetoothKit", msg);
    }
}

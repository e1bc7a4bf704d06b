/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: a device found by a scan.
 */
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

public class SearchResult {
    public final BluetoothDevice device;
    public final int rssi;
    public final byte[] scanRecord;

    public SearchResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getAddress() {
        return device == null ? "" : device.getAddress();
    }

    public String getName() {
        return device == null ? "" : device.getName();
    }

    @Override
    public String toString() {
        return "SearchResult{address=" + getAddress() + ", rssi=" + rssi + "}";
    }
}

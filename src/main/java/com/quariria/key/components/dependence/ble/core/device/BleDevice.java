package com.quariria.key.components.dependence.ble.core.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * A vehicle's BLE peripheral as the SDK found it: the device, and the RSSI, advertising data and
 * time of the scan that found it (0 and empty for a device that came from the bonded list).
 */
public class BleDevice {
    private BluetoothDevice device;
    private int rssi;
    private byte[] scanRecord;
    private long timestamp;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    @SuppressLint("MissingPermission")
    public String getName() {
        return device == null ? null : device.getName();
    }

    public boolean isBonded() {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * Forgets the scan values, which belong to the connection that is ending.
     */
    public void clearState() {
        rssi = 0;
        scanRecord = new byte[0];
        timestamp = 0L;
    }
}

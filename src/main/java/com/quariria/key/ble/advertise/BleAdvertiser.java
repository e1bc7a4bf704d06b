package com.quariria.key.ble.advertise;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.BluetoothLeAdvertiser;

/**
 * The SDK's own BLE advertising (advertising type 3): whether it runs, and stopping it when the
 * last vehicle connection ends.
 */
public final class BleAdvertiser {
    private static final BleAdvertiser INSTANCE = new BleAdvertiser();

    /**
     * The callback of the running advertisement; null while nothing is advertised.
     */
    private AdvertiseCallback advertiseCallback;

    private BleAdvertiser() {
    }

    public static BleAdvertiser getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAdvertising() {
        return advertiseCallback != null;
    }

    @SuppressLint("MissingPermission")
    public synchronized void stopAdvertising() {
        if (advertiseCallback == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeAdvertiser advertiser = adapter == null ? null : adapter.getBluetoothLeAdvertiser();
        if (advertiser != null) {
            advertiser.stopAdvertising(advertiseCallback);
        }
        advertiseCallback = null;
    }
}

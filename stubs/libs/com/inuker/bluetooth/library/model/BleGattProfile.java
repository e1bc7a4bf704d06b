/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: the services a connection discovered.
 */
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

public class BleGattProfile {
    private final List<BleGattService> services = new ArrayList<>();

    public BleGattProfile(List<BluetoothGattService> gattServices) {
        if (gattServices != null) {
            for (BluetoothGattService s : gattServices) {
                services.add(new BleGattService(s));
            }
        }
    }

    public List<BleGattService> getServices() {
        return services;
    }

    @Override
    public String toString() {
        return "BleGattProfile{services=" + services + "}";
    }
}

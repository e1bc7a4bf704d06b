package com.quariria.key.feature.common.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.quariria.key.tools.DKString;

import java.util.Locale;

/**
 * Whether a Bluetooth device is a vehicle's peripheral: by its address when the vehicle's BLE MAC
 * is known, otherwise by its name, which ends with the last six characters of the VIN.
 */
public final class BleDeviceMatcher {
    static final int VIN_TAIL = 6;

    private BleDeviceMatcher() {
    }

    @SuppressLint("MissingPermission")
    public static boolean isTargetDevice(String vin, String bleMac, BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        if (DKString.isMacAddress(bleMac)) {
            return bleMac.equalsIgnoreCase(device.getAddress());
        }
        String name = device.getName();
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(name) || vin.length() < VIN_TAIL) {
            return false;
        }
        return name.toUpperCase(Locale.ROOT)
                .endsWith(vin.substring(vin.length() - VIN_TAIL).toUpperCase(Locale.ROOT));
    }
}

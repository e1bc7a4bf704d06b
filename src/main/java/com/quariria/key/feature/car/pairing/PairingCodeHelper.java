package com.quariria.key.feature.car.pairing;

import android.text.TextUtils;

import com.quariria.key.components.dependence.ble.core.device.BleDevice;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The six-digit Bluetooth pairing PIN of a vehicle: derived from the VIN and the manufacturer data
 * (AD type 0xFF) that the vehicle advertises, so the phone and the vehicle compute the same PIN.
 * 0 when the advertisement has no manufacturer data or the VIN is empty.
 */
public final class PairingCodeHelper {
    private static final int AD_MANUFACTURER_DATA = 0xFF;

    private PairingCodeHelper() {
    }

    public static int computePairingCode(BleDevice device, String vin) {
        byte[] manufacturerData = device == null ? null : manufacturerData(device.getScanRecord());
        if (manufacturerData == null || TextUtils.isEmpty(vin)) {
            return 0;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(vin.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest(manufacturerData);
            long value = ((hash[0] & 0xFFL) << 24) | ((hash[1] & 0xFFL) << 16)
                    | ((hash[2] & 0xFFL) << 8) | (hash[3] & 0xFFL);
            return (int) (100000 + value % 900000);
        } catch (NoSuchAlgorithmException e) {
            return 0;
        }
    }

    /**
     * The manufacturer data of an advertisement (length, type, data structures), or null.
     */
    static byte[] manufacturerData(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            if ((scanRecord[i + 1] & 0xFF) == AD_MANUFACTURER_DATA) {
                out.write(scanRecord, i + 2, length - 1);
            }
            i += length + 1;
        }
        return out.size() == 0 ? null : out.toByteArray();
    }
}

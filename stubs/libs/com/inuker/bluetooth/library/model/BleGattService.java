/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: one discovered service and its characteristics.
 */
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattService {
    private final UUID uuid;
    private final List<BleGattCharacter> characters = new ArrayList<>();

    public BleGattService(UUID uuid) {
        this.uuid = uuid;
    }

    public BleGattService(BluetoothGattService service) {
        this(service.getUuid());
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            characters.add(new BleGattCharacter(c.getUuid(), c.getProperties()));
        }
    }

    public UUID getUUID() {
        return uuid;
    }

    public List<BleGattCharacter> getCharacters() {
        return characters;
    }

    @Override
    public String toString() {
        return "BleGattService{uuid=" + uuid + ", characters=" + characters + "}";
    }
}

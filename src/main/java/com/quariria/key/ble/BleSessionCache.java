package com.quariria.key.ble;

import com.quariria.key.ble.factory.StoneEntityFactory;
import com.quariria.key.ble.receive.BleDataReceiver;
import com.quariria.key.registry.ClientFactory;

/**
 * What one vehicle's BLE session leaves behind: the partly received messages of its receiver and
 * its data channel. clear drops them when the link is gone.
 */
public final class BleSessionCache {
    private BleSessionCache() {
    }

    public static void clear(String vin) {
        String key = vin == null ? "" : vin;
        ((BleDataReceiver) ClientFactory.getInstance().get(key)).reset();
        StoneEntityFactory.getInstance().getMultitonPool().remove(key);
    }
}

/*
 * A single process-wide map shared across threads through the singleton; update and get both copy
 * arrays, so the cache never keeps or hands out a caller's array.
 */
package com.quariria.key.business.connect;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last status bytes each vehicle reported, by VIN. An empty array means no current status.
 */
public final class VehicleStatusCache {

    private static final VehicleStatusCache INSTANCE = new VehicleStatusCache();

    private final Map<String, byte[]> statuses = new ConcurrentHashMap<>();

    private VehicleStatusCache() {
    }

    public static VehicleStatusCache getInstance() {
        return INSTANCE;
    }

    public void update(String vin, byte[] status) {
        if (vin == null) {
            return;
        }
        // A null status is stored as an empty array; the VIN is not removed.
        statuses.put(vin, status == null ? new byte[0] : Arrays.copyOf(status, status.length));
    }

    public byte[] get(String vin) {
        byte[] status = vin == null ? null : statuses.get(vin);
        // An unknown or null VIN yields an empty array, never null.
        return status == null ? new byte[0] : Arrays.copyOf(status, status.length);
    }
}

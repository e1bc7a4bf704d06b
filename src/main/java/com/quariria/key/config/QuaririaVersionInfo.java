package com.quariria.key.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's version information: its own version, the version of the server protocol it speaks
 * (from the configured server path, e.g. "v3") and each vehicle's feature versions from the BLE
 * version exchange.
 */
public class QuaririaVersionInfo {
    private static final QuaririaVersionInfo INSTANCE = new QuaririaVersionInfo();

    private final String sdkVersion = "3.0.4";
    private String serverVersion;
    private final Map<String, QuaririaVehicleFeatureVersion> vehicleFeatureVersions = new HashMap<>();

    public static QuaririaVersionInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the server protocol version from the server path's first segment that reads v + digits.
     */
    public void setServerVersion() {
        String path = QuaririaSdkConfig.getSdkServerPath();
        if (path == null) {
            return;
        }
        for (String segment : path.split("/")) {
            if (segment.matches("v\\d+")) {
                serverVersion = segment;
                return;
            }
        }
    }

    /**
     * Fills what is not known yet before the information is handed out.
     */
    public void check() {
        if (serverVersion == null) {
            setServerVersion();
        }
    }

    public synchronized void setVehicleFeatureVersions(String vin, QuaririaVehicleFeatureVersion version) {
        vehicleFeatureVersions.put(vin, version);
    }

    public synchronized QuaririaVehicleFeatureVersion getVehicleFeatureVersions(String vin) {
        return vehicleFeatureVersions.get(vin);
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }
}

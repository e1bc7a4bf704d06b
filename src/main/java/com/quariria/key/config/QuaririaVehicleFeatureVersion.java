/*
 * Carries the feature versions of one vehicle; the outer class has only getters, so values are
 * written through its nested Builder, which sets fields on a single instance and returns that
 * instance from build.
 */
package com.quariria.key.config;

/**
 * A vehicle's feature versions ("main.minor"), as its BLE module reported them in the version
 * exchange; an item that was not synced stays null.
 */
public class QuaririaVehicleFeatureVersion {
    private String vin;
    private String bleSoftwareVersion;
    private String secureChipVersion;
    private String locationAlgorithmVersion;
    private String mcuHardwareVersion;

    public String getVin() {
        return vin;
    }

    public String getBleSoftwareVersion() {
        return bleSoftwareVersion;
    }

    public String getSecureChipVersion() {
        return secureChipVersion;
    }

    public String getLocationAlgorithmVersion() {
        return locationAlgorithmVersion;
    }

    public String getMCUHardwareVersion() {
        return mcuHardwareVersion;
    }

    public static class Builder {
        /**
         * Created once per Builder: every build call returns this same object, so a setter called
         * after build changes the version already handed out.
         */
        private final QuaririaVehicleFeatureVersion version = new QuaririaVehicleFeatureVersion();

        /**
         * Each setter returns the Builder so that calls can be chained.
         */
        public Builder setVin(String vin) {
            version.vin = vin;
            return this;
        }

        public Builder setBleSoftwareVersion(String bleSoftwareVersion) {
            version.bleSoftwareVersion = bleSoftwareVersion;
            return this;
        }

        public Builder setSecureChipVersion(String secureChipVersion) {
            version.secureChipVersion = secureChipVersion;
            return this;
        }

        public Builder setLocationAlgorithmVersion(String locationAlgorithmVersion) {
            version.locationAlgorithmVersion = locationAlgorithmVersion;
            return this;
        }

        public Builder setMCUHardwareVersion(String mcuHardwareVersion) {
            version.mcuHardwareVersion = mcuHardwareVersion;
            return this;
        }

        /**
         * Fields never set stay null; nothing is copied or checked here.
         */
        public QuaririaVehicleFeatureVersion build() {
            return version;
        }
    }
}

/*
 * Immutable description of the vehicle's BLE peripheral, made only through the nested Builder. The
 * builder gathers the five settings with chained setters, build() copies them into final fields,
 * and the outer class then offers getters alone.
 */
package com.quariria.key.config.ble;

/**
 * The vehicle's BLE peripheral as the app describes it: name prefix and name type, advertising
 * type, location type and MTU size.
 */
public class BlePeripheralProperty {
    private final String bleNamePrefix;
    private final int bleNameType;
    private final int bleAdvertisingType;
    private final int locationType;
    private final int bleMtuSize;

    /**
     * Each value is copied once at construction, and all five are Strings or ints, so later setter
     * calls on the same builder leave an instance already built unchanged.
     */
    private BlePeripheralProperty(Builder builder) {
        bleNamePrefix = builder.bleNamePrefix;
        bleNameType = builder.bleNameType;
        bleAdvertisingType = builder.bleAdvertisingType;
        locationType = builder.locationType;
        bleMtuSize = builder.bleMtuSize;
    }

    public String getBleNamePrefix() {
        return bleNamePrefix;
    }

    public int getBleNameType() {
        return bleNameType;
    }

    public int getBleAdvertisingType() {
        return bleAdvertisingType;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getBleMtuSize() {
        return bleMtuSize;
    }

    /**
     * A setting never set keeps its Java default: a null prefix and 0 for the four ints. build()
     * checks none of them, and one builder can build several instances.
     */
    public static class Builder {
        private String bleNamePrefix;
        private int bleNameType;
        private int bleAdvertisingType;
        private int locationType;
        private int bleMtuSize;

        public Builder setBleNamePrefix(String bleNamePrefix) {
            this.bleNamePrefix = bleNamePrefix;
            return this;
        }

        public Builder setBleNameType(int bleNameType) {
            this.bleNameType = bleNameType;
            return this;
        }

        public Builder setBleAdvertisingType(int bleAdvertisingType) {
            this.bleAdvertisingType = bleAdvertisingType;
            return this;
        }

        public Builder setLocationType(int locationType) {
            this.locationType = locationType;
            return this;
        }

        public Builder setBleMtuSize(int bleMtuSize) {
            this.bleMtuSize = bleMtuSize;
            return this;
        }

        /**
         * Each call gives a new instance holding the builder's values at that moment.
         */
        public BlePeripheralProperty build() {
            return new BlePeripheralProperty(this);
        }
    }
}

package com.quariria.key.config.vehicleinfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the regulation that maps the vehicle's raw status bytes to named values: one item per
 * value, each a bit field at a byte index. Until one is set there is none, and status bytes are
 * passed on unmapped.
 */
public final class VehicleInfoRegulation {

    private static final VehicleInfoRegulation INSTANCE = new VehicleInfoRegulation();

    private volatile Regulation regulation;

    private VehicleInfoRegulation() {
    }

    public static VehicleInfoRegulation get() {
        return INSTANCE;
    }

    public Regulation getRegulation() {
        return regulation;
    }

    public void setRegulation(Regulation regulation) {
        this.regulation = regulation;
    }

    /**
     * The named bit fields of one status layout.
     */
    public static final class Regulation {
        private final List<Item> items = new ArrayList<>();

        public Regulation add(String name, int byteIndex, int bitOffset, int bitLength) {
            items.add(new Item(name, byteIndex, bitOffset, bitLength));
            return this;
        }

        public List<Item> getItems() {
            return Collections.unmodifiableList(items);
        }

        /**
         * Valid when it names at least one field and every field fits in one byte.
         */
        public boolean isValid() {
            if (items.isEmpty()) {
                return false;
            }
            for (Item item : items) {
                if (item.name == null || item.name.isEmpty() || item.byteIndex < 0 || item.bitOffset < 0
                        || item.bitLength <= 0 || item.bitOffset + item.bitLength > 8) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * One value: bitLength bits starting at bitOffset (0 = lowest bit) of byte byteIndex.
     */
    public static final class Item {
        public final String name;
        public final int byteIndex;
        public final int bitOffset;
        public final int bitLength;

        Item(String name, int byteIndex, int bitOffset, int bitLength) {
            this.name = name;
            this.byteIndex = byteIndex;
            this.bitOffset = bitOffset;
            this.bitLength = bitLength;
        }
    }
}

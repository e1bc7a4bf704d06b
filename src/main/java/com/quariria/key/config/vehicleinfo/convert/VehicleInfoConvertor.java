package com.quariria.key.config.vehicleinfo.convert;

import com.quariria.key.config.vehicleinfo.VehicleInfoRegulation;

import java.util.HashMap;

/**
 * Maps the vehicle's raw status bytes to named values with a regulation. A field whose byte lies
 * beyond the data is left out.
 */
public final class VehicleInfoConvertor {

    private VehicleInfoConvertor() {
    }

    public static HashMap<String, String> convert(byte[] data, VehicleInfoRegulation.Regulation regulation) {
        HashMap<String, String> result = new HashMap<>();
        if (data == null || regulation == null || !regulation.isValid()) {
            return result;
        }
        for (VehicleInfoRegulation.Item item : regulation.getItems()) {
            if (item.byteIndex >= data.length) {
                continue;
            }
            int value = ((data[item.byteIndex] & 0xFF) >> item.bitOffset) & ((1 << item.bitLength) - 1);
            result.put(item.name, String.valueOf(value));
        }
        return result;
    }
}

/*
 * Static helpers that hand the vin and vehicle model to the analytics library as event parameters.
 * Null values are passed as empty strings.
 */
package com.quariria.key.components.dependence.analytics.param;

import com.quariria.ares.AnalyticsOps;

/**
 * The vehicle parameters every analytics event carries.
 */
public final class AnalyticsParams {

    /**
     * No instances; only the static methods are used.
     */
    private AnalyticsParams() {
    }

    public static void setVin(String vin) {
        AnalyticsOps.setVin(vin == null ? "" : vin);
    }

    public static void setVehicle(String vin, String vehicleModel) {
        setVin(vin);
        AnalyticsOps.addSdkExtParam("vehicle_model", vehicleModel == null ? "" : vehicleModel);
    }
}

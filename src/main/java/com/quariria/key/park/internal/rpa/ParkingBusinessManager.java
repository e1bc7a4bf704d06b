/*
 * Keeps one RpaParkManager per VIN, built through the BaseFactory cache with the VIN passed in by
 * getParkingBusiness.
 */
package com.quariria.key.park.internal.rpa;

import com.quariria.key.factory.BaseFactory;

public class ParkingBusinessManager extends BaseFactory<RpaParkManager> {

    public static ParkingBusinessManager getInstance() {
        return Holder.holder;
    }

    public static class Holder {

        private static final ParkingBusinessManager holder = new ParkingBusinessManager();

        private Holder() {

        }
    }

    private String nowVin = "";

    public RpaParkManager getParkingBusiness(String vin) {
        // Stored before get() so that generate(), if get() needs a new instance, builds it for
        // this VIN.
        nowVin = vin;
        return get(vin);
    }

    @Override
    public RpaParkManager generate() {
        return new RpaParkManager(nowVin);
    }
}

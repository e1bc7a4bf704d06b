/*
 * Process-wide singleton that hands out ParkingBusiness instances keyed by VIN. The Holder class
 * creates it on the first call to getInstance.
 */
package com.quariria.key.park.business;

import com.quariria.key.c.O00000oO;

/**
 * 按车辆VIN管理泊车业务实例
 */
public class ParkingBusinessManager extends O00000oO<ParkingBusiness> {


    public static class Holder {
        private static ParkingBusinessManager holder = new ParkingBusinessManager();

        private Holder() {
        }
    }

    public static ParkingBusinessManager getInstance() {
        return Holder.holder;
    }


    private String nowVin = "";

    public ParkingBusiness getParkingBusiness(String vin) {
        // Stored before get is called, so generate can build the new ParkingBusiness for this VIN.
        nowVin = vin;
        return get(vin);
    }

    @Override
    public ParkingBusiness generate() {
        // Uses nowVin as getParkingBusiness last set it.
        return new ParkingBusiness(nowVin);
    }
}

package com.galrato.basemodule.data.network.model;

/** Body of switchVehicle and getCarinfo: the vehicle to act on. */
public class ReqSwitchVehicle {
    private final String vin;

    public ReqSwitchVehicle(String vin) {
        this.vin = vin;
    }
}

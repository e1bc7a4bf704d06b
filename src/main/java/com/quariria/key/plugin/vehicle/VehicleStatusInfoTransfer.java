package com.quariria.key.plugin.vehicle;

import com.quariria.key.config.vehicle.VehicleStatusInfo;

import java.util.ArrayList;

/** Turns the vehicle's raw status bytes into a {@link VehicleStatusInfo} and its warnings. */
public interface VehicleStatusInfoTransfer {

    ArrayList<Integer> getWarnItemList(byte[] data);

    VehicleStatusInfo onTransfer(byte[] data);
}

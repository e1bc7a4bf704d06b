/*
 * One callback that hands over the vehicle status as a VehicleStatusInfo.
 */
package com.quariria.key.listener;

import com.quariria.key.config.vehicle.VehicleStatusInfo;

public interface VehicleStatusDataListener {
    void onSuccess(VehicleStatusInfo statusInfo);
}

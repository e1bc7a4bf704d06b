package com.quariria.key.listener;

import com.quariria.key.business.bean.QuaririaVehicleCustomDataResponse;
import com.quariria.key.exception.QuaririaException;

/**
 * Results of custom data sent to the vehicle. Both callbacks are empty here: a client overrides
 * the ones it needs.
 */
public class VehicleCustomDataListener {
    public void onSuccess(QuaririaVehicleCustomDataResponse response) {
    }

    public void onFailure(QuaririaVehicleCustomDataResponse response, QuaririaException reason) {
    }
}

package com.quariria.key.listener;

import com.quariria.key.business.bean.QuaririaVehicleCustomDataResponse;
import com.quariria.key.exception.QuaririaException;

public interface VehicleCustomDataListener {
    void onSuccess(QuaririaVehicleCustomDataResponse response);

    void onFailure(QuaririaVehicleCustomDataResponse response, QuaririaException reason);
}

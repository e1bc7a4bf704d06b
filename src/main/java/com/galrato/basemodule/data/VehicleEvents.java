package com.galrato.basemodule.data;

import androidx.lifecycle.MutableLiveData;

/**
 * Tells the screens that show the car's position (map) that the current car changed.
 */
public class VehicleEvents {

    public final MutableLiveData<Boolean> vehicleChanged = new MutableLiveData<>();
}

package com.quariria.key.components.implementation.http.request;

import java.util.Collections;

/**
 * Asks for a vehicle's information (its BLE address) by vin (operation 13).
 */
public class GetVehicleInfoRequest extends BaseRequest {
    public GetVehicleInfoRequest(String vin) {
        setParameters(encryptParameter(Collections.singletonMap("vin", vin)));
    }

    @Override
    public String initOperation() {
        return "13";
    }
}

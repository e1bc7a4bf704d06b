package com.quariria.key.components.implementation.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores the profile switches of a vehicle on the server (operation 12).
 */
public class PersonalProfileSetRequest extends BaseRequest {
    public PersonalProfileSetRequest(String vin, String profileBits) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("vin", vin);
        param.put("profile", profileBits);
        setParameters(encryptParameter(param));
    }

    @Override
    public String initOperation() {
        return "12";
    }
}

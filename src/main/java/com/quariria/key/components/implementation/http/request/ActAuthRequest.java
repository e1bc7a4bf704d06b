package com.quariria.key.components.implementation.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands the activation data the vehicle answered to the server, which signs it (operation 10).
 */
public class ActAuthRequest extends BaseRequest {
    public ActAuthRequest(String vin, String actData) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("vin", vin);
        param.put("actData", actData);
        setParameters(encryptParameter(param));
    }

    @Override
    public String initOperation() {
        return "10";
    }
}

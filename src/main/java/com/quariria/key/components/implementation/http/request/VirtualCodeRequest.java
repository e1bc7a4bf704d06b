/*
 * Builds the one-time code request from a vin and a key id, with an optional full URL set after
 * construction.
 */
package com.quariria.key.components.implementation.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks for the one-time code of a key, used by the multi-module calibration (operation 14).
 */
public class VirtualCodeRequest extends BaseRequest {
    private String url;

    public VirtualCodeRequest(String vin, String keyId) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("vin", vin);
        param.put("keyId", keyId);
        setParameters(encryptParameter(param));
    }

    /**
     * Returns this so it can be chained on the constructor; left unset, getUrl gives null and the
     * call uses the SDK's path.
     */
    public VirtualCodeRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String initOperation() {
        return "14";
    }
}

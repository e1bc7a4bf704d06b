package com.quariria.key.components.implementation.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shares a key to another mobile (operation 15) or revokes a shared key (operation 16).
 */
public class ShareKeyRequest extends BaseRequest {
    private final String operation;

    private ShareKeyRequest(String operation, Map<String, Object> param) {
        this.operation = operation;
        setParameters(encryptParameter(param));
    }

    public static ShareKeyRequest share(String vin, String receiverMobile, int style, long start, long end, String ext) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("vin", vin);
        param.put("recMobileNo", receiverMobile);
        param.put("style", style);
        param.put("startDate", start);
        param.put("endDate", end);
        param.put("ext", ext);
        return new ShareKeyRequest("15", param);
    }

    public static ShareKeyRequest revoke(String keyId, String vin) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("keyId", keyId);
        param.put("vin", vin);
        return new ShareKeyRequest("16", param);
    }

    @Override
    public String initOperation() {
        return operation;
    }
}

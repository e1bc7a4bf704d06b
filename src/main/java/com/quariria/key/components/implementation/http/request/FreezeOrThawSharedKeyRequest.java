/*
 * Sends a key id and an int action as encrypted JSON under operation 11; the LinkedHashMap keeps
 * keyId before action.
 */
package com.quariria.key.components.implementation.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Freezes or thaws a shared key (operation 11).
 */
public class FreezeOrThawSharedKeyRequest extends BaseRequest {
    public FreezeOrThawSharedKeyRequest(String keyId, int action) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("keyId", keyId);
        // The int is boxed to an Integer and written as a JSON number, not as text.
        param.put("action", action);
        setParameters(encryptParameter(param));
    }

    @Override
    public String initOperation() {
        return "11";
    }
}

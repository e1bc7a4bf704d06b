package com.quariria.key.components.implementation.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The calls whose parameters are a few named values: certificates, shared-key pre-data, approved
 * keys, a key's move to a new mobile. The names and values are given in pairs.
 */
public final class CertRequest extends BaseRequest {
    private final String operation;

    public CertRequest(String operation, Object... namesAndValues) {
        this.operation = operation;
        Map<String, Object> param = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            param.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        setParameters(encryptParameter(param));
    }

    @Override
    public String initOperation() {
        return operation;
    }
}

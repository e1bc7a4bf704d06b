/*
 * Request with operation code "94" whose parameters hold a vin and a device id, encrypted at
 * construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetBusinessIDRequest extends BaseRequest {

    public GetBusinessIDRequest(String vin, String keyId) {
        setParameters(encryptParameter(new Param(vin, keyId)));
    }

    /**
     * Only delegates to BaseRequest.encryptParameter and adds no behaviour of its own.
     */
    @Override
    public String encryptParameter(Object param) {
        return super.encryptParameter(param);
    }

    @Override
    public String initOperation() {
        return "94";
    }

    public static class Param {
        public String vin;
        public String deviceId;

        public Param(String vin, String deviceId) {
            this.vin = vin;
            this.deviceId = deviceId;
        }
    }
}

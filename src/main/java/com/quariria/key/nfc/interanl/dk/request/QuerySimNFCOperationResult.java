/*
 * Request with operation code "86" whose Param holds vin, device id and type, encrypted into the
 * parameters at construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class QuerySimNFCOperationResult extends BaseRequest {

    public QuerySimNFCOperationResult(String vin, String type, String keyId) {
        setParameters(encryptParameter(new Param(vin, type, keyId)));
    }

    @Override
    public String initOperation() {
        return "86";
    }

    /**
     * Unlike the other Param classes in these requests, its fields are private and reached through
     * getters and setters.
     */
    public static class Param {
                private String vin;
                private String deviceId;
                private String type;

        /**
         * Arguments come as vin, type, deviceId, which differs from the field order vin, deviceId,
         * type.
         */
        public Param(String vin, String type, String deviceId) {
            this.vin = vin;
            this.deviceId = deviceId;
            this.type = type;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getType() {
            return type;
        }

        public String getVin() {
            return vin;
        }

        /**
         * The outer constructor keeps no reference to this Param and encrypts it straight away, so
         * setter calls made later cannot change an already built request.
         */
        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}

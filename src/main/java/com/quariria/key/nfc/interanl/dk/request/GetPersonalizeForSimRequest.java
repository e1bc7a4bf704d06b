/*
 * Builds the SIM form of a request with operation code "91", the same code GetPersonalizeRequest
 * uses. The Param is encrypted into the parameters at construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetPersonalizeForSimRequest extends BaseRequest {

    public GetPersonalizeForSimRequest(String vin, String mobileNo, int authType, String keyId) {
        setParameters(encryptParameter(new Param(vin, mobileNo, authType, keyId)));
    }

    @Override
    public String initOperation() {
        return "91";
    }


    public static class Param {
        public String vin;
        public String keyId;
        public int keyOperationType;
        public String deviceId;
        public String mobileNo;
        public String model;
        public String system;
        public String brand;
        public Object walletObject;

        /**
         * keyId is always sent as an empty string and walletObject as an empty String. Model and
         * system are blank and brand is fixed to "SIM". The third argument becomes
         * keyOperationType.
         */
        public Param(String vin, String mobileNo, int keyOperationType, String deviceId) {
            this.vin = vin;
            this.keyId = "";
            this.keyOperationType = keyOperationType;
            this.deviceId = deviceId;
            this.mobileNo = mobileNo;
            this.model = "";
            this.system = "";
            this.brand = "SIM";
            this.walletObject = "";
        }
    }

}

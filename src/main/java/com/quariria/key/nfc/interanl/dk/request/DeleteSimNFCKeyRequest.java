/*
 * Builds a request with operation code "92" from vin, mobile number and device id; the Param is
 * encrypted into the parameters at construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class DeleteSimNFCKeyRequest extends BaseRequest {

    public DeleteSimNFCKeyRequest(String vin, String mobileNo, String deviceId) {
        setParameters(encryptParameter(new Param(vin, mobileNo, deviceId)));
    }

    @Override
    public String initOperation() {
        return "92";
    }

    public static class Param {
        public String vin;
        public String deviceId;
        public String model;
        public String system;
        public String brand;
        public String mobileNo;

        /**
         * GetDeleteTokenRequest shares code "92" but reads its device fields from Build; here
         * model and system are sent empty and brand is fixed to "SIM".
         */
        public Param(String vin, String mobileNo, String deviceId) {
            this.vin = vin;
            this.deviceId = deviceId;
            this.model = "";
            this.system = "";
            this.brand = "SIM";
            this.mobileNo = mobileNo;
        }
    }
}

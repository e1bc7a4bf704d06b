/*
 * Builds the activation-data request: the five strings go into a Param, Gson turns it into JSON,
 * and that JSON, encrypted, is stored as the parameters of operation 9.
 */
package com.quariria.key.components.implementation.http.request;

/**
 * Asks for the activation data of a vehicle: the device's three request parameters (operation 9).
 */
public class ActRequest extends BaseRequest {
    public ActRequest(String vin, String policy, String requestA, String requestB, String requestC) {
        setParameters(encryptParameter(new Param(vin, policy, requestA, requestB, requestC)));
    }

    @Override
    public String initOperation() {
        return "9";
    }

    /**
     * Gson writes these public fields under their own names, so renaming one changes the key the
     * server receives; requestA to requestC are sent as reqA to reqC.
     */
    public static class Param {
        public String vin;
        public String policy;
        public String reqA;
        public String reqB;
        public String reqC;

        Param(String vin, String policy, String reqA, String reqB, String reqC) {
            this.vin = vin;
            this.policy = policy;
            this.reqA = reqA;
            this.reqB = reqB;
            this.reqC = reqC;
        }
    }
}

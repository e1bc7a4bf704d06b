/*
 * Wraps a vin and three request strings in a Param and stores them as encrypted JSON for operation
 * 6.
 */
package com.quariria.key.components.implementation.http.request;

/**
 * Downloads the key of a vin again with the device's three request parameters (operation 6).
 */
public class KeyReLoadRequest extends BaseRequest {
    public KeyReLoadRequest(String vin, String reqA, String reqB, String reqC) {
        // Arguments are mapped by position: reqA is sent as identity, reqB as csr and reqC as
        // intendToUse, because those are Param's field names.
        setParameters(encryptParameter(new Param(vin, reqA, reqB, reqC)));
    }

    @Override
    public String initOperation() {
        return "6";
    }

    public static class Param {
        public String vin;
        public String identity;
        public String csr;
        public String intendToUse;

        Param(String vin, String identity, String csr, String intendToUse) {
            this.vin = vin;
            this.identity = identity;
            this.csr = csr;
            this.intendToUse = intendToUse;
        }
    }
}

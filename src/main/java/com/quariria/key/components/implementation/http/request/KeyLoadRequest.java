/*
 * Packs the key id, authorisation code, identity, CSR and intended use into a Param, serialises it
 * with Gson and stores the encrypted JSON for operation 5.
 */
package com.quariria.key.components.implementation.http.request;

/**
 * Downloads a key (vck data) with the device's identity and CSR (operation 5).
 */
public class KeyLoadRequest extends BaseRequest {
    public KeyLoadRequest(String keyId, String authCode, String identity, String csr, String intendToUse) {
        setParameters(encryptParameter(new Param(keyId, authCode, identity, csr, intendToUse)));
    }

    @Override
    public String initOperation() {
        return "5";
    }

    /**
     * The public field names are the JSON keys the server reads; each constructor argument lands
     * in the field of the same name.
     */
    public static class Param {
        public String keyId;
        public String authCode;
        public String identity;
        public String csr;
        public String intendToUse;

        Param(String keyId, String authCode, String identity, String csr, String intendToUse) {
            this.keyId = keyId;
            this.authCode = authCode;
            this.identity = identity;
            this.csr = csr;
            this.intendToUse = intendToUse;
        }
    }
}

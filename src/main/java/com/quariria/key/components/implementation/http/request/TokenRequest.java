/*
 * Builds the token request: the user id, mobile, random value, SDK public key, signature and
 * device hash go into a Param, which Gson turns into JSON that is encrypted and stored as the
 * parameters of operation 1.
 */
package com.quariria.key.components.implementation.http.request;

/**
 * Asks the server for the SDK token of this user and device (operation 1).
 */
public class TokenRequest extends BaseRequest {
    public TokenRequest(String userId, String mobile, String random, String sdkPublicKey, String signature,
                        String deviceHash) {
        setParameters(encryptParameter(new Param(userId, mobile, random, sdkPublicKey, signature, deviceHash)));
    }

    @Override
    public String initOperation() {
        return "1";
    }

    /**
     * Gson writes these public fields under their own names, so each field name is the key the
     * server expects.
     */
    public static class Param {
        public String userId;
        public String mobile;
        public String random;
        public String sdkPublicKey;
        public String signature;
        public String deviceHash;

        Param(String userId, String mobile, String random, String sdkPublicKey, String signature, String deviceHash) {
            this.userId = userId;
            this.mobile = mobile;
            this.random = random;
            this.sdkPublicKey = sdkPublicKey;
            this.signature = signature;
            this.deviceHash = deviceHash;
        }
    }
}

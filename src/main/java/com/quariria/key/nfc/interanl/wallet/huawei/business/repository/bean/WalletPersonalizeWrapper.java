/*
 * Public-field model of a signed payload: a top-level signature, a certificate with its own type,
 * public key and signature, and a response body of transaction, card, device, pass and
 * personalization-key strings.
 */
package com.quariria.key.nfc.interanl.wallet.huawei.business.repository.bean;

public class WalletPersonalizeWrapper {


    public String signature;

    public CertificateBean certificate;
    public ResponseBody responseBody;

    public static class CertificateBean {
        public String type;
        public String publicKey;
        public String signature;
    }

    public static class ResponseBody {
        public String transId;
        public String passVersion;
        public String cardSEId;
        public String token;
        public String personalizeCert;
        public String userDeviceId;
        public String passTypeIdentifier;
        public String transPublicKey;
        public String personalizeCertType;
        public String serialNumber;
        public String personalizePublicKey;
    }

}

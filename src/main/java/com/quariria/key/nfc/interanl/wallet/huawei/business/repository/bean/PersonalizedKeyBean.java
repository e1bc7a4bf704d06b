/*
 * Gson model of a reply carrying a token and a nested object with a signature, a confirm code, and
 * a request body of encrypted session key, encrypted applet fields, pass type and serial number.
 */
package com.quariria.key.nfc.interanl.wallet.huawei.business.repository.bean;

import com.google.gson.annotations.SerializedName;

public class PersonalizedKeyBean {


    private String token;

    /**
     * Gson reads this from the JSON key walletObject. Without the annotation it would look for
     * personalizeInfo and leave the field null.
     */
    @SerializedName("walletObject")
    private HWPersonalizedInfoBean personalizeInfo;


    public HWPersonalizedInfoBean getPersonalizeInfo() {
        return personalizeInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class HWPersonalizedInfoBean {
        public String signature;
        public int confirmCode;
        public RequestBody requestBody;

        public static class RequestBody {
            public String encryptSessionKey;
            public String encryptAppletPersonalizeFields;
            public String passTypeIdentifier;
            public String serialNumber;
        }
    }
}

/*
 * Stores one value in a field named sign, exposed through accessors named getSignData and
 * setSignData.
 */
package com.quariria.key.nfc.interanl.wallet.vivo.business.bean;

public class SignDataBean {

    private String sign;

    public String getSignData() {
        return sign;
    }

    public void setSignData(String signData) {
        this.sign = signData;
    }
}

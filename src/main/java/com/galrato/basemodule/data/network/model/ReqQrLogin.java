/*
 * Pairs a sign string with a customerId, both set by the constructor and replaceable later.
 */
package com.galrato.basemodule.data.network.model;

public class ReqQrLogin {
    private String customerId;
    private String sign;

    /**
     * Takes sign first and customerId second, the reverse of the field order.
     */
    public ReqQrLogin(String sign, String customerId) {
        this.sign = sign;
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getSign() {
        return sign;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

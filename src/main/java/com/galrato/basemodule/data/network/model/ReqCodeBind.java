/*
 * Request body pairing a VIN with a phone number, a code and a token, plus an all flag that starts
 * true.
 */
package com.galrato.basemodule.data.network.model;

public class ReqCodeBind {


    private String mobile;
    private String code;
    private String vin;
    private String token;
    private boolean all = true;

    /**
     * Arguments come in the order vin, phone, code, token, which is not the field order, and phone
     * is stored as mobile. all is not a parameter, so it stays true unless setAll is called.
     */
    public ReqCodeBind(String vin, String phone, String code,String token) {
        this.mobile = phone;
        this.code = code;
        this.vin = vin;
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }
    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}

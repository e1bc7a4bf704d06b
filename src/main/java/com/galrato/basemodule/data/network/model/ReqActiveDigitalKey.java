/*
 * Request body carrying a mobile number, a VIN and an int operation type, filled in by the
 * constructor and changeable later through setters.
 */
package com.galrato.basemodule.data.network.model;

public class ReqActiveDigitalKey {

    private String mobile;
    private int operType;
    private String vin;

    /**
     * Arguments come in the order tel, vin, operType, and mTel is stored in the mobile field.
     */
    public ReqActiveDigitalKey(String mTel, String vin, int operType) {

        this.mobile = mTel;
        this.vin = vin;
        this.operType= operType;

    }

    public String getMobile() {
        return mobile;
    }

    public int getOperType() {
        return operType;
    }

    public String getVin() {
        return vin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Holds a vin, a certificateNo and an engineNum, with accessors for each and two constructors.
 */
package com.galrato.basemodule.data.network.model;

public class ReqUnBindVehicle {
    private String vin;
    private String certificateNo;
    private String engineNum;

    /**
     * Leaves engineNum null; only setEngineNum fills it.
     */
    public ReqUnBindVehicle(String vin, String certificateNo) {
        this.vin = vin;
        this.certificateNo = certificateNo;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public String getVin() {
        return vin;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * The no-argument constructor leaves all three fields null, so each must be set through its
     * setter.
     */
    public ReqUnBindVehicle() {
    }
}

/*
 * Request body for binding a vehicle. Each of the three constructors fills a different subset of
 * fields, and the rest stay null or 0 until a setter runs. getOneId and setOneId read and write
 * the same token field as getToken and setToken.
 */
package com.galrato.basemodule.data.network.model;

public class ReqBindVehicle {

    private String token;
    private String vin;
    private String engineNum;
    private String licenseNo;
    private String certificateNo;
    private String cardNo;

    private String code;
    private String linkMobile;
    /**
     * Only setMileage writes this; no constructor touches it, so it reads 0 otherwise.
     */
    private int mileage;
    /**
     * Field initializers run before every constructor body, so test starts false and all starts
     * true whichever constructor is used.
     */
    private boolean test = false;
    private boolean all = true;

    /**
     * Stores vin, certificateNo and cardNo, and keeps oldId as the token.
     */
    public ReqBindVehicle(String vin, String engineNum, String certificateNo, String cardNo, String oldId) {

        this.vin = vin;
        this.licenseNo=licenseNo;
        this.certificateNo = certificateNo;
        this.cardNo = cardNo;
        this.token = oldId;
    }

    /**
     * token is taken from the last argument.
     */
    public ReqBindVehicle(String vin, String engineNum, String oldId,String token) {
        this.vin = vin;
        this.engineNum= engineNum;
        this.token = token;
    }

    /**
     * The three-String variant, picked by argument count. It takes code, then mobile, which is
     * stored in linkMobile, then oldId, which is stored as token, and it leaves vin null.
     */
    public ReqBindVehicle(String code, String mobile,  String oldId) {

        this.code = code;
        this.token = oldId;
        this.linkMobile=mobile;

    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCode() {
        return code;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public int getMileage() {
        return mileage;
    }

    /**
     * Alias of getToken: both return the same field, so setOneId and setToken overwrite each
     * other.
     */
    public String getOneId() {
        return token;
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

    public boolean isTest() {
        return test;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setOneId(String oneId) {
        this.token = oneId;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Holds one vehicle's record as mutable fields, each reached through a plain getter and setter
 * that does no validation or conversion. Dates and times are kept as strings exactly as set, so
 * any parsing or formatting is left to callers. Unset int fields read as 0, unset booleans as
 * false and unset strings as null, so an id of 0 looks the same as an id that was never set.
 */
package com.galrato.basemodule.data.network.model;

public class VehicleBean {
    /**
     * auditing is read only through isAuditing; there is no getAuditing accessor.
     */
    private boolean auditing;
    /**
     * band can be read through both getBand and isBand, which return this same field, so a change
     * to how band is read must be made in both.
     */
    private boolean band;
    private boolean bleFlag;
    private String certificateNo;
    private String color;
    private String confDescCode;
    private String confName;
    /**
     * createBy, customerId and vehicleTypeId are primitive ints, so they default to 0 and can
     * never be null.
     */
    private int createBy;
    /**
     * createTime and updateTime are plain strings, and nothing in this class checks or parses
     * their format.
     */
    private String createTime;
    private int customerId;
    /**
     * 发票时间
     */
    private String invoiceDate;
    /**
     * licenseDate, manufactureDate and purchasedDate are stored as given. No check orders them
     * against each other or against productionDate.
     */
    private String licenseDate;
    private String licenseNo;
    private String manufactureDate;
    private String mobile;
    private String motorNo;
    /**
     * 出厂时间
     */
    private String productionDate;
    private String purchasedDate;
    private String series;
    /**
     * 安全验证token
     */
    private String token;
    private String updateTime;
    private String vehicleAuth;
    private int vehicleTypeId;
    /**
     * vin is a plain string with no length or character check here.
     */
    private String vin;

    /**
     * getBand returns the same value as isBand further down. Both exist side by side.
     */
    public boolean getBand() {
        return band;
    }

    public boolean getBleFlag() {
        return bleFlag;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getColor() {
        return color;
    }

    public String getConfDescCode() {
        return confDescCode;
    }

    public String getConfName() {
        return confName;
    }

    public int getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getLicenseDate() {
        return licenseDate;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMotorNo() {
        return motorNo;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getPurchasedDate() {
        return purchasedDate;
    }

    public String getSeries() {
        return series;
    }

    public String getToken() {
        return token;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVehicleAuth() {
        return vehicleAuth;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVin() {
        return vin;
    }

    /**
     * isAuditing is the only way to read auditing.
     */
    public boolean isAuditing() {
        return auditing;
    }

    public boolean isBand() {
        return band;
    }

    public void setAuditing(boolean auditing) {
        this.auditing = auditing;
    }

    public void setBand(boolean band) {
        this.band = band;
    }

    public void setBleFlag(boolean bleFlag) {
        this.bleFlag = bleFlag;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setConfDescCode(String confDescCode) {
        this.confDescCode = confDescCode;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setLicenseDate(String licenseDate) {
        this.licenseDate = licenseDate;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMotorNo(String motorNo) {
        this.motorNo = motorNo;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVehicleAuth(String vehicleAuth) {
        this.vehicleAuth = vehicleAuth;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

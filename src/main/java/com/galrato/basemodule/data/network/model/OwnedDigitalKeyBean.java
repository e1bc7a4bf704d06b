/*
 * Describes one vehicle the user already owns, pairing identifying strings with three flags and a
 * nested DigitalKeyBean. Everything is exposed through getters and setters with no logic.
 */
package com.galrato.basemodule.data.network.model;

/**
 * 已拥有的车辆实体类
 */
public class OwnedDigitalKeyBean {

    /**
     * The three flags are primitive booleans, so an unset flag reads as false rather than null.
     */
    private boolean authenticated;
    private boolean bleFlag;
    private String bleMac;
    private String confDescCode;
    private String confName;
    private boolean defaultVehicle;
    /**
     * Held by reference as set, and null when no key object was supplied.
     */
    private DigitalKeyBean digitalKey;
    private String licenseNo;
    private String series;
    private String vin;

    public String getBleMac() {
        return bleMac;
    }

    public String getConfDescCode() {
        return confDescCode;
    }

    public String getConfName() {
        return confName;
    }

    /**
     * Returns the same object that was set, so changes made through it are seen by this bean too.
     */
    public DigitalKeyBean getDigitalKey() {
        return digitalKey;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getSeries() {
        return series;
    }

    public String getVin() {
        return vin;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public boolean isBleFlag() {
        return bleFlag;
    }

    public boolean isDefaultVehicle() {
        return defaultVehicle;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setBleFlag(boolean bleFlag) {
        this.bleFlag = bleFlag;
    }

    /**
     * bleMac is stored as given, with no format check.
     */
    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setConfDescCode(String confDescCode) {
        this.confDescCode = confDescCode;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setDefaultVehicle(boolean defaultVehicle) {
        this.defaultVehicle = defaultVehicle;
    }

    public void setDigitalKey(DigitalKeyBean digitalKey) {
        this.digitalKey = digitalKey;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

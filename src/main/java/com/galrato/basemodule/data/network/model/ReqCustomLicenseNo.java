/*
 * Pairs a VIN with a license number. Both are set by the constructor, can be replaced through
 * setters, and are held as given with no format check.
 */
package com.galrato.basemodule.data.network.model;

public class ReqCustomLicenseNo {
    private String vin;
    private String licenseNo;

    public ReqCustomLicenseNo(String vin, String licenseNo) {
        this.vin = vin;
        this.licenseNo = licenseNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getVin() {
        return vin;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

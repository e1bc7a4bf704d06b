/*
 * Holds ten String fields for a certificate request: vin, userCode, transId, deviceSn, userP10, a
 * validity window given by validFrom and validTo, certType, certFormat and oldSn. Each field is
 * read and written through a plain getter and setter, and toString renders all ten for display.
 */
package com.galrato.basemodule.data.network.model;

public class ReqPkiCert {
    private String vin;
    private String userCode;
    private String transId;
    private String deviceSn;
    private String userP10;
    /**
     * validFrom and validTo are plain Strings; no date format or ordering between them is checked
     * here.
     */
    private String validFrom;
    private String validTo;
    private String certType;
    private String certFormat;
    /**
     * oldSn starts null like every other field and stays so unless setOldSn is called.
     */
    private String oldSn;

    public String getCertFormat() {
        return certFormat;
    }

    public String getCertType() {
        return certType;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getOldSn() {
        return oldSn;
    }

    public String getTransId() {
        return transId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserP10() {
        return userP10;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getVin() {
        return vin;
    }

    public void setCertFormat(String certFormat) {
        this.certFormat = certFormat;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setOldSn(String oldSn) {
        this.oldSn = oldSn;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserP10(String userP10) {
        this.userP10 = userP10;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Wraps every field in single quotes in declaration order; a field never set prints as
        // 'null' inside the quotes, so with only vin set to ABC the result begins
        // ReqPkiCert{vin='ABC', userCode='null', and runs on through oldSn='null'}.
        return "ReqPkiCert{" +
                "vin='" + vin + '\'' +
                ", userCode='" + userCode + '\'' +
                ", transId='" + transId + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", userP10='" + userP10 + '\'' +
                ", validFrom='" + validFrom + '\'' +
                ", validTo='" + validTo + '\'' +
                ", certType='" + certType + '\'' +
                ", certFormat='" + certFormat + '\'' +
                ", oldSn='" + oldSn + '\'' +
                '}';
    }
}

/*
 * Groups a device's cplc, seid and userId strings behind plain getters and setters. Nothing is
 * validated or defaulted, so unset fields stay null.
 */
package com.quariria.key.nfc.interanl.wallet.oppo.business.bean;

public class DeviceBean {
    private String cplc;
    private String seid;
    private String userId;

    public String getCplc() {
        return cplc;
    }

    public String getSeid() {
        return seid;
    }

    public String getUserId() {
        return userId;
    }

    public void setCplc(String cplc) {
        this.cplc = cplc;
    }

    public void setSeid(String seid) {
        this.seid = seid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

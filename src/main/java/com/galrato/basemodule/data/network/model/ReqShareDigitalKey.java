/*
 * Describes sharing a key for a vin from one mobile to a shareMobile, with a remark and a time
 * window held as two longs; the constructor fills all six fields.
 */
package com.galrato.basemodule.data.network.model;

public class ReqShareDigitalKey {
    private String mobile;
    private String vin;
    private String shareMobile;
    private String remark;
    private long startTime;

    /**
     * Both times are taken as given; nothing here checks that startTime comes before endTime or
     * what unit they use.
     */
    public ReqShareDigitalKey(String mobile, String vin, String shareMobile,
                              String remark, long startTime, long endTime) {
        this.mobile = mobile;
        this.vin = vin;
        this.shareMobile = shareMobile;
        this.remark = remark;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getShareMobile() {
        return shareMobile;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getVin() {
        return vin;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShareMobile(String shareMobile) {
        this.shareMobile = shareMobile;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Declared after the methods, yet the constructor and accessors above still use it, since a
     * field's position in a Java class does not limit access from methods.
     */
    private long endTime;

}

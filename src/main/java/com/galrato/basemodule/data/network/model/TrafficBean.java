/*
 * Carries four String values, left, msisdn, total and used, each with a getter and setter. Because
 * they stay text, nothing here checks that used plus left equals total.
 */
package com.galrato.basemodule.data.network.model;

public class TrafficBean {
    private String left;
    private String msisdn;
    private String total;
    private String used;

    public String getLeft() {
        return left;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getTotal() {
        return total;
    }

    public String getUsed() {
        return used;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}

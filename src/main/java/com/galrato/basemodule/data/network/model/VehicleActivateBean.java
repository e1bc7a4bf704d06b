/*
 * Holds a status code and two action strings, one named for Android and one for iOS, as plain
 * fields with getters and setters. status is an Integer and stays null until set.
 */
package com.galrato.basemodule.data.network.model;

public class VehicleActivateBean {
    private Integer status;
    private String androidAction;
    private String iosAction;

    public String getAndroidAction() {
        return androidAction;
    }

    public String getIosAction() {
        return iosAction;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAndroidAction(String androidAction) {
        this.androidAction = androidAction;
    }

    public void setIosAction(String iosAction) {
        this.iosAction = iosAction;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

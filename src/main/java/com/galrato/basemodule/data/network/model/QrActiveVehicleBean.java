/*
 * Extends LoginBean with two separate action strings, one for Android and one for iOS, each null
 * until its setter runs.
 */
package com.galrato.basemodule.data.network.model;

public class QrActiveVehicleBean extends LoginBean {

    private String androidAction;
    private String iosAction;

    public String getAndroidAction() {
        return androidAction;
    }

    public String getIosAction() {
        return iosAction;
    }

    public void setAndroidAction(String androidAction) {
        this.androidAction = androidAction;
    }

    public void setIosAction(String iosAction) {
        this.iosAction = iosAction;
    }
}

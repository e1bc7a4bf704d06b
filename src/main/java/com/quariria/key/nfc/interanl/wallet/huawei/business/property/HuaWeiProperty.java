/*
 * Carries an appId and passType pair, set either by the two-argument constructor or by the empty
 * one and then setters.
 */
package com.quariria.key.nfc.interanl.wallet.huawei.business.property;

public class HuaWeiProperty {
    private String appId;
    private String passType;

    public HuaWeiProperty() {
    }

    public String getAppId() {
        return appId;
    }

    public String getPassType() {
        return passType;
    }

    /**
     * Both setters return this, so calls chain, e.g. new
     * HuaWeiProperty().setAppId(a).setPassType(b).
     */
    public HuaWeiProperty setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public HuaWeiProperty setPassType(String passType) {
        this.passType = passType;
        return this;
    }

    public HuaWeiProperty(String appId, String passType) {
        this.appId = appId;
        this.passType = passType;
    }
}

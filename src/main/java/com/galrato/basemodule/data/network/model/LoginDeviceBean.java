package com.galrato.basemodule.data.network.model;

/** A device the account signed in from, newest first in getLoginDevice (the first is this one). */
public class LoginDeviceBean {
    private int id;
    private String deviceName;
    private String aliasName;
    private String loginTime;

    public int getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getLoginTime() {
        return loginTime;
    }
}

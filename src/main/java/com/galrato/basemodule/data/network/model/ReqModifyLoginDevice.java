package com.galrato.basemodule.data.network.model;

/** Body of modifyLoginDevice: the login device's id and the alias the user gives it. */
public class ReqModifyLoginDevice {
    private final int id;
    private final String aliasName;

    public ReqModifyLoginDevice(int id, String aliasName) {
        this.id = id;
        this.aliasName = aliasName;
    }
}

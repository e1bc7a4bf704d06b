/*
 * Holds a soft type and a version, set once by the constructor; there are no getters or setters.
 */
package com.galrato.basemodule.data.network.model;

public class ReqAppUpdate {
    private int softType;
    private String version;

    public ReqAppUpdate(int type, String version) {
        this.softType = type;
        this.version = version;
    }
}

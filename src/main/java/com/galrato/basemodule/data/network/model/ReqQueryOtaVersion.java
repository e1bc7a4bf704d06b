/*
 * Holds a vin and a language number fixed by the constructor, with no accessors.
 */
package com.galrato.basemodule.data.network.model;

public class ReqQueryOtaVersion {

    private int language = 1;
    private String vin;

    public ReqQueryOtaVersion(String vin, int language) {
        this.vin = vin;
        this.language = language;
    }
}

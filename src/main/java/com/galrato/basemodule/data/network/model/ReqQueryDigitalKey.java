/*
 * Pairs a vin with an array of key status codes, both supplied to the constructor.
 */
package com.galrato.basemodule.data.network.model;

public class ReqQueryDigitalKey {


    private int[] keyStatuss;
    private String vin;

    public ReqQueryDigitalKey(String vin, int[] keyStatuss) {
        this.vin = vin;
        // Keeps the caller's array itself, so later edits to it show up here too.
        this.keyStatuss = keyStatuss;
    }

    public int[] getKeyStatuss() {
        return keyStatuss;
    }

    public String getVin() {
        return vin;
    }

    public void setKeyStatuss(int[] keyStatuss) {
        this.keyStatuss = keyStatuss;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Holds a vin and Integer key statuses as public fields that the getters and setters also expose.
 */
package com.galrato.basemodule.data.network.model;

public class ReqShareList {
    /**
     * Integer elements, unlike the int array in ReqQueryDigitalKey, can be null.
     */
    public Integer[] keyStatuss;

    public Integer[] getKeyStatuss() {
        return keyStatuss;
    }

    public String getVin() {
        return vin;
    }

    public void setKeyStatuss(Integer[] keyStatuss) {
        this.keyStatuss = keyStatuss;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String vin;
}

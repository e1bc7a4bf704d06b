/*
 * A vehicle's vin paired with its BLE address, held in public fields.
 */
package com.quariria.key.components.implementation.http.response.bean;

public class VehicleInfoBean {
    public String vin;
    public String bleMac;
}

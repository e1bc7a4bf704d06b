package com.quariria.vck.third;

/**
 * The car a phone-maker's keep-alive service is bound to: its BLE address and service UUID, the
 * car maker's company id and the vin.
 */
public class DeviceBean {
    public String macAddress;
    public String serviceUUID;
    public String companyId;
    public String vin;
}

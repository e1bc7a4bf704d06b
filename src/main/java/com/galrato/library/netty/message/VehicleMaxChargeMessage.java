/*
 * Mutable carrier for a charge-limit request: customer id and token identify the requester, the
 * VIN the vehicle, and maxCharge holds the limit as a plain int.
 */
package com.galrato.library.netty.message;

/**
 * 车辆最大充电限制
 */
public class VehicleMaxChargeMessage {
    /** 用户id */
    private int customerId;
    /** 用户凭证 */
    private String token;
    /** 车架号（vin码） */
    private String vin;
    /** 最大充电限制 */
    private int maxCharge;

    public int getCustomerId() {
        return customerId;
    }

    public int getMaxCharge() {
        return maxCharge;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * No range check is applied, so zero, negative or very large limits are stored unchanged.
     */
    public void setMaxCharge(int maxCharge) {
        this.maxCharge = maxCharge;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

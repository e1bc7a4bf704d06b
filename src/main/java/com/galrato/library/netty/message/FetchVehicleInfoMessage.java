/*
 * Mutable request holder for a vehicle status query, pairing the customer's id and token with the
 * vehicle's VIN; setters store each value unchanged.
 */
package com.galrato.library.netty.message;

/**
 * 远程状态信息查询
 */
public class FetchVehicleInfoMessage {
    /** 用户id */
    private int customerId;
    /** 用户凭证 */
    private String token;
    /** 车架号（vin码） */
    private String vin;

    /**
     * Unset fields read as 0 or null, and nothing here checks that all three are filled before
     * use.
     */
    public int getCustomerId() {
        return customerId;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

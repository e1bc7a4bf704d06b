/*
 * Mutable carrier for a headlight request: customer id, token and VIN plus one int each for the
 * near and far beams. Its toString replaces the token in its output.
 */
package com.galrato.library.netty.message;

/**
 * 近光灯与远光灯控制消息
 */
public class VehicleNearAloofControlMessage {
    /** 用户id */
    private int customerId;
    /** 用户凭证 */
    private String token;
    /** 车架号（vin码） */
    private String vin;
    /** 近灯 */
    private int near;
    /** 远灯 */
    private int aloof;

    public int getAloof() {
        return aloof;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getNear() {
        return near;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public void setAloof(int aloof) {
        this.aloof = aloof;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setNear(int near) {
        this.near = near;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * A set token prints as '***'. A null token prints as 'null', because concatenating a null
     * reference yields that text. For example, customerId 7 with token "abc" gives customerId=7,
     * token='***'.
     */
    @Override
    public String toString() {
        return "VehicleNearAloofControlMessage{" +
                "customerId=" + customerId +
                ", token='" + (token == null ? null : "***") + '\'' +
                ", vin='" + vin + '\'' +
                ", near=" + near +
                ", aloof=" + aloof +
                '}';
    }
}

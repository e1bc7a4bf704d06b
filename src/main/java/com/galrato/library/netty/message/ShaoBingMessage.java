/*
 * Holds a vin, a token, a customer id and two int values, sbms and sentinel, as a plain data
 * holder whose accessors store and return fields unchanged, with no checks.
 */
package com.galrato.library.netty.message;

public class ShaoBingMessage {

    private String vin;
    private String token;

    /**
     * Defaults to 0 when not set, unlike sbms in the vehicle-info reply, which starts at -1.
     */
    private int sbms;

    private int customerId;
    private int sentinel;

    public int getCustomerId() {
        return customerId;
    }

    public int getSbms() {
        return sbms;
    }

    public int getSentinel() {
        return sentinel;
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

    public void setSbms(int sbms) {
        this.sbms = sbms;
    }

    public void setSentinel(int sentinel) {
        this.sentinel = sentinel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

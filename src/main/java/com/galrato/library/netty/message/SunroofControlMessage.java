/*
 * Carries a vin, a token, a customer id and a transparency value; setters store values unchanged,
 * so no range is enforced on transparency.
 */
package com.galrato.library.netty.message;

public class SunroofControlMessage {
    private String vin;
    private String token;
    /**
     * Reads 0 when never set.
     */
    private int transparency;
    private int customerId;

    public int getCustomerId() {
        return customerId;
    }

    public String getToken() {
        return token;
    }

    public int getTransparency() {
        return transparency;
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

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

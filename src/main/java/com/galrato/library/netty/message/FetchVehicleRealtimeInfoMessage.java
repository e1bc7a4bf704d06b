/*
 * Carries the body of a realtime vehicle-status query, which makeFetchVehicleRealtimeInfoMessage
 * serializes to JSON under command id 0x08; query is a free-form string passed through unchanged,
 * and Gson leaves out any string field that is null.
 */
package com.galrato.library.netty.message;

public class FetchVehicleRealtimeInfoMessage {

    private int customerId;
    private String token;
    private String vin;
    private String query;

    public int getCustomerId() {
        return customerId;
    }

    public String getQuery() {
        return query;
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

    public void setQuery(String query) {
        this.query = query;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Holds the body for the vehicle-search command, which makeRemoteVehicleSearchingMessage sends as
 * command 0x03; besides the identity fields and vin it carries only vehicleSearch.
 */
package com.galrato.library.netty.message;

public class RemoteVehicleSearchingMessage {

    private int customerId;
    private String token;
    private String vin;
    /**
     * 寻车服务,顺序0x00- 闪灯,0x01-鸣笛，0x02-灯光+鸣笛
     */
    private int vehicleSearch;

    public int getCustomerId() {
        return customerId;
    }

    public String getToken() {
        return token;
    }

    public int getVehicleSearch() {
        return vehicleSearch;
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

    /**
     * Takes the raw int without checking it against the three values listed on the field.
     */
    public void setVehicleSearch(int vehicleSearch) {
        this.vehicleSearch = vehicleSearch;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Carries a vehicle's reported position together with its status, customer, key, token and vin,
 * and turns the coordinates into an AMap LatLng for map use. getEnable decides whether the
 * reported fix should be treated as usable.
 */
package com.galrato.basemodule.data.network.model;

import com.amap.api.maps.model.LatLng;

public class VehicleLocationBean {
    private String customerId;
    private String key;
    private double latitude;
    /**
     * 位置状态，"0" 表示成功
     */
    private String locationStatus;
    private double longitude;
    /**
     * 安全验证token
     */
    private String token;
    private String vin;

    /**
     * Builds a new LatLng on each call from the current latitude and longitude, passed in that
     * order, so later setter calls do not affect LatLng objects already returned.
     */
    public LatLng LatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * @return 是否可用
     */
    public boolean getEnable() {
        // locationStatus must be set before this runs, because equals is called on it directly.
        // Any zero coordinate makes the result false; for example, status "0" with latitude 0.0
        // and longitude 113.2 returns false.
        return getLocationStatus().equals("0") && getLatitude() != 0 && getLongitude() != 0;
    }

    public String getKey() {
        return key;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

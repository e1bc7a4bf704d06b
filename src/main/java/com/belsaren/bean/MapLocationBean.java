/*
 * A holder with no logic of its own; each getter returns what its setter last stored. The
 * coordinates are primitive doubles, so a bean never set reads 0.0 for both. The province, city,
 * city code and vin read null until set.
 */
package com.belsaren.bean;

/**
 * The last known location, kept by AppSpState and sent as the latitude/longitude headers.
 */
public class MapLocationBean {
    /**
     * Stays 0.0 until setInitLatitude is called, which cannot be told apart from a real 0.0.
     */
    private double initLatitude;
    private double initLongitude;
    private String provinceName;
    private String cityName;
    /**
     * Set and read only through its accessors; nothing here ties it to the location.
     */
    private String vin;
    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getInitLatitude() {
        return initLatitude;
    }

    public void setInitLatitude(double initLatitude) {
        this.initLatitude = initLatitude;
    }

    public double getInitLongitude() {
        return initLongitude;
    }

    public void setInitLongitude(double initLongitude) {
        this.initLongitude = initLongitude;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Holds the analytics strategy as three upload URLs and six integer settings, each with a getter
 * and a setter; isValid is the only check on it and looks only at the base collection URL.
 */
package com.quariria.key.components.implementation.http.response.bean;

import android.text.TextUtils;

/**
 * The analytics strategy the server hands out: where to upload and what to collect.
 */
public class StrategyBean {
    /**
     * The address that base collection data is uploaded to, and the only field isValid requires.
     */
    private String baseCollectUrl;
    private String vehicleStatusCollectUrl;
    private String uploadStrategyUrl;
    /**
     * The integer switches and levels below carry no range checks here; whatever value is set is
     * returned unchanged.
     */
    private int baseCollectSwitch;
    private int logCollectSwitch;
    private int vehicleStatusCollectSwitch;
    private int vehicleStatusCollectStep;
    private int vehicleLogLevel;
    private int vehicleLogSwitch;

    /**
     * A strategy without an upload address is not usable.
     */
    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and an empty string, so either makes the
        // strategy invalid; the other two URLs may still be empty when this returns true.
        return !TextUtils.isEmpty(baseCollectUrl);
    }

    public String getBaseCollectUrl() {
        return baseCollectUrl;
    }

    /**
     * Setting this to null or to an empty string makes isValid return false.
     */
    public void setBaseCollectUrl(String baseCollectUrl) {
        this.baseCollectUrl = baseCollectUrl;
    }

    public String getVehicleStatusCollectUrl() {
        return vehicleStatusCollectUrl;
    }

    public void setVehicleStatusCollectUrl(String vehicleStatusCollectUrl) {
        this.vehicleStatusCollectUrl = vehicleStatusCollectUrl;
    }

    public String getUploadStrategyUrl() {
        return uploadStrategyUrl;
    }

    public void setUploadStrategyUrl(String uploadStrategyUrl) {
        this.uploadStrategyUrl = uploadStrategyUrl;
    }

    public int getBaseCollectSwitch() {
        return baseCollectSwitch;
    }

    public void setBaseCollectSwitch(int baseCollectSwitch) {
        this.baseCollectSwitch = baseCollectSwitch;
    }

    public int getLogCollectSwitch() {
        return logCollectSwitch;
    }

    public void setLogCollectSwitch(int logCollectSwitch) {
        this.logCollectSwitch = logCollectSwitch;
    }

    public int getVehicleStatusCollectSwitch() {
        return vehicleStatusCollectSwitch;
    }

    public void setVehicleStatusCollectSwitch(int vehicleStatusCollectSwitch) {
        this.vehicleStatusCollectSwitch = vehicleStatusCollectSwitch;
    }

    public int getVehicleStatusCollectStep() {
        return vehicleStatusCollectStep;
    }

    public void setVehicleStatusCollectStep(int vehicleStatusCollectStep) {
        this.vehicleStatusCollectStep = vehicleStatusCollectStep;
    }

    public int getVehicleLogLevel() {
        return vehicleLogLevel;
    }

    public void setVehicleLogLevel(int vehicleLogLevel) {
        this.vehicleLogLevel = vehicleLogLevel;
    }

    public int getVehicleLogSwitch() {
        return vehicleLogSwitch;
    }

    public void setVehicleLogSwitch(int vehicleLogSwitch) {
        this.vehicleLogSwitch = vehicleLogSwitch;
    }
}

/*
 * Room entity for table user_config that holds one settings row per user. It stores protection
 * switches and vehicle event notice switches. It also has three battery notices, each pairing an
 * on/off flag with an int value, and home and company addresses with their longitude and latitude.
 * The class declares no constructor, so Room creates it with the implicit no-arg constructor and
 * fills each column through its setter.
 */
package com.galrato.basemodule.data.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_config")
public class UserConfigEntity {
    @PrimaryKey
    private int userId;
    /**
     * Room stores each boolean as an INTEGER column holding 0 or 1. A newly created object starts
     * with every switch off.
     */
    private boolean doorProtect;
    private boolean whistleProtect;
    private boolean lightProtect;
    private boolean airProtect;
    private boolean trackProtect;
    private boolean vehicleStartNotice;
    private boolean vehicleOffNotice;
    private boolean vehicleFailureNotice;
    private boolean vehicleDoorNotice;
    private boolean vehicleLightNotice;
    /**
     * Each battery notice keeps its threshold value apart from its enable flag. Switching a notice
     * off leaves the stored number in place for when it is switched back on.
     */
    private int batteryRechargeNoticeValue;
    private boolean batteryRechargeNotice;
    private int batteryLowNoticeValue;
    private boolean batteryLowNotice;
    private int batteryFixedNoticeValue;
    private boolean batteryFixedNotice;
    /**
     * The address text and its coordinates are separate columns. The coordinates are primitive
     * doubles, so an unset coordinate reads back as 0.0 rather than null.
     */
    private String addressHome;
    private double addressHomeLon;
    private double addressHomeLat;
    private String addressCompany;
    private double addressCompanyLon;
    private double addressCompanyLat;

    /**
     * Room reaches the private fields only through these setters and the matching getters. A new
     * field needs both, or Room's generated code fails to build.
     */
    public void setAddressHome(String addressHome) {
        this.addressHome = addressHome;
    }

    public void setAddressHomeLat(double addressHomeLat) {
        this.addressHomeLat = addressHomeLat;
    }

    public void setAddressHomeLon(double addressHomeLon) {
        this.addressHomeLon = addressHomeLon;
    }

    public void setAirProtect(boolean airProtect) {
        this.airProtect = airProtect;
    }

    public void setBatteryFixedNotice(boolean batteryFixedNotice) {
        this.batteryFixedNotice = batteryFixedNotice;
    }

    public void setBatteryFixedNoticeValue(int batteryFixedNoticeValue) {
        this.batteryFixedNoticeValue = batteryFixedNoticeValue;
    }

    public void setBatteryLowNotice(boolean batteryLowNotice) {
        this.batteryLowNotice = batteryLowNotice;
    }

    public void setBatteryLowNoticeValue(int batteryLowNoticeValue) {
        this.batteryLowNoticeValue = batteryLowNoticeValue;
    }

    public void setBatteryRechargeNotice(boolean batteryRechargeNotice) {
        this.batteryRechargeNotice = batteryRechargeNotice;
    }

    public void setBatteryRechargeNoticeValue(int batteryRechargeNoticeValue) {
        this.batteryRechargeNoticeValue = batteryRechargeNoticeValue;
    }

    public void setDoorProtect(boolean doorProtect) {
        this.doorProtect = doorProtect;
    }

    public void setLightProtect(boolean lightProtect) {
        this.lightProtect = lightProtect;
    }

    public void setTrackProtect(boolean trackProtect) {
        this.trackProtect = trackProtect;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehicleDoorNotice(boolean vehicleDoorNotice) {
        this.vehicleDoorNotice = vehicleDoorNotice;
    }

    public void setVehicleFailureNotice(boolean vehicleFailureNotice) {
        this.vehicleFailureNotice = vehicleFailureNotice;
    }

    public void setVehicleLightNotice(boolean vehicleLightNotice) {
        this.vehicleLightNotice = vehicleLightNotice;
    }

    public void setVehicleOffNotice(boolean vehicleOffNotice) {
        this.vehicleOffNotice = vehicleOffNotice;
    }

    public void setVehicleStartNotice(boolean vehicleStartNotice) {
        this.vehicleStartNotice = vehicleStartNotice;
    }

    public void setWhistleProtect(boolean whistleProtect) {
        this.whistleProtect = whistleProtect;
    }

    public String getAddressCompany() {
        return addressCompany;
    }

    public double getAddressCompanyLat() {
        return addressCompanyLat;
    }

    public double getAddressCompanyLon() {
        return addressCompanyLon;
    }

    public String getAddressHome() {
        return addressHome;
    }

    public double getAddressHomeLat() {
        return addressHomeLat;
    }

    public double getAddressHomeLon() {
        return addressHomeLon;
    }

    public int getBatteryFixedNoticeValue() {
        return batteryFixedNoticeValue;
    }

    public int getBatteryLowNoticeValue() {
        return batteryLowNoticeValue;
    }

    public int getBatteryRechargeNoticeValue() {
        return batteryRechargeNoticeValue;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Boolean getters use the is prefix, which Room accepts as the getter for a boolean field.
     */
    public boolean isAirProtect() {
        return airProtect;
    }

    public boolean isBatteryFixedNotice() {
        return batteryFixedNotice;
    }

    public boolean isBatteryLowNotice() {
        return batteryLowNotice;
    }

    public boolean isBatteryRechargeNotice() {
        return batteryRechargeNotice;
    }

    public boolean isDoorProtect() {
        return doorProtect;
    }

    public boolean isLightProtect() {
        return lightProtect;
    }

    public boolean isTrackProtect() {
        return trackProtect;
    }

    public boolean isVehicleDoorNotice() {
        return vehicleDoorNotice;
    }

    public boolean isVehicleFailureNotice() {
        return vehicleFailureNotice;
    }

    public boolean isVehicleLightNotice() {
        return vehicleLightNotice;
    }

    public boolean isVehicleOffNotice() {
        return vehicleOffNotice;
    }

    public boolean isVehicleStartNotice() {
        return vehicleStartNotice;
    }

    public boolean isWhistleProtect() {
        return whistleProtect;
    }

    public void setAddressCompany(String addressCompany) {
        this.addressCompany = addressCompany;
    }

    public void setAddressCompanyLat(double addressCompanyLat) {
        this.addressCompanyLat = addressCompanyLat;
    }

    public void setAddressCompanyLon(double addressCompanyLon) {
        this.addressCompanyLon = addressCompanyLon;
    }
}

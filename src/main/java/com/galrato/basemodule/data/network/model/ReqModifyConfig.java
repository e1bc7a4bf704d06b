/*
 * Carries a set of settings as one mutable object: two address strings, a group of Boolean flags
 * ending in ControlPasswordEnable, a group of Boolean flags ending in Notice, a few Integer
 * values, an id and two more strings. Every field is a wrapper or String type with no initializer,
 * so a new instance is null throughout, and a caller fills only the fields it means to send
 * through the matching setters.
 */
package com.galrato.basemodule.data.network.model;

/**
 * No constructor is declared, so Java supplies the public no-argument one; the setters are the
 * only way to put values in.
 */
public class ReqModifyConfig {
    /**
     * Both address fields are free-form strings; nothing here checks their length or content.
     */
    private String addressCompany;
    private String addressHome;
    /**
     * This flag and the other fields named ...ControlPasswordEnable are Boolean objects with three
     * states: true, false, and null when never set.
     */
    private Boolean airConControlPasswordEnable;
    /**
     * The ...Notice flags follow the same three-state Boolean pattern; some of them, like
     * batteryChargingNotice, sit next to an Integer field with the same stem ending in Value.
     */
    private Boolean airConditionNotice;
    private Boolean authNotice;
    private Boolean batteryChargingNotice;
    /**
     * Integer partner of batteryChargingNotice; the class keeps the two independent, so a value
     * can be set while its flag is false or null, and the reverse.
     */
    private Integer batteryChargingNoticeValue;
    private Boolean batteryFixedNotice;
    private Integer batteryFixedNoticeValue;
    private Boolean batteryLowNotice;
    private Integer batteryLowNoticeValue;
    private Boolean chargingControlPasswordEnable;
    private Boolean doorLockControlPasswordEnable;
    private Boolean electricFenceNotice;
    private Boolean endChargingNotice;
    private Boolean finishChargingNotice;
    /**
     * Integer partner of flowNotice, stored independently of it in the same way as the battery
     * Value fields.
     */
    private Integer flowCeiling;
    private Boolean flowNotice;
    private Integer id;
    private Boolean lightControlPasswordEnable;
    private Boolean mycarControlPasswordEnable;
    /**
     * ota is a String while otaNotice below is a Boolean; the two have separate setters and are
     * not tied together here.
     */
    private String ota;
    private Boolean otaNotice;
    private Boolean searchControlPasswordEnable;
    private Boolean startChargingNotice;
    private Boolean systemMessageNotce;
    private Boolean tailDoorControlPasswordEnable;
    private String trafficUsage;
    private Boolean vehicleIgnitionNotice;
    private Boolean vehicleStallNotice;
    /**
     * Unlike its neighbours this flag ends in ViewEnable rather than ControlPasswordEnable, yet it
     * is handled the same way: a nullable Boolean with a plain getter and setter.
     */
    private Boolean vehicleTrajectoryHistoryViewEnable;
    private Boolean windowControlPasswordEnable;
    /**
     * yjqdControlPasswordEnable closes the ControlPasswordEnable group; nine fields in the class
     * end with that suffix.
     */
    private Boolean yjqdControlPasswordEnable;

    /**
     * Getters return the stored reference as is, with no default substituted for null.
     */
    public String getAddressCompany() {
        return addressCompany;
    }

    public String getAddressHome() {
        return addressHome;
    }

    /**
     * Using a Boolean getter directly in a condition, as in if
     * (config.getAirConControlPasswordEnable()), unboxes the value and throws NullPointerException
     * when the field was never set.
     */
    public Boolean getAirConControlPasswordEnable() {
        return airConControlPasswordEnable;
    }

    public Boolean getAirConditionNotice() {
        return airConditionNotice;
    }

    public Boolean getAuthNotice() {
        return authNotice;
    }

    public Boolean getBatteryChargingNotice() {
        return batteryChargingNotice;
    }

    /**
     * Assigning this Integer to an int unboxes it; on an instance where only batteryChargingNotice
     * was set, that throws NullPointerException because the value is still null.
     */
    public Integer getBatteryChargingNoticeValue() {
        return batteryChargingNoticeValue;
    }

    public Boolean getBatteryFixedNotice() {
        return batteryFixedNotice;
    }

    public Integer getBatteryFixedNoticeValue() {
        return batteryFixedNoticeValue;
    }

    public Boolean getBatteryLowNotice() {
        return batteryLowNotice;
    }

    public Integer getBatteryLowNoticeValue() {
        return batteryLowNoticeValue;
    }

    public Boolean getChargingControlPasswordEnable() {
        return chargingControlPasswordEnable;
    }

    public Boolean getDoorLockControlPasswordEnable() {
        return doorLockControlPasswordEnable;
    }

    public Boolean getElectricFenceNotice() {
        return electricFenceNotice;
    }

    public Boolean getEndChargingNotice() {
        return endChargingNotice;
    }

    public Boolean getFinishChargingNotice() {
        return finishChargingNotice;
    }

    public Integer getFlowCeiling() {
        return flowCeiling;
    }

    public Boolean getFlowNotice() {
        return flowNotice;
    }

    /**
     * Returns null on a freshly created instance until setId has run.
     */
    public Integer getId() {
        return id;
    }

    public Boolean getLightControlPasswordEnable() {
        return lightControlPasswordEnable;
    }

    public Boolean getMycarControlPasswordEnable() {
        return mycarControlPasswordEnable;
    }

    public String getOta() {
        return ota;
    }

    public Boolean getOtaNotice() {
        return otaNotice;
    }

    public Boolean getSearchControlPasswordEnable() {
        return searchControlPasswordEnable;
    }

    public Boolean getStartChargingNotice() {
        return startChargingNotice;
    }

    public Boolean getSystemMessageNotce() {
        return systemMessageNotce;
    }

    public Boolean getTailDoorControlPasswordEnable() {
        return tailDoorControlPasswordEnable;
    }

    public String getTrafficUsage() {
        return trafficUsage;
    }

    public Boolean getVehicleIgnitionNotice() {
        return vehicleIgnitionNotice;
    }

    public Boolean getVehicleStallNotice() {
        return vehicleStallNotice;
    }

    public Boolean getVehicleTrajectoryHistoryViewEnable() {
        return vehicleTrajectoryHistoryViewEnable;
    }

    public Boolean getWindowControlPasswordEnable() {
        return windowControlPasswordEnable;
    }

    public Boolean getYjqdControlPasswordEnable() {
        return yjqdControlPasswordEnable;
    }

    /**
     * Setters store the argument unchanged with no validation; passing null puts a field back into
     * its unset state.
     */
    public void setAddressCompany(String addressCompany) {
        this.addressCompany = addressCompany;
    }

    public void setAddressHome(String addressHome) {
        this.addressHome = addressHome;
    }

    public void setAirConControlPasswordEnable(Boolean airConControlPasswordEnable) {
        this.airConControlPasswordEnable = airConControlPasswordEnable;
    }

    public void setAirConditionNotice(Boolean airConditionNotice) {
        this.airConditionNotice = airConditionNotice;
    }

    public void setAuthNotice(Boolean authNotice) {
        this.authNotice = authNotice;
    }

    public void setBatteryChargingNotice(Boolean batteryChargingNotice) {
        this.batteryChargingNotice = batteryChargingNotice;
    }

    /**
     * Any Integer is accepted, including zero and negative numbers, so a range such as 0 to 100
     * has to be enforced by the caller if one applies.
     */
    public void setBatteryChargingNoticeValue(Integer batteryChargingNoticeValue) {
        this.batteryChargingNoticeValue = batteryChargingNoticeValue;
    }

    public void setBatteryFixedNotice(Boolean batteryFixedNotice) {
        this.batteryFixedNotice = batteryFixedNotice;
    }

    public void setBatteryFixedNoticeValue(Integer batteryFixedNoticeValue) {
        this.batteryFixedNoticeValue = batteryFixedNoticeValue;
    }

    public void setBatteryLowNotice(Boolean batteryLowNotice) {
        this.batteryLowNotice = batteryLowNotice;
    }

    public void setBatteryLowNoticeValue(Integer batteryLowNoticeValue) {
        this.batteryLowNoticeValue = batteryLowNoticeValue;
    }

    public void setChargingControlPasswordEnable(Boolean chargingControlPasswordEnable) {
        this.chargingControlPasswordEnable = chargingControlPasswordEnable;
    }

    public void setDoorLockControlPasswordEnable(Boolean doorLockControlPasswordEnable) {
        this.doorLockControlPasswordEnable = doorLockControlPasswordEnable;
    }

    public void setElectricFenceNotice(Boolean electricFenceNotice) {
        this.electricFenceNotice = electricFenceNotice;
    }

    public void setEndChargingNotice(Boolean endChargingNotice) {
        this.endChargingNotice = endChargingNotice;
    }

    public void setFinishChargingNotice(Boolean finishChargingNotice) {
        this.finishChargingNotice = finishChargingNotice;
    }

    /**
     * Like the battery Value setters, this stores any Integer without checking it against
     * flowNotice or a range.
     */
    public void setFlowCeiling(Integer flowCeiling) {
        this.flowCeiling = flowCeiling;
    }

    public void setFlowNotice(Boolean flowNotice) {
        this.flowNotice = flowNotice;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLightControlPasswordEnable(Boolean lightControlPasswordEnable) {
        this.lightControlPasswordEnable = lightControlPasswordEnable;
    }

    public void setMycarControlPasswordEnable(Boolean mycarControlPasswordEnable) {
        this.mycarControlPasswordEnable = mycarControlPasswordEnable;
    }

    public void setOta(String ota) {
        this.ota = ota;
    }

    public void setOtaNotice(Boolean otaNotice) {
        this.otaNotice = otaNotice;
    }

    public void setSearchControlPasswordEnable(Boolean searchControlPasswordEnable) {
        this.searchControlPasswordEnable = searchControlPasswordEnable;
    }

    public void setStartChargingNotice(Boolean startChargingNotice) {
        this.startChargingNotice = startChargingNotice;
    }

    public void setSystemMessageNotce(Boolean systemMessageNotce) {
        this.systemMessageNotce = systemMessageNotce;
    }

    public void setTailDoorControlPasswordEnable(Boolean tailDoorControlPasswordEnable) {
        this.tailDoorControlPasswordEnable = tailDoorControlPasswordEnable;
    }

    public void setTrafficUsage(String trafficUsage) {
        this.trafficUsage = trafficUsage;
    }

    public void setVehicleIgnitionNotice(Boolean vehicleIgnitionNotice) {
        this.vehicleIgnitionNotice = vehicleIgnitionNotice;
    }

    public void setVehicleStallNotice(Boolean vehicleStallNotice) {
        this.vehicleStallNotice = vehicleStallNotice;
    }

    public void setVehicleTrajectoryHistoryViewEnable(Boolean vehicleTrajectoryHistoryViewEnable) {
        this.vehicleTrajectoryHistoryViewEnable = vehicleTrajectoryHistoryViewEnable;
    }

    public void setWindowControlPasswordEnable(Boolean windowControlPasswordEnable) {
        this.windowControlPasswordEnable = windowControlPasswordEnable;
    }

    /**
     * Last of the setters; every field in the class has exactly one getter and one setter, named
     * from the field with get or set in front.
     */
    public void setYjqdControlPasswordEnable(Boolean yjqdControlPasswordEnable) {
        this.yjqdControlPasswordEnable = yjqdControlPasswordEnable;
    }
}

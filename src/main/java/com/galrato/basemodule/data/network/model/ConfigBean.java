/*
 * Holds settings tied to a vin and a customerId: a control password, per-feature password
 * switches, notice switches with battery threshold values, a flow ceiling, home and company
 * addresses, and ota and trafficUsage strings. Fields fall into three kinds with different empty
 * behavior. Primitive boolean and int fields default to false and 0, Boolean wrapper fields
 * default to null, and the ota and trafficUsage getters turn null into an empty string. setOta and
 * setTrafficUsage return the instance so calls can be chained, while every other setter returns
 * void.
 */
package com.galrato.basemodule.data.network.model;

public class ConfigBean {

    /**
     * customerId and id are primitive ints, so an absent value reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int customerId;
    private int id;
    private int flowCeiling;
    private boolean flowNotice;
    private String vin;
    private String controlPassword;
    /**
     * Int values that sit beside the batteryChargingNotice, batteryLowNotice and
     * batteryFixedNotice switches declared below. They stay 0 when never set, and no range is
     * checked.
     */
    private int batteryChargingNoticeValue;
    private int batteryLowNoticeValue;
    private int batteryFixedNoticeValue;
    private boolean electricFenceNotice;
    private String addressCompany;
    private String addressHome;
    /**
     * A wrapper Boolean rather than a boolean, so the value can be null. Assigning the getter's
     * result directly to a boolean unboxes it and throws NullPointerException when it is null. The
     * same holds for otaNotice and the three charging notices below.
     */
    private Boolean authNotice;
    private Boolean otaNotice;

    /**
     * One switch per control action. Each getter returns false until it is set, so an unset flag
     * reads the same as an explicit false.
     */
    private boolean windowControlPasswordEnable;
    private boolean yjqdControlPasswordEnable;
    private boolean mycarControlPasswordEnable;
    private boolean doorLockControlPasswordEnable;
    private boolean tailDoorControlPasswordEnable;
    private boolean airConControlPasswordEnable;
    private boolean chargingControlPasswordEnable;
    private boolean searchControlPasswordEnable;
    private boolean lightControlPasswordEnable;
    private boolean vehicleTrajectoryHistoryViewEnable;
    private boolean vehicleIgnitionNotice;
    private boolean vehicleStallNotice;
    private boolean airConditionNotice;
    private boolean batteryChargingNotice;
    private boolean batteryLowNotice;
    private boolean batteryFixedNotice;
    private Boolean startChargingNotice;
    private Boolean endChargingNotice;
    private Boolean finishChargingNotice;

    private String ota;
    private String trafficUsage;

    /**
     * The explicit false matches the Java default; this class sets the field only through
     * setFirstControl.
     */
    private boolean firstControl = false;

    public boolean isFirstControl() {
        return firstControl;
    }

    public void setFirstControl(boolean firstControl) {
        this.firstControl = firstControl;
    }

    /**
     * Turns null into an empty string so callers can call String methods on the result without a
     * null check. As a result, an empty value and a missing one look the same.
     */
    public String getOta() {
        return ota == null ? "" : ota;
    }

    /**
     * Returns this so calls can be chained, for example config.setOta(a).setTrafficUsage(b).
     */
    public ConfigBean setOta(String ota) {
        this.ota = ota;
        return this;
    }

    public String getTrafficUsage() {
        return trafficUsage == null ? "" : trafficUsage;
    }

    public ConfigBean setTrafficUsage(String trafficUsage) {
        this.trafficUsage = trafficUsage;
        return this;
    }

    public Boolean getOtaNotice() {
        return otaNotice;
    }

    public void setOtaNotice(Boolean otaNotice) {
        this.otaNotice = otaNotice;
    }

    public String getAddressCompany() {
        return addressCompany;
    }

    public void setAddressCompany(String addressCompany) {
        this.addressCompany = addressCompany;
    }

    public String getAddressHome() {
        return addressHome;
    }

    public void setAddressHome(String addressHome) {
        this.addressHome = addressHome;
    }

    public Boolean getAuthNotice() {
        return authNotice;
    }

    public void setAuthNotice(Boolean authNotice) {
        this.authNotice = authNotice;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getFlowCeiling() {
        return flowCeiling;
    }

    public void setFlowCeiling(int flowCeiling) {
        this.flowCeiling = flowCeiling;
    }

    public boolean isFlowNotice() {
        return flowNotice;
    }

    public void setFlowNotice(boolean flowNotice) {
        this.flowNotice = flowNotice;
    }

    public boolean isElectricFenceNotice() {
        return electricFenceNotice;
    }

    public void setElectricFenceNotice(boolean electricFenceNotice) {
        this.electricFenceNotice = electricFenceNotice;
    }

    public boolean isWindowControlPasswordEnable() {
        return windowControlPasswordEnable;
    }

    public void setWindowControlPasswordEnable(boolean windowControlPasswordEnable) {
        this.windowControlPasswordEnable = windowControlPasswordEnable;
    }

    public boolean isYjqdControlPasswordEnable() {
        return yjqdControlPasswordEnable;
    }

    public void setYjqdControlPasswordEnable(boolean yjqdControlPasswordEnable) {
        this.yjqdControlPasswordEnable = yjqdControlPasswordEnable;
    }

    public boolean isMycarControlPasswordEnable() {
        return mycarControlPasswordEnable;
    }

    public void setMycarControlPasswordEnable(boolean mycarControlPasswordEnable) {
        this.mycarControlPasswordEnable = mycarControlPasswordEnable;
    }

    public boolean isDoorLockControlPasswordEnable() {
        return doorLockControlPasswordEnable;
    }

    public void setDoorLockControlPasswordEnable(boolean doorLockControlPasswordEnable) {
        this.doorLockControlPasswordEnable = doorLockControlPasswordEnable;
    }

    public boolean isTailDoorControlPasswordEnable() {
        return tailDoorControlPasswordEnable;
    }

    public void setTailDoorControlPasswordEnable(boolean tailDoorControlPasswordEnable) {
        this.tailDoorControlPasswordEnable = tailDoorControlPasswordEnable;
    }

    public boolean isAirConControlPasswordEnable() {
        return airConControlPasswordEnable;
    }

    public void setAirConControlPasswordEnable(boolean airConControlPasswordEnable) {
        this.airConControlPasswordEnable = airConControlPasswordEnable;
    }

    public boolean isChargingControlPasswordEnable() {
        return chargingControlPasswordEnable;
    }

    public void setChargingControlPasswordEnable(boolean chargingControlPasswordEnable) {
        this.chargingControlPasswordEnable = chargingControlPasswordEnable;
    }

    public boolean isSearchControlPasswordEnable() {
        return searchControlPasswordEnable;
    }

    public void setSearchControlPasswordEnable(boolean searchControlPasswordEnable) {
        this.searchControlPasswordEnable = searchControlPasswordEnable;
    }

    public boolean isLightControlPasswordEnable() {
        return lightControlPasswordEnable;
    }

    public void setLightControlPasswordEnable(boolean lightControlPasswordEnable) {
        this.lightControlPasswordEnable = lightControlPasswordEnable;
    }

    public boolean isVehicleTrajectoryHistoryViewEnable() {
        return vehicleTrajectoryHistoryViewEnable;
    }

    public void setVehicleTrajectoryHistoryViewEnable(boolean vehicleTrajectoryHistoryViewEnable) {
        this.vehicleTrajectoryHistoryViewEnable = vehicleTrajectoryHistoryViewEnable;
    }

    public boolean isVehicleIgnitionNotice() {
        return vehicleIgnitionNotice;
    }

    public void setVehicleIgnitionNotice(boolean vehicleIgnitionNotice) {
        this.vehicleIgnitionNotice = vehicleIgnitionNotice;
    }

    public boolean isVehicleStallNotice() {
        return vehicleStallNotice;
    }

    public void setVehicleStallNotice(boolean vehicleStallNotice) {
        this.vehicleStallNotice = vehicleStallNotice;
    }

    /**
     * Both this getter and isAirConditionNotice read airConditionNotice, so either name gives the
     * same value.
     */
    public boolean getAirConditionNotice() {
        return airConditionNotice;
    }

    public boolean isAirConditionNotice() {
        return airConditionNotice;
    }

    public void setAirConditionNotice(boolean airConditionNotice) {
        this.airConditionNotice = airConditionNotice;
    }

    public boolean isBatteryChargingNotice() {
        return batteryChargingNotice;
    }

    public void setBatteryChargingNotice(boolean batteryChargingNotice) {
        this.batteryChargingNotice = batteryChargingNotice;
    }

    public boolean isBatteryLowNotice() {
        return batteryLowNotice;
    }

    public void setBatteryLowNotice(boolean batteryLowNotice) {
        this.batteryLowNotice = batteryLowNotice;
    }

    public boolean isBatteryFixedNotice() {
        return batteryFixedNotice;
    }

    public void setBatteryFixedNotice(boolean batteryFixedNotice) {
        this.batteryFixedNotice = batteryFixedNotice;
    }

    /**
     * Returns the wrapper as stored, so the result may be null; the end and finish charging
     * getters below behave the same way.
     */
    public Boolean getStartChargingNotice() {
        return startChargingNotice;
    }

    public void setStartChargingNotice(Boolean startChargingNotice) {
        this.startChargingNotice = startChargingNotice;
    }

    public Boolean getEndChargingNotice() {
        return endChargingNotice;
    }

    public void setEndChargingNotice(Boolean endChargingNotice) {
        this.endChargingNotice = endChargingNotice;
    }

    public Boolean getFinishChargingNotice() {
        return finishChargingNotice;
    }

    public void setFinishChargingNotice(Boolean finishChargingNotice) {
        this.finishChargingNotice = finishChargingNotice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returned exactly as stored, with no null substitution, unlike getOta.
     */
    public String getControlPassword() {
        return controlPassword;
    }

    public void setControlPassword(String controlPassword) {
        this.controlPassword = controlPassword;
    }

    public int getBatteryChargingNoticeValue() {
        return batteryChargingNoticeValue;
    }

    public void setBatteryChargingNoticeValue(int batteryChargingNoticeValue) {
        this.batteryChargingNoticeValue = batteryChargingNoticeValue;
    }

    public int getBatteryLowNoticeValue() {
        return batteryLowNoticeValue;
    }

    public void setBatteryLowNoticeValue(int batteryLowNoticeValue) {
        this.batteryLowNoticeValue = batteryLowNoticeValue;
    }

    public int getBatteryFixedNoticeValue() {
        return batteryFixedNoticeValue;
    }

    public void setBatteryFixedNoticeValue(int batteryFixedNoticeValue) {
        this.batteryFixedNoticeValue = batteryFixedNoticeValue;
    }
}

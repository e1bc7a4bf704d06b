/*
 * Holds a charge-reservation request: vehicle vin, token and customer id, a repeat-cycle code,
 * start and end times split into hour and minute, seven weekday flags and an on/off switch. The
 * accessors only read and write fields, so no time range, code or weekday choice is checked here.
 * Most fields are declared after the accessors, which Java allows.
 */
package com.galrato.library.netty.message;

public class VehicleChargeReserveMessage {
    private String vin;//车辆VIN号
    private String token;
    /**
     * Held as a String here, while the other message classes hold customerId as an int, so callers
     * must convert when moving an id between them.
     */
    private String customerId;

    public int getChargingSwitch() {
        return chargingSwitch;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getEndTimeHour() {
        return endTimeHour;
    }

    public int getEndTimeMinute() {
        return endTimeMinute;
    }

    public int getFri() {
        return fri;
    }

    public int getLoop() {
        return loop;
    }

    public int getMon() {
        return mon;
    }

    public int getSat() {
        return sat;
    }

    public int getStartTimeHour() {
        return startTimeHour;
    }

    public int getStartTimeMinute() {
        return startTimeMinute;
    }

    public int getSun() {
        return sun;
    }

    public int getThur() {
        return thur;
    }

    public String getToken() {
        return token;
    }

    public int getTue() {
        return tue;
    }

    public String getVin() {
        return vin;
    }

    public int getWed() {
        return wed;
    }

    public void setChargingSwitch(int chargingSwitch) {
        this.chargingSwitch = chargingSwitch;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndTimeHour(int endTimeHour) {
        this.endTimeHour = endTimeHour;
    }

    public void setEndTimeMinute(int endTimeMinute) {
        this.endTimeMinute = endTimeMinute;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public void setStartTimeHour(int startTimeHour) {
        this.startTimeHour = startTimeHour;
    }

    public void setStartTimeMinute(int startTimeMinute) {
        this.startTimeMinute = startTimeMinute;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public void setThur(int thur) {
        this.thur = thur;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTue(int tue) {
        this.tue = tue;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWed(int wed) {
        this.wed = wed;
    }

    /**
     * Unset reads 0, the no-reservation code, so a newly built message describes no reservation
     * until setLoop is called.
     */
    private int loop;//预约重复周期类型  0代表没预约  1：一次性，2：每天，3：周一 ~ 周五，4：自定义 5 充电

    /**
     * Times are split into hour and minute ints with no range check; a window from 23:15 to 06:00
     * is sent as 23, 15, 6 and 0, and nothing here rejects an end earlier than the start.
     */
    private int startTimeHour;//启动时间——小时
    private int startTimeMinute;//启动时间——分钟
    private int endTimeHour;//结束时间——小时
    private int endTimeMinute;//结束时间——分钟

    /**
     * Unlike the vehicle-info reply, this class has a Saturday flag, and here sat means Saturday.
     */
    private int sun;//周日
    private int mon;//周一
    private int tue;//周二
    private int wed;//周三
    private int thur;//周四
    private int fri;//周五
    private int sat;//周六

    /**
     * Defaults to 0, the closed code, so an unset message carries the reservation as off.
     */
    private int chargingSwitch;//开关 0 预约关闭  1 预约开启
}

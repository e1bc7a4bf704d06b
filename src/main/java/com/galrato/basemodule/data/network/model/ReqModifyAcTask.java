/*
 * Has the same fields as the create request, plus a task id naming the reservation to change and a
 * switchStatus flag. All of them are set by one eight-argument constructor. Strings and ints pass
 * through with no checks, so format and range are left to the caller.
 */
package com.galrato.basemodule.data.network.model;

/**
 * 修改预约用车请求对象
 */
public class ReqModifyAcTask {
    private String vin;
    private String taskId;
    private String reservationTime;
    private int duration;
    private int temperature;
    private int airVolume;
    private String dayOfWeek;
    private boolean switchStatus;

    /**
     * Parameters follow field order. The three adjacent ints duration, temperature and airVolume
     * can be swapped without a compile error, and so can the adjacent Strings taskId and
     * reservationTime.
     */
    public ReqModifyAcTask(String vin, String taskId, String reservationTime, int duration, int temperature, int airVolume, String dayOfWeek, boolean switchStatus) {
        this.vin = vin;
        this.taskId = taskId;
        this.reservationTime = reservationTime;
        this.duration = duration;
        this.temperature = temperature;
        this.airVolume = airVolume;
        this.dayOfWeek = dayOfWeek;
        this.switchStatus = switchStatus;
    }

    public int getAirVolume() {
        return airVolume;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public int getDuration() {
        return duration;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    /**
     * Reader for taskId, the field that setTaskId writes and the constructor's second argument
     * fills.
     */
    public String getTaskIdId() {
        return taskId;
    }

    public int getTemperature() {
        return temperature;
    }

    public String getVin() {
        return vin;
    }

    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public void setAirVolume(int airVolume) {
        this.airVolume = airVolume;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

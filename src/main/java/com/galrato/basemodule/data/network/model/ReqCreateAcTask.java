/*
 * Carries one reservation for a vehicle: the VIN, start time, duration, temperature, air volume
 * and weekdays, all set by one six-argument constructor. Time and weekdays are kept as Strings and
 * the other three values as ints. Nothing checks a range or format, so whatever the caller passes
 * is stored unchanged.
 */
package com.galrato.basemodule.data.network.model;

/**
 * 预约用车请求对象
 */
public class ReqCreateAcTask {
    private String vin;
    private String reservationTime;
    private int duration;
    private int temperature;
    private int airVolume;
    private String dayOfWeek;


    /**
     * Parameters map one to one onto the fields in declaration order. Duration, temperature and
     * airVolume are all ints, so swapping two of them still compiles, and call sites must keep
     * this order.
     */
    public ReqCreateAcTask(String vin, String reservationTime, int duration, int temperature, int airVolume, String dayOfWeek) {
        this.vin = vin;
        this.reservationTime = reservationTime;
        this.duration = duration;
        this.temperature = temperature;
        this.airVolume = airVolume;
        this.dayOfWeek = dayOfWeek;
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

    public int getTemperature() {
        return temperature;
    }

    public String getVin() {
        return vin;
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

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Carries one day's driving statistics for a vin: mileage, driving time, average and maximum
 * speed, energy, useSoc and aveUseSoc values, a use count, a fatigue count, peak and night minutes
 * and scales, and a rank. Every member is a plain field with a getter and a setter. Nothing is
 * computed, validated or converted here, so units and ranges are whatever the data source
 * supplied.
 */
package com.galrato.basemodule.data.network.model;

public class AnalysisDayBean {

    /**
     * Kept as a double, unlike most counters here, so fractional values survive; speedMax and
     * aveUseSoc are doubles as well.
     */
    private double aveSpeed;
    private int energy;
    private int peakScale;
    private int fatigueCount;
    private int nightMin;
    private int useSoc;
    private int nightScale;
    private int rank;
    private int peakMin;
    private int drivingTime;
    private int drivingMileage;
    private String vin;
    private double speedMax;
    private int useCount;
    private double aveUseSoc;
    /**
     * Held as a String rather than a number, so callers show it as given and must parse it before
     * doing any arithmetic. The rank field beside it is an int.
     */
    private String rankPercent;

    public double getAveSpeed() {
        return aveSpeed;
    }

    public double getAveUseSoc() {
        return aveUseSoc;
    }

    public int getDrivingMileage() {
        return drivingMileage;
    }

    public int getDrivingTime() {
        return drivingTime;
    }

    public int getEnergy() {
        return energy;
    }

    public int getFatigueCount() {
        return fatigueCount;
    }

    public int getNightMin() {
        return nightMin;
    }

    public int getNightScale() {
        return nightScale;
    }

    public int getPeakMin() {
        return peakMin;
    }

    public int getPeakScale() {
        return peakScale;
    }

    public int getRank() {
        return rank;
    }

    public String getRankPercent() {
        return rankPercent;
    }

    public double getSpeedMax() {
        return speedMax;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getUseSoc() {
        return useSoc;
    }

    public String getVin() {
        return vin;
    }

    public void setAveSpeed(double aveSpeed) {
        this.aveSpeed = aveSpeed;
    }

    public void setAveUseSoc(double aveUseSoc) {
        this.aveUseSoc = aveUseSoc;
    }

    public void setDrivingMileage(int drivingMileage) {
        this.drivingMileage = drivingMileage;
    }

    public void setDrivingTime(int drivingTime) {
        this.drivingTime = drivingTime;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setFatigueCount(int fatigueCount) {
        this.fatigueCount = fatigueCount;
    }

    public void setNightMin(int nightMin) {
        this.nightMin = nightMin;
    }

    public void setNightScale(int nightScale) {
        this.nightScale = nightScale;
    }

    public void setPeakMin(int peakMin) {
        this.peakMin = peakMin;
    }

    public void setPeakScale(int peakScale) {
        this.peakScale = peakScale;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankPercent(String rankPercent) {
        this.rankPercent = rankPercent;
    }

    public void setSpeedMax(double speedMax) {
        this.speedMax = speedMax;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setUseSoc(int useSoc) {
        this.useSoc = useSoc;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

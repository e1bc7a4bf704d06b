/*
 * Holds a track summary: an int driveSize, a double mileage and a long duration. Each is a plain
 * field with a getter and a setter and no conversion.
 */
package com.galrato.basemodule.data.network.model;

public class CountTrackBean {

    private int driveSize;
    private double mileage;
    private long duration;


    public int getDriveSize() {
        return driveSize;
    }

    public long getDuration() {
        return duration;
    }

    public double getMileage() {
        return mileage;
    }

    public void setDriveSize(int driveSize) {
        this.driveSize = driveSize;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }
}

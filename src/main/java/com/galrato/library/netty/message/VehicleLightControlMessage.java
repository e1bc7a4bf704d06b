/*
 * Carries a lighting request for one vehicle: vin, token, customer id and one int per lamp group,
 * from all lamps to the reading lamp. Getters and setters read and write fields with no checks,
 * and the fields are declared after them, which Java allows. The class defines no codes, so the
 * meaning of each int is left to the code that builds and reads it.
 */
package com.galrato.library.netty.message;

public class VehicleLightControlMessage {
    public int getAllLamp() {
        return allLamp;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDoubleFlash() {
        return doubleFlash;
    }

    public int getFrontFogLamp() {
        return frontFogLamp;
    }

    public int getHighBeam() {
        return highBeam;
    }

    public int getLeftTurningLamp() {
        return leftTurningLamp;
    }

    public int getLowBeam() {
        return lowBeam;
    }

    public int getParkingLamp() {
        return parkingLamp;
    }

    public int getReadingLamp() {
        return readingLamp;
    }

    public int getRearFogLamp() {
        return rearFogLamp;
    }

    public int getRightTurningLamp() {
        return rightTurningLamp;
    }

    public int getTailLamp() {
        return tailLamp;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public void setAllLamp(int allLamp) {
        this.allLamp = allLamp;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDoubleFlash(int doubleFlash) {
        this.doubleFlash = doubleFlash;
    }

    public void setFrontFogLamp(int frontFogLamp) {
        this.frontFogLamp = frontFogLamp;
    }

    public void setHighBeam(int highBeam) {
        this.highBeam = highBeam;
    }

    public void setLeftTurningLamp(int leftTurningLamp) {
        this.leftTurningLamp = leftTurningLamp;
    }

    public void setLowBeam(int lowBeam) {
        this.lowBeam = lowBeam;
    }

    public void setParkingLamp(int parkingLamp) {
        this.parkingLamp = parkingLamp;
    }

    public void setReadingLamp(int readingLamp) {
        this.readingLamp = readingLamp;
    }

    public void setRearFogLamp(int rearFogLamp) {
        this.rearFogLamp = rearFogLamp;
    }

    public void setRightTurningLamp(int rightTurningLamp) {
        this.rightTurningLamp = rightTurningLamp;
    }

    public void setTailLamp(int tailLamp) {
        this.tailLamp = tailLamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    private String vin;
    private String token;
    private int customerId;

    /**
     * Held alongside the single lamp fields; nothing here derives it from them or sets them from
     * it, so a message can carry values for both.
     */
    private int allLamp; //全车灯光
    private int tailLamp; //尾灯
    private int parkingLamp; //示廓灯
    private int lowBeam; //近光
    /**
     * Beam fields here are ints, while the vehicle-info reply reports the same beams as strings.
     */
    private int highBeam; //远光
    private int frontFogLamp; //前雾灯
    private int rearFogLamp; //后雾灯
    private int leftTurningLamp; //左转向灯
    private int rightTurningLamp; //右转向灯
    /**
     * All eleven lamp fields default to 0 when not set.
     */
    private int doubleFlash; //双闪
    private int readingLamp; //阅读灯
}

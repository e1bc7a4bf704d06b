/*
 * Mutable carrier for a lock command. The customer id and token identify the requester and the VIN
 * identifies the vehicle. The rest is one int per lock target: the whole cabin, the four doors as
 * a group, each of the four doors and the tail door. Values only pass in through setters and out
 * through getters, with no validation and no rule linking fields. Unset ints read back as 0 and
 * unset strings as null.
 */
package com.galrato.library.netty.message;

/**
 * 车锁控制信息，包含整车和四门锁定/解锁，左前门/左后门/右前门/右后门/尾门。
 */
public class VehicleLockControlMessage {
    /** 用户id */
    private int customerId;
    /** 用户凭证 */
    private String token;
    /** 车架号（vin码） */
    private String vin;
    /** 整车锁定/解锁 */
    private int cabinLock;
    /** 四门锁定/解锁 */
    private int fourDoorLock;
    /** 左前门锁定/解锁 */
    private int leftFrontDoorLock;
    /** 左后门锁定/解锁 */
    private int leftRearDoorLock;
    /** 右前门锁定/解锁 */
    private int rightFrontDoorLock;
    /** 右后门锁定/解锁 */
    private int rightRearDoorLock;
    /** 尾门锁定/解锁 */
    private int tailDoorLock;

    /**
     * The cabin value is read on its own; nothing here keeps it consistent with the four-door or
     * per-door fields.
     */
    public int getCabinLock() {
        return cabinLock;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getFourDoorLock() {
        return fourDoorLock;
    }

    public int getLeftFrontDoorLock() {
        return leftFrontDoorLock;
    }

    public int getLeftRearDoorLock() {
        return leftRearDoorLock;
    }

    public int getRightFrontDoorLock() {
        return rightFrontDoorLock;
    }

    public int getRightRearDoorLock() {
        return rightRearDoorLock;
    }

    public int getTailDoorLock() {
        return tailDoorLock;
    }

    /**
     * Returns the credential exactly as stored; the class defines no toString, so the inherited
     * Object version prints only class name and hash, not the token.
     */
    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public void setCabinLock(int cabinLock) {
        this.cabinLock = cabinLock;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setFourDoorLock(int fourDoorLock) {
        this.fourDoorLock = fourDoorLock;
    }

    public void setLeftFrontDoorLock(int leftFrontDoorLock) {
        this.leftFrontDoorLock = leftFrontDoorLock;
    }

    public void setLeftRearDoorLock(int leftRearDoorLock) {
        this.leftRearDoorLock = leftRearDoorLock;
    }

    public void setRightFrontDoorLock(int rightFrontDoorLock) {
        this.rightFrontDoorLock = rightFrontDoorLock;
    }

    public void setRightRearDoorLock(int rightRearDoorLock) {
        this.rightRearDoorLock = rightRearDoorLock;
    }

    public void setTailDoorLock(int tailDoorLock) {
        this.tailDoorLock = tailDoorLock;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The VIN is stored as given; null or empty values are accepted without any check.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * A plain mutable holder of seventeen int status values, each with one getter and one setter, all
 * printed by toString. It does no parsing or checking itself, so the code that fills it decides
 * what each number means. Any field never set reads as 0, which cannot be told apart from a
 * reported 0.
 */
package com.quariria.key.config.vehicle;

/**
 * The vehicle's door, lock, trunk, start, lamp and handbrake states as the car reports them.
 */
public class VehicleStatusInfo {
    /**
     * State of each of the four doors, one int per door, in the order driver, passenger, left rear
     * and right rear.
     */
    private int drivingDoorState;
    private int passengerDoorState;
    private int leftRearDoorState;
    private int rightRearDoorState;
    /**
     * Lock states are separate fields from the door states above, in the same door order, so a
     * caller reads the two groups independently.
     */
    private int drivingDoorLockState;
    private int passengerDoorLockState;
    private int leftRearDoorLockState;
    private int rightRearDoorLockState;
    /**
     * The trunk and the car's start state are single values for the whole vehicle.
     */
    private int trunkState;
    private int carStartState;
    /**
     * Only the position lamp field carries the State suffix. The other five lamp fields and the
     * handbrake field hold the same kind of int without the suffix, and their accessors follow the
     * field names exactly.
     */
    private int carPositionLampState;
    private int carFrontFogLamp;
    private int carRearFogLamp;
    private int carHighLamp;
    private int carDippedLamp;
    private int carCorneringLamp;
    private int carHandbrake;

    public int getDrivingDoorState() {
        return drivingDoorState;
    }

    /**
     * Every setter stores its value as given, with no range check. A negative or unexpected code
     * is kept and returned by the getter, and toString prints it unchanged.
     */
    public void setDrivingDoorState(int drivingDoorState) {
        this.drivingDoorState = drivingDoorState;
    }

    public int getPassengerDoorState() {
        return passengerDoorState;
    }

    public void setPassengerDoorState(int passengerDoorState) {
        this.passengerDoorState = passengerDoorState;
    }

    public int getLeftRearDoorState() {
        return leftRearDoorState;
    }

    public void setLeftRearDoorState(int leftRearDoorState) {
        this.leftRearDoorState = leftRearDoorState;
    }

    public int getRightRearDoorState() {
        return rightRearDoorState;
    }

    public void setRightRearDoorState(int rightRearDoorState) {
        this.rightRearDoorState = rightRearDoorState;
    }

    public int getDrivingDoorLockState() {
        return drivingDoorLockState;
    }

    public void setDrivingDoorLockState(int drivingDoorLockState) {
        this.drivingDoorLockState = drivingDoorLockState;
    }

    public int getPassengerDoorLockState() {
        return passengerDoorLockState;
    }

    public void setPassengerDoorLockState(int passengerDoorLockState) {
        this.passengerDoorLockState = passengerDoorLockState;
    }

    public int getLeftRearDoorLockState() {
        return leftRearDoorLockState;
    }

    public void setLeftRearDoorLockState(int leftRearDoorLockState) {
        this.leftRearDoorLockState = leftRearDoorLockState;
    }

    public int getRightRearDoorLockState() {
        return rightRearDoorLockState;
    }

    public void setRightRearDoorLockState(int rightRearDoorLockState) {
        this.rightRearDoorLockState = rightRearDoorLockState;
    }

    public int getTrunkState() {
        return trunkState;
    }

    public void setTrunkState(int trunkState) {
        this.trunkState = trunkState;
    }

    public int getCarStartState() {
        return carStartState;
    }

    public void setCarStartState(int carStartState) {
        this.carStartState = carStartState;
    }

    public int getCarPositionLampState() {
        return carPositionLampState;
    }

    public void setCarPositionLampState(int carPositionLampState) {
        this.carPositionLampState = carPositionLampState;
    }

    public int getCarFrontFogLamp() {
        return carFrontFogLamp;
    }

    public void setCarFrontFogLamp(int carFrontFogLamp) {
        this.carFrontFogLamp = carFrontFogLamp;
    }

    public int getCarRearFogLamp() {
        return carRearFogLamp;
    }

    public void setCarRearFogLamp(int carRearFogLamp) {
        this.carRearFogLamp = carRearFogLamp;
    }

    public int getCarHighLamp() {
        return carHighLamp;
    }

    public void setCarHighLamp(int carHighLamp) {
        this.carHighLamp = carHighLamp;
    }

    public int getCarDippedLamp() {
        return carDippedLamp;
    }

    public void setCarDippedLamp(int carDippedLamp) {
        this.carDippedLamp = carDippedLamp;
    }

    public int getCarCorneringLamp() {
        return carCorneringLamp;
    }

    public void setCarCorneringLamp(int carCorneringLamp) {
        this.carCorneringLamp = carCorneringLamp;
    }

    public int getCarHandbrake() {
        return carHandbrake;
    }

    public void setCarHandbrake(int carHandbrake) {
        this.carHandbrake = carHandbrake;
    }

    /**
     * Lists every field in declaration order as name=value. A fresh instance prints all seventeen
     * as 0, from "VehicleStatusInfo{drivingDoorState=0" through ", carHandbrake=0}".
     */
    @Override
    public String toString() {
        // The text is built by plain concatenation. A new field needs its own getter, setter and
        // an entry here, or it is left out of the printed form.
        return "VehicleStatusInfo{"
                + "drivingDoorState=" + drivingDoorState
                + ", passengerDoorState=" + passengerDoorState
                + ", leftRearDoorState=" + leftRearDoorState
                + ", rightRearDoorState=" + rightRearDoorState
                + ", drivingDoorLockState=" + drivingDoorLockState
                + ", passengerDoorLockState=" + passengerDoorLockState
                + ", leftRearDoorLockState=" + leftRearDoorLockState
                + ", rightRearDoorLockState=" + rightRearDoorLockState
                + ", trunkState=" + trunkState
                + ", carStartState=" + carStartState
                + ", carPositionLampState=" + carPositionLampState
                + ", carFrontFogLamp=" + carFrontFogLamp
                + ", carRearFogLamp=" + carRearFogLamp
                + ", carHighLamp=" + carHighLamp
                + ", carDippedLamp=" + carDippedLamp
                + ", carCorneringLamp=" + carCorneringLamp
                + ", carHandbrake=" + carHandbrake
                + "}";
    }
}

/*
 * Decodes the parking exit reason from byte 8 of a vehicle frame and reports it as a park stop.
 * parseParkTerminate first sets every reason flag from the low five bits of that byte, then
 * processResult turns the flag that is set into an exception with a code from 10039 to 10065. The
 * callback fires only if ParkStateManager has no terminate state yet, and state 10 is added just
 * before it. The flags are instance state that each frame rewrites, so parsing must run before
 * processing.
 */
package com.quariria.key.park.business.receiver.parser;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.business.exception.QuaririaParkException;
import com.quariria.key.park.business.receiver.parser.callback.ParseVehicleInfoCallback;
import com.quariria.key.park.business.state.ParkStateManager;

import java.util.ArrayList;
import java.util.List;

public class ParseTerminateInfo {
    /**
     * Each flag records whether the latest exit code equals one reason value. The values are
     * distinct, so at most one flag is true after a parse.
     */
    private boolean RecoverTimsOverFlow = false;
    private boolean accOrAebActivate = false;
    private boolean cancelByApp = false;
    private boolean doorHasLocked = false;
    private boolean doorHasOpen = false;
    private boolean driverGearIntervention = false;
    private boolean epbApply = false;
    private boolean externalECUActive = false;
    private boolean externalECUFailure = false;
    private boolean gasPedalIntervention = false;
    private boolean gearInterrupt = false;
    private boolean luggageDoorOpen = false;
    private boolean mobileAbnormal = false;
    private boolean mobileLowBattery = false;
    private boolean moveTimesOverFlow = false;
    private boolean parkSystemFailure = false;
    private boolean parkTimeOverFlow = false;
    private boolean parkingSpaceLimit = false;
    private boolean reqQuitOtherReason = false;
    private boolean reqQuitSurroundView = false;
    private boolean sbmAbnormal = false;
    private boolean speedTooHigh = false;
    private boolean steeringWheelHandsOn = false;
    private boolean tjaOrHwaActivate = false;
    private boolean trajectoryDeviation = false;
    private boolean unSafeBehavior = false;
    private boolean vehicleBlock = false;


    /**
     * Needs a frame of at least 9 bytes. The 0x1f mask drops the top three bits, and with them any
     * sign extension of the Java byte, leaving a value from 0 to 31. For example, data[8] = 0xE3
     * gives 0x03, which sets only speedTooHigh. Every flag is assigned on each call, so no reason
     * from an earlier frame survives.
     */
    private void parseVehicleInfo(byte[] data) {
        int park_exit_mode = data[8] & 0x1f;

        externalECUFailure = park_exit_mode == 0x01;
        parkSystemFailure = park_exit_mode == 0x02;
        speedTooHigh = park_exit_mode == 0x03;
        parkTimeOverFlow = park_exit_mode == 0x04;
        moveTimesOverFlow = park_exit_mode == 0x05;
        RecoverTimsOverFlow = park_exit_mode == 0x06;
        gasPedalIntervention = park_exit_mode == 0x07;
        driverGearIntervention = park_exit_mode == 0x08;
        externalECUActive = park_exit_mode == 0x09;
        reqQuitOtherReason = park_exit_mode == 0x0A;
        trajectoryDeviation = park_exit_mode == 0x0B;
        accOrAebActivate = park_exit_mode == 0x0C;
        parkingSpaceLimit = park_exit_mode == 0x0D;
        // Exit values 0x00, 0x0E, 0x0F, 0x16 and 0x1C match no flag, so processResult adds nothing
        // and fires no callback for them.
        doorHasOpen = park_exit_mode == 0x10;
        epbApply = park_exit_mode == 0x11;
        vehicleBlock = park_exit_mode == 0x12;
        gearInterrupt = park_exit_mode == 0x13;
        luggageDoorOpen = park_exit_mode == 0x14;
        steeringWheelHandsOn = park_exit_mode == 0x15;
        reqQuitSurroundView = park_exit_mode == 0x17;
        cancelByApp = park_exit_mode == 0x18;
        doorHasLocked = park_exit_mode == 0x19;
        sbmAbnormal = park_exit_mode == 0x1A;
        mobileAbnormal = park_exit_mode == 0x1B;
        unSafeBehavior = park_exit_mode == 0x1D;
        tjaOrHwaActivate = park_exit_mode == 0x1E;
        mobileLowBattery = park_exit_mode == 0x1F;
    }


    /**
     * At most one flag is set, so the list holds zero or one exception, which is why its capacity
     * is 1. The codes follow the order of the flags. An exit code of 0x03 gives 10041, and 0x10
     * gives 10052.
     */
    private void processResult(ParseVehicleInfoCallback callback) {
        List<QuaririaException> result = new ArrayList<>(1);
        if (externalECUFailure) {
            result.add(QuaririaParkException.toQuaririaException(10039));
        }
        if (parkSystemFailure) {
            result.add(QuaririaParkException.toQuaririaException(10040));
        }
        if (speedTooHigh) {
            result.add(QuaririaParkException.toQuaririaException(10041));
        }
        if (parkTimeOverFlow) {
            result.add(QuaririaParkException.toQuaririaException(10042));
        }
        if (moveTimesOverFlow) {
            result.add(QuaririaParkException.toQuaririaException(10043));
        }
        if (RecoverTimsOverFlow) {
            result.add(QuaririaParkException.toQuaririaException(10044));
        }
        if (gasPedalIntervention) {
            result.add(QuaririaParkException.toQuaririaException(10045));
        }
        if (driverGearIntervention) {
            result.add(QuaririaParkException.toQuaririaException(10046));
        }
        if (externalECUActive) {
            result.add(QuaririaParkException.toQuaririaException(10047));
        }
        if (reqQuitOtherReason) {
            result.add(QuaririaParkException.toQuaririaException(10048));
        }
        if (trajectoryDeviation) {
            result.add(QuaririaParkException.toQuaririaException(10049));
        }
        if (accOrAebActivate) {
            result.add(QuaririaParkException.toQuaririaException(10050));
        }
        if (parkingSpaceLimit) {
            result.add(QuaririaParkException.toQuaririaException(10051));
        }
        if (doorHasOpen) {
            result.add(QuaririaParkException.toQuaririaException(10052));
        }
        if (epbApply) {
            result.add(QuaririaParkException.toQuaririaException(10053));
        }
        if (vehicleBlock) {
            result.add(QuaririaParkException.toQuaririaException(10054));
        }
        if (gearInterrupt) {
            result.add(QuaririaParkException.toQuaririaException(10055));
        }
        if (luggageDoorOpen) {
            result.add(QuaririaParkException.toQuaririaException(10056));
        }
        if (steeringWheelHandsOn) {
            result.add(QuaririaParkException.toQuaririaException(10057));
        }
        if (reqQuitSurroundView) {
            result.add(QuaririaParkException.toQuaririaException(10058));
        }
        if (cancelByApp) {
            result.add(QuaririaParkException.toQuaririaException(10059));
        }
        if (doorHasLocked) {
            result.add(QuaririaParkException.toQuaririaException(10060));
        }
        // Code 10061 is also the one VehicleInfoParser reports for an RPA failure or switch-off. A
        // listener cannot tell these two sources apart by code alone.
        if (sbmAbnormal) {
            result.add(QuaririaParkException.toQuaririaException(10061));
        }
        if (mobileAbnormal) {
            result.add(QuaririaParkException.toQuaririaException(10062));
        }
        if (unSafeBehavior) {
            result.add(QuaririaParkException.toQuaririaException(10063));
        }
        if (tjaOrHwaActivate) {
            result.add(QuaririaParkException.toQuaririaException(10064));
        }
        if (mobileLowBattery) {
            result.add(QuaririaParkException.toQuaririaException(10065));
        }

        // A frame with no matching reason never reaches ParkStateManager. Otherwise, state 10 is
        // added before onParkStop runs, so the state is already recorded while the listener
        // handles the stop.
        if (result.size() > 0 && ParkStateManager.getInstance().noParkTerminateState()) {
            LogUtils.i(this, "泊车过程中收到了泊车终止的信号");
            ParkStateManager.getInstance().addParkState(10);
            callback.onParkStop(result);
        }
    }

    /**
     * Runs the two steps in this order because processResult only reads the flags that
     * parseVehicleInfo has just written.
     */
    public void parseParkTerminate(byte[] parkInfo, ParseVehicleInfoCallback callback) {
        parseVehicleInfo(parkInfo);
        processResult(callback);
    }
}

/*
 * Routes each vehicle frame through a fixed order of decoders and state checks. The order is
 * vehicle config, guidance start, engine start, self-check data and park start or end. Interrupt
 * and terminate run next, but only while ParkStateManager reports an effective touch state, and
 * the RPA exception check runs last. All events go to one callback. The ParkStateManager singleton
 * both gates the one-time events and records that they have fired. lastApaStatus carries the APA
 * status from one frame to the next, and reset clears it.
 */
package com.quariria.key.park.business.receiver.parser;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.business.config.QuaririaParkConfig;
import com.quariria.key.park.business.exception.QuaririaParkException;
import com.quariria.key.park.business.receiver.parser.callback.ParseVehicleInfoCallback;
import com.quariria.key.park.business.state.ParkStateManager;

import java.util.ArrayList;
import java.util.List;

public class VehicleInfoParser {
    private final ParseInterruptInfo parseInterruptInfo;
    private final ParseTerminateInfo parseTerminateInfo;
    private final ParseParkStartAndEnd startAndEndParse;

    private ParseParkSelfCheck parseParkSelfCheck;

    /**
     * -1 means no frame has been seen yet. It is neither 2 nor 3, so the first frame can never
     * count as a switch-off or failure.
     */
    private int lastApaStatus = -1;


    /**
     * Reads bits 4 to 6 of byte 7, a value from 0 to 7. It returns true only when the status moves
     * from 2 or 3 to 0 or 5, for example 3 then 5. On true it keeps the old value, so a following
     * frame with 0 or 5 still returns true.
     */
    private boolean isRpaOffOrFailures(byte[] data) {
        int apaStatus = (data[7] >> 4) & 0x07;
        if ((lastApaStatus == 2 || lastApaStatus == 3) && (apaStatus == 0 || apaStatus == 5)) {
            // Function Failure  or   Function OFF
            return true;
        } else {
            lastApaStatus = apaStatus;
            return false;
        }
    }

    private boolean isRpaStop(byte[] data) {
        // Uses the same low nibble of byte 9 that processSelectDirection compares with 0x0E.
        int guidance_fail = data[9] & 0xF;
        return guidance_fail == 0x0B;
    }

    private void processApaStatus(byte[] data, ParseVehicleInfoCallback callback) {
        // Guidance start is reported once. State 16 is added before the callback runs, and only
        // while noGuidanceState holds.
        if (ParkStatusHelper.getInstance().isApaGuidanceActiveState(data) && ParkStateManager.getInstance().noGuidanceState()) {
            LogUtils.i(this, "到了画圈阶段，开始监控电源状态");
            ParkStateManager.getInstance().addParkState(16);
            callback.onStartGuidance();
        }
    }

    private void processParkInterrupt(byte[] data, ParseVehicleInfoCallback callback) {
        parseInterruptInfo.parseParkInterrupt(data, callback);
    }


    private void processParkStartAndEndComplete(byte[] data, ParseVehicleInfoCallback callback) {
        startAndEndParse.parseParkModel(data, callback);
    }


    private void processParkTerminate(byte[] data, ParseVehicleInfoCallback callback) {
        parseTerminateInfo.parseParkTerminate(data, callback);
    }


    private void processRpaException(byte[] data, ParseVehicleInfoCallback callback) {
        // Short-circuit evaluation means that when isRpaStop is true, isRpaOffOrFailures is not
        // called. lastApaStatus is then not updated for that frame.
        if (!(isRpaStop(data) || isRpaOffOrFailures(data))) {
            return;
        }

        // All five states must be absent. State 17 is added before either callback runs.
        if (ParkStateManager.getInstance().noParkOutCompleteState() && ParkStateManager.getInstance().noParkInCompleteWarningState() && ParkStateManager.getInstance().noFunctionOffState() && ParkStateManager.getInstance().noSelfCheckStopState() && ParkStateManager.getInstance().noParkTerminateState()) {

            ParkStateManager.getInstance().addParkState(17);
            // isRpaStop only reads the frame, so calling it again gives the same answer as the
            // guard above.
            if (isRpaStop(data)) {
                LogUtils.i(this, "SDK收到了Function Off");
                callback.onRpaTerminal();
            } else {
                LogUtils.i(this, "SDK收到了Rpa Failure Or Off");
                List<QuaririaException> exceptions = new ArrayList<>(1);
                exceptions.add(QuaririaParkException.toQuaririaException(10061));
                callback.onParkStop(exceptions);
            }
        }
    }

    private void processSelectDirection(byte[] data, ParseVehicleInfoCallback callback) {
        // Engine start needs three things: no park direction in the frame, a low nibble of 0x0E in
        // byte 9, and no engine-start state yet. State 14 then marks it as reported.
        int apaEngineStart = data[9] & 0xF;
        if (ParkStatusHelper.getInstance().noParkDirection(data) && apaEngineStart == 0x0E && ParkStateManager.getInstance().noEngineStartState()) {
            ParkStateManager.getInstance().addParkState(14);
            callback.onEngineStart();
        }
    }

    private void processSelfCheckUpdateData(byte[] data) {
        parseParkSelfCheck.updateVehicleInfo(data);
    }

    private void processVehicleConfig(byte[] data, ParseVehicleInfoCallback callback) {
        QuaririaParkConfig config = new QuaririaParkConfig();

        // Bit 4 of byte 6 gives a press type of 0 or 1; for example, 0x10 gives 1. A new config is
        // sent on every frame.
        config.setPressType((data[6] >> 4) & 0x01);

        callback.onReceiveVehicleConfig(config);
    }

    public VehicleInfoParser() {
        parseParkSelfCheck = new ParseParkSelfCheck();
        parseInterruptInfo = new ParseInterruptInfo();
        parseTerminateInfo = new ParseTerminateInfo();
        startAndEndParse = new ParseParkStartAndEnd();
    }

    public void parseVehicleInfo(byte[] parkInfo, ParseVehicleInfoCallback callback) {
        processVehicleConfig(parkInfo, callback);
        processApaStatus(parkInfo, callback);
        processSelectDirection(parkInfo, callback);
        processSelfCheckUpdateData(parkInfo);
        processParkStartAndEndComplete(parkInfo, callback);
        // Interrupt and terminate parsing are skipped entirely without an effective touch state,
        // so those signals are dropped rather than kept for later.
        if (ParkStateManager.getInstance().hasEffectiveTouchState()) {
            processParkInterrupt(parkInfo, callback);
            processParkTerminate(parkInfo, callback);
        }
        processRpaException(parkInfo, callback);
    }

    /**
     * Only the self-check parser is replaced. The interrupt, terminate and start/end parsers keep
     * their instances.
     */
    public void reset() {
        lastApaStatus = -1;
        parseParkSelfCheck = new ParseParkSelfCheck();
    }

    /**
     * Goes to whichever ParseParkSelfCheck is current, so a reset in between replaces the instance
     * this call reached.
     */
    public void startSelfCheck(ParseVehicleInfoCallback callback) {
        parseParkSelfCheck.startSelfCheck(callback);
    }

    public void stopSelfCheck() {
        parseParkSelfCheck.stopSelfCheck();
    }
}

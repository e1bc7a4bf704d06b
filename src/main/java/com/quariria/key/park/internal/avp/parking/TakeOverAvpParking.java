/*
 * Runs one automated valet parking session for a vehicle as a state machine over STATE, driven by
 * API calls (takeover, start, pause, cancel) and by vehicle status frames. onReceiveParkingInfo
 * parses each frame and hands it to the process steps in a fixed order, and each step acts only
 * while the state sits in its own ordinal window. Every ending path sets AVP_FINISH first and then
 * schedules a delayed reset through onPendingFinish. That reset clears the counters, resets the
 * inherited handlers and tells the callback the session is over. Frames and challenges that arrive
 * in AVP_STATE_INITIAL or AVP_FINISH are dropped.
 */
package com.quariria.key.park.internal.avp.parking;

import com.google.gson.Gson;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.park.avp.callback.AvpResponse;
import com.quariria.key.park.internal.avp.exception.QuaririaAvpErrorCode;
import com.quariria.key.park.internal.avp.subbusiness.AvpChallengeAnswer;
import com.quariria.key.park.internal.avp.subbusiness.AvpSDKDataSender;
import com.quariria.key.park.internal.avp.subbusiness.VehicleInfoParser;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpParkingInfo;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpVehicleStatus;
import com.quariria.key.park.internal.avp.subbusiness.constant.AvpStatus;
import com.quariria.key.tools.ByteTools;

import java.util.Timer;
import java.util.TimerTask;

public class TakeOverAvpParking extends AvpParking {
    private static final String TAG = "TakeOverAvpParking";
    /**
     * Answers vehicle challenges only while a session is between takeover and finish, as gated in
     * onReceiveVehicleChallengeInfo.
     */
    private final AvpChallengeAnswer avpChallengeAnswer;
    /**
     * Holds the Avp_St of the previous frame, used to detect a stop; -1 means none seen yet, and
     * the finish timer sets it back to -1.
     */
    public int lastAvpStatus = -1;
    /**
     * Non-null only while a delayed finish is pending, so further finish requests are ignored
     * until the task runs and clears it.
     */
    private Timer timer = null;
    private final AvpSDKDataSender sdkDataSender;
    /**
     * Saved by onParkingReceived and passed to the path matcher during the checking states.
     */
    private int vehicleRequestType;
    private  STATE parkingState;
    /**
     * Guards against reporting arrival at the parking space twice; it is set to OK on the first
     * report and back to -1 by the finish timer.
     */
    private int lastCompleteCode = -1;

    /**
     * Guards compare ordinals, so the declaration order defines every window, and reordering the
     * constants changes which calls and frames are accepted.
     */
    public enum STATE {
        AVP_STATE_INITIAL,
        AVP_RECEIVE_PARKING,
        AVP_STATE_CHECKING,
        AVP_STATE_CHECK_SUCCEED,
        AVP_STATE_ACTIVE,
        AVP_STATE_COMPLETE,
        AVP_STATE_COMPLETE_TO_STANDBY,
        AVP_FINISH;
    }
    /**
     * True from AVP_RECEIVE_PARKING through AVP_STATE_ACTIVE, and false in AVP_STATE_INITIAL,
     * AVP_STATE_COMPLETE and every later state.
     */
    private boolean canCancelParking() {
        return this.getParkingState().ordinal() >= STATE.AVP_RECEIVE_PARKING.ordinal()
                && this.getParkingState().ordinal() < STATE.AVP_STATE_COMPLETE.ordinal();
    }
    /**
     * A stop is reported only when the previous status was 2 or 3 and the new one is 0 or 1, so 3
     * then 0 gives true and 3 then 2 gives false. The new status is stored on every call, so each
     * call consumes the previous value.
     */
    private boolean isAvpChangedToStopSignal(AvpVehicleStatus vehicleStatus) {
        boolean isStopSignal;
        if (this.lastAvpStatus != 2 && this.lastAvpStatus != 3) {
            isStopSignal = false;
        } else {
            isStopSignal = vehicleStatus.Avp_St == 0 || vehicleStatus.Avp_St == 1 ;
        }
        if (isStopSignal) {
            LogUtils.i(TAG, new StringBuilder("lastAvpStatus is ").append(this.lastAvpStatus).toString());
        }
        this.lastAvpStatus = vehicleStatus.Avp_St;
        return isStopSignal;
    }
    /**
     * Synchronized so that the null check and timer creation cannot race. The task runs on the
     * timer thread after millis and does not touch parkingState, so the state stays AVP_FINISH
     * until onParkingReceived. timer is cleared before the callback fires, which lets the next
     * session schedule its own finish. A scheduling exception is only logged.
     */
    private synchronized void onPendingFinish(long millis) {
        LogUtils.i(this, "enter process parking finish");
        try {
            if (this.timer == null) {
                this.timer = new Timer();
                this.timer.schedule(new TimerTask() {
                    public void run() {
                        TakeOverAvpParking.this.lastMsgCount = -1;
                        TakeOverAvpParking.this.lastAvpStatus = -1;
                        TakeOverAvpParking.this.lastCompleteCode = -1;
                        TakeOverAvpParking.this.sdkDataSender.reset();
                        TakeOverAvpParking.this.avpChecker.reset();
                        TakeOverAvpParking.this.terminateHandler.reset();
                        TakeOverAvpParking.this.recIndHandler.reset();
                        TakeOverAvpParking.this.completeHandler.reset();
                        TakeOverAvpParking.this.timer = null;
                        TakeOverAvpParking.this.avpCallback.onParkingFinish();
                        TakeOverAvpParking.this.removeHeartTimeOut();
                        LogUtils.i(this, "avp parking finish, wait next parking");
                    }
                }, millis);
                return;
            }
            LogUtils.i(TAG, "already call parking finish");
        } catch (Exception ex) {
            LogUtils.i(TAG, "pending finish failure");
        }
    }
    private void onStartHandShake() {
        LogUtils.i(TAG, "enter onStartHandShake");
        this.sdkDataSender.startHandShake(true);
    }
    /**
     * The only move into AVP_STATE_ACTIVE: it requires a successful self-check and a vehicle
     * report of AVP_ACTIVATE, and sends selectPath(0) before switching state.
     */
    private void processActiveState(final AvpVehicleStatus vehicleStatus) {
        if (this.getParkingState() == STATE.AVP_STATE_CHECK_SUCCEED && vehicleStatus.Avp_St == AvpStatus.AVP_ACTIVATE) {
            LogUtils.i(TAG, "enter onChangeToActiveState");
            this.sdkDataSender.selectPath(0);
            this.setParkingState(STATE.AVP_STATE_ACTIVE);
        }
    }
    /**
     * Forwards speed, route leg and gear for every frame from AVP_STATE_CHECK_SUCCEED through
     * AVP_STATE_COMPLETE inclusive.
     */
    private void processDistanceAndSpeed(final AvpVehicleStatus vehicleStatus) {
        if (this.getParkingState().ordinal() >= STATE.AVP_STATE_CHECK_SUCCEED.ordinal()
                && this.getParkingState().ordinal() <= STATE.AVP_STATE_COMPLETE.ordinal()) {
            this.getInternalAvpListener().onReceiveParkingInfo(new AvpParkingInfo(vehicleStatus.vehicleSPeed,
                    vehicleStatus.avpResRouteLeg, vehicleStatus.gearInfo));
        }
    }

    private void processPowerOff(final AvpVehicleStatus vehicleStatus) {
        if (this.getParkingState().ordinal() >= STATE.AVP_STATE_CHECKING.ordinal()
                && this.getParkingState().ordinal() < STATE.AVP_STATE_COMPLETE.ordinal()) {
            // Short-circuit order matters: isAvpChangedToStopSignal runs, and updates
            // lastAvpStatus, only when the power, SBM_Quit and status 5/6 checks are all false.
            if (vehicleStatus.powerStatus == 0 || vehicleStatus.SBM_Quit == 1 || (vehicleStatus.Avp_St == 5 || vehicleStatus.Avp_St == 6) || this.isAvpChangedToStopSignal(vehicleStatus)) {
                LogUtils.i(TAG, new StringBuilder("avp receive power off or sbm quit, now state is ").append(this.getParkingState()).toString());
                this.onReceiveTerminate(new AvpResponse(QuaririaAvpErrorCode.AVP_FUNCTION_OFF));
            }
        }
    }
    private void sendCancel() {
        this.sdkDataSender.cancelParking();
    }
    private void setParkingState(STATE newState) {
        this.parkingState = newState;
    }
    /**
     * The session starts in AVP_STATE_INITIAL, where status frames and challenges are ignored
     * until a parking request arrives.
     */
    public TakeOverAvpParking(String vehicleId, AvpCallback avpCallBack) {
        super(vehicleId, avpCallBack);
        LogUtils.i(TAG, "enter TakeOverAvpParking");
        this.sdkDataSender = new AvpSDKDataSender(vehicleId);
        this.avpChallengeAnswer = new AvpChallengeAnswer(vehicleId);
        this.lastMsgCount = -1;
        this.setParkingState(STATE.AVP_STATE_INITIAL);
    }

    // AVP API相关的回调
    public boolean cancelParking() {
        LogUtils.i(TAG, new StringBuilder("enter cancel parking, now state is ").append(this.getParkingState()).toString());
        // Refused outside the cancel window; otherwise the state is set to AVP_FINISH before the
        // cancel is sent, so frames that arrive meanwhile are dropped.
        if (!this.canCancelParking()) {
            return false;
        }

        this.setParkingState(STATE.AVP_FINISH);
        this.sendCancel();
        this.onPendingFinish(4000L);
        return true;
    }

    public STATE getParkingState() {
        return this.parkingState;
    }


    @Override
    public void onParkingReceived(int vehicleRequestType) {
        // Moves to AVP_RECEIVE_PARKING from any state, including AVP_FINISH, which is how a
        // finished session becomes ready for the next request.
        super.onParkingReceived(vehicleRequestType);
        this.vehicleRequestType = vehicleRequestType;
        this.setParkingState(STATE.AVP_RECEIVE_PARKING);
        this.getInternalAvpListener().onReceiveParkingRequest();
    }

    public void onReceiveDisconnect() {
        LogUtils.i(TAG, "enter receive disconnect");
        // Acts only from AVP_RECEIVE_PARKING through AVP_STATE_ACTIVE. Unlike the other ending
        // paths it sends no cancel, reports a BLE-disconnect stop, and finishes after 2000 ms
        // instead of 4000 ms.
        if (this.getParkingState().ordinal() >= STATE.AVP_RECEIVE_PARKING.ordinal()
                && this.getParkingState().ordinal() < STATE.AVP_STATE_COMPLETE.ordinal()) {
            this.setParkingState(STATE.AVP_FINISH);
            this.sdkDataSender.onDisconnect();
            AvpResponse avpResponse = new AvpResponse();
            avpResponse.setCode(QuaririaAvpErrorCode.AVP_TERMINATE_BLE_DISCONNECT);
            avpResponse.setMessage(QuaririaAvpErrorCode.getDesc(avpResponse.getCode()));
            this.getInternalAvpListener().onParkingStop(avpResponse);
            this.onPendingFinish(2000);
        }
    }

    public void onReceiveIndResume() {
        LogUtils.i(this, "onReceiveIndResume");
        this.getInternalAvpListener().onParkingResume();
    }

    public void onReceiveParkingInfo(byte[] data) {
        // Needs at least 12 bytes; null or shorter data is only logged.
        if (data != null && data.length >= 12) {
            final AvpVehicleStatus avpVehicleStatus = VehicleInfoParser.getAvpVehicleStatus(data);
            LogUtils.i(TAG, new StringBuilder("onReceiveParkingInfo：").append(ByteTools.hexBytes2String(data)).append("\r\ninfo is ").append(new Gson().toJson(avpVehicleStatus)).append("\r\ncurrent state is ").append(this.getParkingState()).toString());
            if (this.getParkingState().ordinal() == STATE.AVP_FINISH.ordinal()) {
                LogUtils.i(TAG, "avp parking will finish，stop process parking data");
                return;
            }
            if (this.getParkingState().ordinal() == STATE.AVP_STATE_INITIAL.ordinal()) {
                LogUtils.i(TAG, "当前是无效阶段不处理车端泊车数据");
                return;
            }
            // Restarts the heartbeat timeout for each accepted frame, meaning one of at least 12
            // bytes outside AVP_STATE_INITIAL and AVP_FINISH.
            startHeartTimeOut();
            // Each step reads the state that the earlier steps may have changed, so one frame can
            // advance several states. processPowerOff runs last and skips a frame that
            // processComplete has just turned into AVP_FINISH.
            this.processDistanceAndSpeed(avpVehicleStatus);
            this.processChecking(avpVehicleStatus);
            this.processActiveState(avpVehicleStatus);

            this.processRecInd(avpVehicleStatus);
            this.processTerminate(avpVehicleStatus);
            this.processComplete(avpVehicleStatus);
            this.processPowerOff(avpVehicleStatus);
            return;
        }
        LogUtils.i(TAG, "车身状态不数据格式不正确");
    }

    public void onReceiveRecInd(AvpResponse resp) {
        LogUtils.i(TAG, new StringBuilder("enter onReceiveRecInd, the result code is ").append(resp.getCode()).toString());
        this.getInternalAvpListener().onParkingPause(resp);
    }

    public void onReceiveTerminate(AvpResponse resp) {
        LogUtils.i(this, new StringBuilder("enter onReceiveTerminate, the result code is ").append(resp.getCode()).toString());
        // Sets AVP_FINISH whatever the current state is. The message is filled in from the code
        // before the response goes to the listener.
        this.setParkingState(STATE.AVP_FINISH);
        this.sendCancel();
        this.onPendingFinish(4000L);
        resp.setMessage(QuaririaAvpErrorCode.getDesc(resp.getCode()));
        this.getInternalAvpListener().onParkingStop(resp);
    }

    public void onReceiveVehicleChallengeInfo(int majorVersion, int minorVersion, byte[] data) {
        if (getParkingState().ordinal() == STATE.AVP_FINISH.ordinal()) {
            LogUtils.i(TAG, new StringBuilder("avp parking will finish，stop process parking data, now state is ").append(getParkingState()).toString());
            return;
        }
        if (getParkingState().ordinal() == STATE.AVP_STATE_INITIAL.ordinal()) {
            LogUtils.i(TAG, "当前是无效阶段不处理车端泊车数据");
            return;
        }
        this.avpChallengeAnswer.answer(majorVersion, minorVersion, data);
    }

    /**
     * OK moves the session to AVP_STATE_CHECK_SUCCEED. Any other code returns it to
     * AVP_STATE_CHECKING, where the following frames continue path matching.
     */
    public void onSelfCheckResult(AvpResponse resp) {
        LogUtils.i(TAG, new StringBuilder("enter onSelfCheckFailureResult, result code is ").append(resp.getCode()).toString());
        if (resp.getCode() == QuaririaAvpErrorCode.OK) {
            this.setParkingState(STATE.AVP_STATE_CHECK_SUCCEED);
        } else {
            this.setParkingState(STATE.AVP_STATE_CHECKING);
        }
        this.getInternalAvpListener().onSelfCheckResult(resp);
    }

    public void onSelfCheckStop(AvpResponse resp) {
        LogUtils.i(TAG, new StringBuilder("enter onSelfCheckStopResult, result code is ").append(resp.getCode()).toString());
        // The listener is told before the state changes, unlike onReceiveTerminate, so it still
        // observes the pre-finish state.
        this.getInternalAvpListener().onParkingStop(resp);
        this.setParkingState(STATE.AVP_FINISH);
        this.sendCancel();
        this.onPendingFinish(4000L);
    }

    public boolean pauseParking() {
        LogUtils.i(TAG, "enter pause parking");
        // Allowed from AVP_STATE_CHECKING through AVP_STATE_ACTIVE. It only sends the pause
        // request and leaves the state unchanged.
        if (this.getParkingState().ordinal() < STATE.AVP_STATE_CHECKING.ordinal()
                || this.getParkingState().ordinal() >= STATE.AVP_STATE_COMPLETE.ordinal()) {
            return false;
        }

        this.sdkDataSender.pauseParking();
        return true;
    }

    public void processChecking(AvpVehicleStatus vehicleStatus) {
        // Path matching runs only in AVP_STATE_CHECKING and AVP_STATE_CHECK_SUCCEED, passing the
        // saved request type and the inherited checker callback.
        if (this.getParkingState().ordinal() >= STATE.AVP_STATE_CHECKING.ordinal()
                && this.getParkingState().ordinal() <= STATE.AVP_STATE_CHECK_SUCCEED.ordinal()) {
            this.avpChecker.processPathMatch(this.vehicleRequestType, vehicleStatus, this.checkerCallback);
        }
    }

    public void processComplete(final AvpVehicleStatus vehicleStatus) {
        // Completion takes three steps: ACTIVE with COMPLETED and AVP_DrvReq 17 goes to COMPLETE,
        // COMPLETE with STANDBY goes to COMPLETE_TO_STANDBY, and then AVP_DrvReq 15 goes to
        // AVP_FINISH. Without request 17 the state stays ACTIVE and the next frame tries again.
        if (this.getParkingState() == STATE.AVP_STATE_ACTIVE && vehicleStatus.Avp_St == AvpStatus.COMPLETED) {
            LogUtils.i(TAG, "车端状态从active跳转到complete");
            if (vehicleStatus.AVP_DrvReq == 17 && QuaririaAvpErrorCode.OK != this.lastCompleteCode) {
                this.lastCompleteCode = QuaririaAvpErrorCode.OK;
                LogUtils.i(TAG, "enter onReceivePreComplete");
                this.setParkingState(STATE.AVP_STATE_COMPLETE);
                this.getInternalAvpListener().onArriveAtParkingSpace();
            }
        }

        if (this.getParkingState() == STATE.AVP_STATE_COMPLETE && vehicleStatus.Avp_St == AvpStatus.STANDBY) {
            this.setParkingState(STATE.AVP_STATE_COMPLETE_TO_STANDBY);
        }

        if (this.getParkingState() == STATE.AVP_STATE_COMPLETE_TO_STANDBY && vehicleStatus.AVP_DrvReq == 15) {
            this.setParkingState(STATE.AVP_FINISH);
            LogUtils.i(TAG, "SDK收到communication complete信号，整个泊车流程结束了");
            // The completion signal is sent and the finish scheduled before the listener receives
            // the completion response built from this frame.
            this.sdkDataSender.completeParking();
            this.onPendingFinish(4000L);
            this.getInternalAvpListener().onParkingComplete(this.getCompleteResponse(vehicleStatus));
        }
    }

    public void processRecInd(AvpVehicleStatus vehicleStatus) {
        // Pause indications are evaluated only while parking is active.
        if (this.getParkingState() == STATE.AVP_STATE_ACTIVE) {
            super.processRecInd(vehicleStatus);
        }
    }

    public void processTerminate(AvpVehicleStatus vehicleStatus) {
        // Terminate signals in the frame are acted on only in AVP_STATE_ACTIVE; power-off handling
        // covers the wider window.
        if (this.getParkingState() == STATE.AVP_STATE_ACTIVE) {
            super.processTerminate(vehicleStatus);
        }
    }

    public boolean startParking() {
        LogUtils.i(TAG, "enter start parking");
        // Accepted in AVP_STATE_CHECK_SUCCEED or AVP_STATE_ACTIVE. The state does not change here,
        // because ACTIVE is entered only when the vehicle reports activation.
        if (this.getParkingState().ordinal() < STATE.AVP_STATE_CHECK_SUCCEED.ordinal()
                || this.getParkingState().ordinal() >= STATE.AVP_STATE_COMPLETE.ordinal()) {
            return false;
        }

        this.sdkDataSender.startParking();
        return true;
    }

    public void takeOverParking() {
        LogUtils.i(TAG, new StringBuilder("enter takeOverParking, now state is ").append(this.getParkingState()).toString());
        // Ignored unless a parking request was just received. The state moves to
        // AVP_STATE_CHECKING before the handshake starts, so frames answered during the handshake
        // already fall in the checking window.
        if (this.getParkingState() == STATE.AVP_RECEIVE_PARKING) {
            this.setParkingState(STATE.AVP_STATE_CHECKING);
            this.onStartHandShake();
        }
    }
}

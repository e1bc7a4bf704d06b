/*
 * Runs one app-started automated valet parking session as a state machine held in parkingState.
 * enableParking checks battery and connection, then starts the function through AvpStarter and a
 * handshake. After that, each vehicle status frame given to onReceiveParkingInfo passes through a
 * fixed chain of process methods; each one checks the current state and may advance it. getPath,
 * selectPath, startParking, pauseParking and cancelParking are accepted only in certain state
 * ranges. Ending paths set AVP_FINISH and schedule onPendingFinish, which after a delay resets the
 * shared helpers and reports that the session is over.
 */
package com.quariria.key.park.internal.avp.parking;

import com.google.gson.Gson;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.runtime.InitProvider;
import com.quariria.key.park.avp.callback.AvpResponse;
import com.quariria.key.park.avp.callback.QuaririaAvpApiCallback;
import com.quariria.key.park.internal.avp.exception.QuaririaAvpErrorCode;
import com.quariria.key.park.internal.avp.subbusiness.AvpChallengeAnswer;
import com.quariria.key.park.internal.avp.subbusiness.AvpPathGetter;
import com.quariria.key.park.internal.avp.subbusiness.AvpSDKDataSender;
import com.quariria.key.park.internal.avp.subbusiness.AvpStarter;
import com.quariria.key.park.internal.avp.subbusiness.VehicleInfoParser;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpParkingInfo;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpPathInfo;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpVehicleStatus;
import com.quariria.key.park.internal.avp.subbusiness.constant.AvpStatus;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.MainHandler;
import com.quariria.key.util.SystemUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InitiativeAvpParking extends AvpParking {

    private final static String TAG = "InitiativeAvpParking";

    private final AvpChallengeAnswer avpChallengeAnswer;
    private final AvpSDKDataSender sdkDataSender;
    private QuaririaAvpApiCallback awakeApiCallback;
    /**
     * Raw route bytes from the latest onReceiveParkingRoute. Only getPath reads them, and this
     * class never clears them, so a route from an earlier session is still returned until a new
     * one arrives.
     */
    private byte[] lastParkingRoute;
    /**
     * Time of the first status frame seen in AVP_STATE_SELF_CHECKING, or -1 until then.
     * enableParking resets it so each session's 35 second start timeout counts afresh.
     */
    private long startAvpSelfCheckingTime = -1;
    /**
     * Time of the first non-CHECKING frame after a path was selected, or -1. selectPath resets it,
     * and processWaitSearching measures its 35 second limit from it.
     */
    private long startCheckTime = -1;
    /**
     * Avp_St from the previous frame examined by isAvpChangedToStopSignal. Starting at -1 means
     * the first such frame can never count as a stop transition.
     */
    private int lastAvpStatus = -1;
    /**
     * Makes processComplete report arrival once per session: it is set to OK on arrival and reset
     * to -1 by enableParking.
     */
    private int lastCompleteCode = -1;
    /**
     * Non-null while a delayed finish is scheduled, which is how onPendingFinish ignores repeated
     * finish requests.
     */
    private Timer timer = null;
    private STATE parkingState;

    /**
     * Constants are declared in session order, and many guards compare ordinals, so inserting or
     * reordering a constant shifts every range check. For example, AVP_STARTING_CANCEL is ordinal
     * 2, between ENABLE_PARKING and SELF_CHECKING, which puts it inside canCancelParking's range.
     */
    public enum STATE {

        /**
         * 泊车初始状态
         */
        AVP_STATE_INITIAL,

        /**
         * 泊车主动启动状态
         */
        AVP_STATE_ENABLE_PARKING,

        /**
         * 泊车主动启动未完成退出状态
         */
        AVP_STARTING_CANCEL,

        /**
         * 泊车启动握手成功报文已发送状态
         */
        AVP_STATE_SELF_CHECKING,

        /**
         * 泊车启动已响应状态
         */
        AVP_STATE_START_SUCCEED,

        /**
         * 泊车路线查询成功状态
         */
        AVP_STATE_PATH_QUERY_SUCCEED,

        /**
         * 泊车路线已选中状态
         */
        AVP_STATE_PATH_SELECTED,

        /**
         * 泊车寻位状态
         */
        AVP_STATE_SEARCHING,

        /**
         * 泊车路线校验成功状态
         */
        AVP_STATE_CHECK_SUCCEED,

        /**
         * 泊车正常进行中状态
         */
        AVP_STATE_ACTIVE,

        /**
         * 泊车完成状态
         */
        AVP_STATE_COMPLETE,

        /**
         * 泊车完成转为未激活的等待状态
         */
        AVP_STATE_COMPLETE_TO_STANDBY,

        /**
         * 泊车等待结束状态
         */
        AVP_FINISH,
    }

    /**
     * Starts in AVP_STATE_INITIAL, where status and challenge frames are ignored until
     * enableParking moves the session on.
     */
    public InitiativeAvpParking(String vin, AvpCallback avpCallback) {
        super(vin, avpCallback);
        LogUtils.i(this, "enter AvpBusiness");
        this.sdkDataSender = new AvpSDKDataSender(vin);
        this.avpChallengeAnswer = new AvpChallengeAnswer(vin);
        lastMsgCount = -1;
        parkingState = STATE.AVP_STATE_INITIAL;
    }

    /**
     * True for ordinals 2 through 9, from AVP_STARTING_CANCEL up to AVP_STATE_ACTIVE.
     * cancelParking handles AVP_STATE_ENABLE_PARKING separately, and completion and finish states
     * are excluded.
     */
    private boolean canCancelParking() {
        return getParkingState().ordinal() > STATE.AVP_STATE_ENABLE_PARKING.ordinal()
                && getParkingState().ordinal() < STATE.AVP_STATE_COMPLETE.ordinal();
    }

    /**
     * Detects Avp_St moving from 2 or 3 on the previous examined frame to 0 or 1 on this one, and
     * records the new value as a side effect. processPowerOff calls it last in a short-circuit
     * condition, so lastAvpStatus is updated only on frames in that method's state range where no
     * earlier condition matched.
     */
    private boolean isAvpChangedToStopSignal(AvpVehicleStatus info) {
        boolean isStopped = (lastAvpStatus == 2 || lastAvpStatus == 3)
                && (info.Avp_St == 0 || info.Avp_St == 1);

        if (isStopped) {
            LogUtils.i(TAG, "lastAvpStatus is " + lastAvpStatus);
        }

        lastAvpStatus = info.Avp_St;

        return isStopped;
    }

    /**
     * Schedules the end of the session after delaytime milliseconds; meanwhile the AVP_FINISH
     * state makes incoming frames be dropped. The task resets the sender, checker and handlers,
     * reports onParkingFinish and removes the heartbeat timeout. The state stays AVP_FINISH until
     * enableParking is called again.
     */
    private synchronized void onPendingFinish(long delaytime) {
        LogUtils.i(this, "enter process parking finish");
        try {

            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        lastMsgCount = -1;
                        sdkDataSender.reset();
                        avpChecker.reset();
                        terminateHandler.reset();
                        recIndHandler.reset();
                        completeHandler.reset();
                        avpCallback.onParkingFinish();
                        removeHeartTimeOut();
                        LogUtils.i(this, "avp parking finish, wait next parking");
                        timer = null;
                    }
                }, delaytime);
            } else {
                LogUtils.i(this, "already call parking finish");
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "pending finish failure");
        }

    }

    /**
     * After startParking: once route checking has succeeded and the vehicle reports AVP_ACTIVATE,
     * path 0 is sent and the session becomes active.
     */
    private void processActiveState(AvpVehicleStatus info) {
        if (getParkingState() != STATE.AVP_STATE_CHECK_SUCCEED) {
            return;
        }

        if (info.Avp_St != AvpStatus.AVP_ACTIVATE) {
            return;
        }

        LogUtils.i(this, "enter onChangeToActiveState");
        sdkDataSender.selectPath(0);

        setParkingState(STATE.AVP_STATE_ACTIVE);

    }

    /**
     * Forwards speed, remaining route leg and gear to the listener for ordinals 8 to 10, from
     * route check success through completion.
     */
    private void processDistanceAndSpeed(AvpVehicleStatus info) {

        if (getParkingState().ordinal() >= STATE.AVP_STATE_CHECK_SUCCEED.ordinal()
                && getParkingState().ordinal() <= STATE.AVP_STATE_COMPLETE.ordinal()) {
            AvpParkingInfo avpParkingInfo = new AvpParkingInfo(info.vehicleSPeed,
                    info.avpResRouteLeg, info.gearInfo);
            getInternalAvpListener().onReceiveParkingInfo(avpParkingInfo);
        }
    }

    /**
     * Applies from AVP_STATE_SELF_CHECKING through AVP_STATE_ACTIVE. Any of these ends the session
     * with AVP_FUNCTION_OFF through onReceiveTerminate: power status 0, SBM_Quit 1, Avp_St 5 or 6,
     * or a detected stop transition.
     */
    private void processPowerOff(AvpVehicleStatus info) {
        if (getParkingState().ordinal() < STATE.AVP_STATE_SELF_CHECKING.ordinal()
                || getParkingState().ordinal() >= STATE.AVP_STATE_COMPLETE.ordinal()) {
            return;
        }
        if (info.powerStatus == 0 || info.SBM_Quit == 1
                || info.Avp_St == 5 || info.Avp_St == 6
                || isAvpChangedToStopSignal(info)) {
            LogUtils.i(TAG, "avp receive power off or sbm quit, now state is "
                    + getParkingState());
            onReceiveTerminate(new AvpResponse(QuaririaAvpErrorCode.AVP_FUNCTION_OFF));
        }

    }

    /**
     * Waits after selectPath for the vehicle to report CHECKING. The clock starts on the first
     * other frame, and the limit is checked only when frames arrive, so the session ends on the
     * first frame that comes more than 35000 ms after that start.
     */
    private void processWaitSearching(AvpVehicleStatus info) {
        if (getParkingState() != STATE.AVP_STATE_PATH_SELECTED) {
            return;
        }

        if (info.Avp_St == AvpStatus.CHECKING) {
            setParkingState(STATE.AVP_STATE_SEARCHING);
        } else {

            if (startCheckTime == -1) {
                startCheckTime = System.currentTimeMillis();
            } else {
                if (System.currentTimeMillis() - startCheckTime > 35 * 1000) {
                    onReceiveTerminate(new AvpResponse(
                            QuaririaAvpErrorCode.AVP_CHECK_CHECKING_TIME_OUT));
                }
            }
        }
    }

    private void sendCancel() {
        sdkDataSender.cancelParking();
    }

    /**
     * Battery below 15 is checked before the connection, so the low-battery code is returned when
     * both checks would fail.
     */
    public int awakePreCheck() {

        if (SystemUtil.getBatteryCapacity(InitProvider.getContext2()) < 15) {
            return QuaririaAvpErrorCode.AVP_COMPLETE_LOW_BATTERY;
        }

        VehicleConnector connector = (VehicleConnector) ConnectionManager.getInstance().get(connectVin);
        if (!connector.isConnected()) {
            return QuaririaAvpErrorCode.AVP_TERMINATE_BLE_DISCONNECT;
        }

        return QuaririaAvpErrorCode.OK;

    }

    /**
     * During AVP_STATE_ENABLE_PARKING the start command is still running, so only the state is
     * marked; the AvpStarter callback sends the cancel when it returns. In ordinals 2 to 9 the
     * cancel is sent now and the finish is scheduled after 4 seconds. In any other state, false is
     * returned and nothing is sent.
     */
    @Override
    public boolean cancelParking() {
        LogUtils.i(this, "enter cancel parking");
        if (getParkingState().ordinal() == STATE.AVP_STATE_ENABLE_PARKING.ordinal()) {
            setParkingState(STATE.AVP_STARTING_CANCEL);
            return true;
        }

        if (!canCancelParking()) {
            return false;
        }
        setParkingState(STATE.AVP_FINISH);
        sendCancel();
        onPendingFinish(4000L);

        return true;
    }

    /**
     * A failed pre-check is reported through the callback and leaves the state untouched.
     * Otherwise the timers and completion guard are reset and AvpStarter runs. Success is not
     * reported here; onVehicleStartResult reports it later, after the vehicle answers the
     * handshake.
     */
    @Override
    public void enableParking(final QuaririaAvpApiCallback callback) {
        LogUtils.i(TAG, "enter enableParking, now state is " + parkingState);
        awakeApiCallback = callback;
        int result = awakePreCheck();
        if (result != QuaririaAvpErrorCode.OK) {
            callback.onResult(
                    new AvpResponse(result, QuaririaAvpErrorCode.getDesc(result)));
            return;
        }
        startAvpSelfCheckingTime = -1;
        lastCompleteCode = -1;
        setParkingState(STATE.AVP_STATE_ENABLE_PARKING);

        AvpStarter avpStarter = new AvpStarter();
        avpStarter.start(connectVin, new QuaririaAvpApiCallback() {

            @Override
            public void onResult(AvpResponse result) {

                // A failed start goes straight to the caller and finishes after a shorter 2 second
                // delay, with no cancel sent.
                if (result.getCode() != 0) {
                    callback.onResult(result);
                    setParkingState(STATE.AVP_FINISH);
                    onPendingFinish(2000L);
                    return;
                }
                // cancelParking arrived while the start command was running, so the cancel
                // deferred there is sent now instead of the handshake.
                if (getParkingState().ordinal() == STATE.AVP_STARTING_CANCEL.ordinal()) {
                    LogUtils.i(this, "app cancel park when command is executing, now internal cancel parking");
                    setParkingState(STATE.AVP_FINISH);
                    sendCancel();
                    onPendingFinish(4000L);
                    return;
                }
                onStartHandShake();
            }
        });

    }

    public STATE getParkingState() {
        return parkingState;
    }

    /**
     * Parses the stored route bytes; a missing route and a parse that yields no paths return
     * different codes. No state is checked here, so a successful query sets
     * AVP_STATE_PATH_QUERY_SUCCEED from whatever state the session is in.
     */
    @Override
    public AvpResponse getPath() {
        LogUtils.i(this, "enter getRoute");
        AvpResponse result = new AvpResponse();

        if (lastParkingRoute == null) {
            LogUtils.i(this, "now parking route is null");
            result.setCode(QuaririaAvpErrorCode.AVP_VEHICLE_NO_RESPONSE_ROUTE);
            return result;
        }

        AvpPathGetter getter = new AvpPathGetter();
        List<AvpPathInfo> pathInfos = getter.get(lastParkingRoute);
        LogUtils.i(this, "path size is " + pathInfos.size());
        if (pathInfos.size() == 0) {
            result.setCode(QuaririaAvpErrorCode.AVP_NO_ROUTE);
            return result;
        }

        setParkingState(STATE.AVP_STATE_PATH_QUERY_SUCCEED);
        result.setCode(QuaririaAvpErrorCode.OK);
        result.setPaths(pathInfos);

        return result;
    }

    @Override
    public void onReceiveDisconnect() {
        LogUtils.i(this, "enter receive disconnect");
        // No cancel is sent; the session is finished while the delayed finish is pending.
        if (getParkingState().ordinal() >= STATE.AVP_STATE_SELF_CHECKING.ordinal()
                && getParkingState().ordinal() < STATE.AVP_STATE_COMPLETE.ordinal()) {
            setParkingState(STATE.AVP_FINISH);
            AvpResponse result = new AvpResponse();
            result.setCode(QuaririaAvpErrorCode.AVP_TERMINATE_BLE_DISCONNECT);
            result.setMessage(QuaririaAvpErrorCode.getDesc(result.getCode()));
            getInternalAvpListener().onParkingStop(result);
            onPendingFinish(2000);
        }

    }

    @Override
    public void onReceiveIndResume() {
        LogUtils.i(this, "onReceiveIndResume");
        getInternalAvpListener().onParkingResume();
    }

    /**
     * Frames shorter than 12 bytes are dropped before parsing. Each accepted frame restarts the
     * heartbeat timeout and runs the process methods in order. Each step checks the state that
     * earlier steps may have just changed, so one frame can advance several steps: CHECK_SUCCEED
     * becomes ACTIVE in processActiveState and is then handled by processRecInd.
     */
    @Override
    public void onReceiveParkingInfo(byte[] data) {
        if (data == null || data.length < 12) {
            LogUtils.i(this, "车身状态不数据格式不正确");
            return;
        }

        AvpVehicleStatus info = VehicleInfoParser.getAvpVehicleStatus(data);

        LogUtils.i(this, "onReceiveParkingInfo：" + ByteTools.hexBytes2String(data)
                + "\r\ninfo is " + new Gson().toJson(info)
                + "\r\ncurrent state is " + getParkingState());

        if (getParkingState().ordinal() == STATE.AVP_FINISH.ordinal()) {
            LogUtils.i(TAG, "avp parking will finish，stop process parking data");
            return;
        }

        if (getParkingState() == STATE.AVP_STATE_INITIAL) {
            LogUtils.i(this, "当前是无效阶段不处理车端泊车数据");
            return;
        }

        startHeartTimeOut();
        processDistanceAndSpeed(info);
        processAvpCheckSelf(info);
        processWaitSearching(info);
        processRouteMatch(info);
        processActiveState(info);
        processRecInd(info);
        processTerminate(info);
        processComplete(info);
        // Runs last, so if an earlier step already set AVP_FINISH, its ordinal 12 falls outside
        // this method's range and no second terminate is sent.
        processPowerOff(info);
    }

    @Override
    public void onReceiveParkingRoute(byte[] data) {
        LogUtils.i(this, "enter receive parking route, the path is " + ByteTools
                .hexBytes2String(data));
        lastParkingRoute = data;
    }

    @Override
    public void onReceiveRecInd(AvpResponse result) {
        LogUtils.i(this, "enter onReceiveRecInd, the result code is " + result.getCode());
        getInternalAvpListener().onParkingPause(result);
    }

    /**
     * Called for vehicle terminate reports and for local timeouts or power-off detection. The
     * cancel and delayed finish are issued before the listener hears of the stop.
     */
    @Override
    public void onReceiveTerminate(AvpResponse result) {
        LogUtils.i(this, "enter onReceiveTerminate, the result code is " + result.getCode());
        setParkingState(STATE.AVP_FINISH);
        sendCancel();
        onPendingFinish(4000L);
        result.setMessage(QuaririaAvpErrorCode.getDesc(result.getCode()));
        getInternalAvpListener().onParkingStop(result);

    }

    /**
     * Uses the same two guards as status frames; otherwise AvpChallengeAnswer answers the
     * vehicle's challenge.
     */
    @Override
    public void onReceiveVehicleChallengeInfo(int cmdType, int cmdId, byte[] info) {
        if (getParkingState().ordinal() == STATE.AVP_FINISH.ordinal()) {
            LogUtils.i(this, "泊车即将结束，停止处理车端数据");
            return;
        }
        if (getParkingState().ordinal() == STATE.AVP_STATE_INITIAL.ordinal()) {
            LogUtils.i(this, "当前是无效阶段不处理车端泊车数据");
            return;
        }
        avpChallengeAnswer.answer(cmdType, cmdId, info);
    }

    /**
     * Success moves to AVP_STATE_CHECK_SUCCEED, which allows startParking. Any other code returns
     * to AVP_STATE_SEARCHING, where processRouteMatch keeps matching.
     */
    @Override
    public void onSelfCheckResult(AvpResponse result) {
        LogUtils.i(this,
                "enter onSelfCheckFailureResult, result code is " + result.getCode());
        setParkingState(result.getCode() == QuaririaAvpErrorCode.OK
                ? STATE.AVP_STATE_CHECK_SUCCEED : STATE.AVP_STATE_SEARCHING);
        getInternalAvpListener().onSelfCheckResult(result);
    }

    @Override
    public void onSelfCheckStop(AvpResponse result) {
        LogUtils.i(this,
                "enter onSelfCheckStopResult, result code is " + result.getCode());
        getInternalAvpListener().onParkingStop(result);
        setParkingState(STATE.AVP_FINISH);
        sendCancel();
        onPendingFinish(4000L);
    }

    /**
     * Enters AVP_STATE_SELF_CHECKING, where processAvpCheckSelf watches the vehicle's response to
     * this handshake.
     */
    public void onStartHandShake() {
        LogUtils.i(this, "enter onStartHandShake");
        setParkingState(STATE.AVP_STATE_SELF_CHECKING);
        sdkDataSender.startHandShake(false);
    }

    /**
     * Delivers the start outcome on the main handler to the callback saved by enableParking, so
     * awakeApiCallback must already be set. OK moves to AVP_STATE_START_SUCCEED; any other code
     * cancels and finishes after 4 seconds.
     */
    public void onVehicleStartResult(final AvpResponse result) {
        LogUtils.i(this, "enter onVehicleStartResult, the result code is " + result.getCode());
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                awakeApiCallback.onResult(result);
            }
        });

        if (result.getCode() == QuaririaAvpErrorCode.OK) {
            setParkingState(STATE.AVP_STATE_START_SUCCEED);
            return;
        }
        setParkingState(STATE.AVP_FINISH);
        sendCancel();
        onPendingFinish(4000L);

    }

    /**
     * Allowed from AVP_STATE_SEARCHING through AVP_STATE_ACTIVE. Only the pause request is sent;
     * the state does not change here.
     */
    @Override
    public boolean pauseParking() {
        LogUtils.i(this, "enter pause parking");
        if (getParkingState().ordinal() < STATE.AVP_STATE_SEARCHING.ordinal()
                || getParkingState().ordinal() >= STATE.AVP_STATE_COMPLETE.ordinal()) {
            return false;
        }

        sdkDataSender.pauseParking();

        return true;
    }

    /**
     * A STANDBY report accepts the start, a FAILURE report fails it, and with neither the session
     * times out 35000 ms after the first self-checking frame. Each outcome goes through
     * onVehicleStartResult, which leaves AVP_STATE_SELF_CHECKING, so only one outcome is reported.
     */
    public void processAvpCheckSelf(AvpVehicleStatus info) {
        if (parkingState != STATE.AVP_STATE_SELF_CHECKING) {
            return;
        }

        if (startAvpSelfCheckingTime == -1) {
            startAvpSelfCheckingTime = System.currentTimeMillis();
        }

        if (info != null && info.Avp_St == AvpStatus.STANDBY) {
            LogUtils.i(this, "enter avp self check standby");
            AvpResponse result = new AvpResponse();
            result.setCode(QuaririaAvpErrorCode.OK);
            onVehicleStartResult(result);
            return;
        }

        if (info != null && info.Avp_St == AvpStatus.FAILURE) {
            LogUtils.i(this, "enter avp self check failure");
            AvpResponse result = new AvpResponse();
            result.setCode(QuaririaAvpErrorCode.AVP_FAILURE);
            onVehicleStartResult(result);
            return;
        }

        if (System.currentTimeMillis() - startAvpSelfCheckingTime > 35 * 1000) {
            AvpResponse result = new AvpResponse();
            result.setCode(QuaririaAvpErrorCode.AVP_START_TIMEOUT);
            onVehicleStartResult(result);
        }
    }

    /**
     * Three checks run in sequence on one frame. Arrival needs the active state, COMPLETED status
     * and AVP_DrvReq 17. A later STANDBY status moves to the standby wait, and AVP_DrvReq 15 there
     * sends completeParking and finishes after 4 seconds. Because the last two checks run back to
     * back, a frame with STANDBY status and AVP_DrvReq 15 takes AVP_STATE_COMPLETE straight to
     * AVP_FINISH.
     */
    public void processComplete(AvpVehicleStatus info) {
        if (getParkingState() == STATE.AVP_STATE_ACTIVE
                && info.Avp_St == AvpStatus.COMPLETED) {
            LogUtils.i(this,
                    "车端状态从active跳转到complete");
            if (info.AVP_DrvReq == 17) {
                int code = QuaririaAvpErrorCode.OK;
                // code is always OK, so this passes only while lastCompleteCode still holds the -1
                // set by enableParking.
                if (code != lastCompleteCode) {
                    lastCompleteCode = code;
                    LogUtils.i(this, "enter onReceivePreComplete");
                    setParkingState(STATE.AVP_STATE_COMPLETE);
                    getInternalAvpListener().onArriveAtParkingSpace();
                }
            }
        }
        if (getParkingState() == STATE.AVP_STATE_COMPLETE
                && info.Avp_St == AvpStatus.STANDBY) {
            setParkingState(STATE.AVP_STATE_COMPLETE_TO_STANDBY);
        }
        if (getParkingState() == STATE.AVP_STATE_COMPLETE_TO_STANDBY
                && info.AVP_DrvReq == 15) {
            setParkingState(STATE.AVP_FINISH);
            LogUtils.i(this, "receive communication complete, now complete parking");
            sdkDataSender.completeParking();
            onPendingFinish(4000L);
            getInternalAvpListener().onParkingComplete(getCompleteResponse(info));
        }


    }

    @Override
    public void processRecInd(AvpVehicleStatus info) {
        if (getParkingState() == STATE.AVP_STATE_ACTIVE) {
            super.processRecInd(info);
        }
    }

    /**
     * Route matching runs from AVP_STATE_SEARCHING to AVP_STATE_CHECK_SUCCEED, always against path
     * index 0, with results returned through checkerCallback.
     */
    public void processRouteMatch(AvpVehicleStatus info) {
        if (getParkingState().ordinal() >= STATE.AVP_STATE_SEARCHING.ordinal()
                && getParkingState().ordinal() <= STATE.AVP_STATE_CHECK_SUCCEED.ordinal()) {
            avpChecker.processPathMatch(0, info, checkerCallback);
        }
    }

    /**
     * Vehicle terminate reports are acted on only while active; earlier stops come through
     * processPowerOff.
     */
    @Override
    public void processTerminate(AvpVehicleStatus info) {
        if (getParkingState() == STATE.AVP_STATE_ACTIVE) {
            super.processTerminate(info);
        }
    }

    /**
     * Any state from ordinal 5 upward passes, so a path can be selected again. The state then
     * returns to AVP_STATE_PATH_SELECTED and the checking clock restarts.
     */
    @Override
    public boolean selectPath(int pathId) {
        LogUtils.i(this, "enter setPath，the path id is " + pathId);

        if (getParkingState().ordinal() < STATE.AVP_STATE_PATH_QUERY_SUCCEED.ordinal()) {
            LogUtils.i(this, "路线未查询成，不可以选择路线");
            return false;
        }

        sdkDataSender.selectPath(pathId);
        sdkDataSender.sendCheckRequest();
        startCheckTime = -1;
        setParkingState(STATE.AVP_STATE_PATH_SELECTED);
        return true;
    }

    public void setParkingState(STATE state) {
        parkingState = state;
    }

    /**
     * Accepted only in AVP_STATE_CHECK_SUCCEED or AVP_STATE_ACTIVE. The state changes later, when
     * processActiveState sees the vehicle activate.
     */
    @Override
    public boolean startParking() {
        LogUtils.i(this, "enter start parking");
        if (getParkingState().ordinal() < STATE.AVP_STATE_CHECK_SUCCEED.ordinal()
                || getParkingState().ordinal() >= STATE.AVP_STATE_COMPLETE.ordinal()) {
            return false;
        }
        sdkDataSender.startParking();
        return true;
    }
}

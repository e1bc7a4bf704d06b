/*
 * Runs one vehicle's parking session. enableParkingIn or parkingOut starts it, the user's touch
 * and direction input set values on the data sender, and vehicle frames arrive through
 * onReceiveVehicleInfo and onReceiveVehicleChallengeInfo. Several paths end the session: park-in
 * completion, cancel, stop and disconnect. Each sets isParkComplete, clears the timeouts and calls
 * release, which resets everything after a delay. Session progress is recorded as numeric state
 * codes in the shared ParkStateManager. Most work is posted to MainHandler, so checks of
 * isParkComplete run in order with the delayed reset.
 */
package com.quariria.key.park.business;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleVehicleParkInfoResponse;
import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.business.base.BaseParking;
import com.quariria.key.park.business.config.QuaririaParkConfig;
import com.quariria.key.park.business.exception.QuaririaParkException;
import com.quariria.key.park.business.parkout.ParkingOut;
import com.quariria.key.park.business.receiver.VehicleParkDataReceiver;
import com.quariria.key.park.business.state.ParkStateManager;
import com.quariria.key.park.business.timeout.ParkTimeOutManager;
import com.quariria.key.tools.MainHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ParkingBusiness extends BaseParking {
    /**
     * 是否完成了泊车
     */
    private AtomicBoolean isParkComplete;

    /**
     * 是否设置过按压状态
     */
    private AtomicBoolean hasSetRapActivate;

    private ParkingOut parkingOut;

    /**
     * Connects the receiver and the timeout manager to callbacks inherited from the base class, so
     * parsed frames and timeouts flow back into this object.
     */
    public ParkingBusiness(String vin) {
        parkingOut = new ParkingOut();
        parkVin = vin;
        vehicleParkDataReceiver = new VehicleParkDataReceiver();
        vehicleParkDataReceiver.setReceiverCallBack(receiverCallBack);
        parkTimeOutManager = new ParkTimeOutManager();
        parkTimeOutManager.setCallBack(timeOutCallBack);

        isParkComplete = new AtomicBoolean(false);

        hasSetRapActivate = new AtomicBoolean(false);


    }

    /**
     * Adds state 3 and sets device status 1 and check request 1 before data sending starts.
     */
    public void enableParkingIn() {
        LogUtils.i(this, "App激活了泊入，开始发rd_ready和check request");
        ParkStateManager.getInstance().addParkState(3);
        setRpaDeviceStatus(1);
        setRpaCheckRequest(1);
        startSendParkData();
    }


    public void externalCancelPark() {
        /**
         * 只有在下面的状态满足的情况下，外部（用户点击）才能触发退出泊车
         * 1、非泊出完成状态（泊出完成之后，流程就结束了，不在理会用户的交互）
         * 2、非泊入完成状态（泊入完成之后，流程就结束了，不在理会用户的交互）
         * 3、非泊入完成之后的警告状态
         * 4、非功能关闭状态
         * 5、当前流程不处于SDK主动退出过程中
         * 6、当前处于泊车状态
         *
         */
        if (ParkStateManager.getInstance().noParkOutCompleteState()
                && ParkStateManager.getInstance().noParkInCompleteState()
                && ParkStateManager.getInstance().noParkInCompleteWarningState()
                && ParkStateManager.getInstance().noFunctionOffState()
                && ParkStateManager.getInstance().noSdkCancelingParkState()
                && ParkStateManager.getInstance().isOnParkState()) {
            LogUtils.i(this, "用户主动点击了退出泊车");
            // Uses the variant without a reason, which also ends the session at once through
            // handleParkStop.
            sendCancelParkDataToBle();
        } else {
            LogUtils.i(this, "用户主动点击了退出泊车，但是当前处于泊车完成或者车端主动终止状态，不执行cancel动作");
        }
    }


    @Override
    public void handleParkInComplete() {

        // The stop frame goes out after 100 ms, but the session is not marked complete for 10 s.
        // Vehicle frames are still handled during that time. release then waits another 5 s, so
        // the state resets about 15 s after completion.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                getParkingDataSender().sendStopData();
            }
        }, 100);

        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(this, "泊入完成之后，等待了10秒清除状态");
                isParkComplete.set(true);
                getParkTimeOutManager().removeAllTimeOut();
                release(5000L);
            }
        }, 10000L);
    }

    @Override
    public void handleParkStop() {
        // Unlike park-in completion, this ends the session immediately: it adds state 26, stops
        // self-check, clears timeouts and schedules release after 5000 ms.
        ParkStateManager.getInstance().addParkState(26);
        LogUtils.i(this, " SDK泊车业务终止");
        isParkComplete.set(true);
        vehicleParkDataReceiver.stopSelfCheck();
        getParkTimeOutManager().removeAllTimeOut();
        release(5000L);
    }

    @Override
    public void startSelfCheck() {
        /**
         * 延时2秒后开始数据自检
         */
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, not when it was posted, so a session that ended
                // during the 2 s delay does not start self-check again.
                if (!isParkComplete.get()) {
                    vehicleParkDataReceiver.startSelfCheck(parseCallback);
                }
            }
        }, 2000);
    }

    @Override
    public void stopSelfCheck() {
        vehicleParkDataReceiver.stopSelfCheck();
    }

    @Override
    public void sendCancelParkDataToBle(final int reason) {
        LogUtils.i(this, "收到了泊车取消，开始发送取消泊车的信号,reason：" + reason);

        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                getParkingDataSender().setRpaFailureReason(reason);
                getParkingDataSender().sendCancelData();
            }
        }, 100);


        handleParkStop();
    }


    @Override
    public void sendCancelParkDataToBle() {
        // Same flow as the reason variant, but the failure reason on the sender is left as it is.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                getParkingDataSender().sendCancelData();
            }
        }, 100);

        handleParkStop();
    }

    @Override
    public void sendStopParkDataToBle() {
        // Sends the stop frame instead of a cancel frame, then ends the session the same way.
        LogUtils.i(this, "收到了泊车结束，通知手机端停止发送泊车数据");
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                getParkingDataSender().sendStopData();
            }
        }, 100);

        handleParkStop();

    }

    public void onReceiveVehicleInfo(final BleVehicleParkInfoResponse bleVehicleInfo, final String vin) {
        // Posting to the main handler orders this check with the delayed release task. Each frame
        // accepted before completion is parsed, passed to the listener and starts the heartbeat
        // timeout again.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (!isParkComplete.get()) {
                    vehicleParkDataReceiver.onReceiveVehicleInfo(bleVehicleInfo, vin, parseCallback);
                    getParkListener().onReceiveParkStatus(bleVehicleInfo.getData());
                    getParkTimeOutManager().startHeartTimeOut();

                } else {
                    LogUtils.i(this, "收到了车端泊车数据，但是此时泊车已经完成了");
                }
            }
        });

    }

    public void onReceiveVehicleChallengeInfo(final BleWholeProtocol bleVehicleInfo, final String vin) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (!isParkComplete.get()) {
                    // Passes the data sender so the receiver can send its reply; frames after
                    // completion are dropped silently.
                    vehicleParkDataReceiver.onReceiveVehicleChallengeInfo(bleVehicleInfo, getParkingDataSender());


                }
            }
        });
    }


    /**
     * Ends the session without handleParkStop: it adds state 10 instead of 26 and reports error
     * 10072 to the listener through onParkStop. The disconnect flag on the sender is set before
     * the listener is told.
     */
    public void onVehicleDisConnected() {
        /**
         * 当整车断开连接之后：
         * 1、判断是否是在泊车中，如果是在泊车中，则处理后续工作
         * 2、如果不是在泊车中，啥也不干
         */
        if (!ParkStateManager.getInstance().isOnParkState()) {
            return;
        }
        LogUtils.i(this, "泊车过程中遇到了断开连接");

        vehicleParkDataReceiver.stopSelfCheck();
        getParkTimeOutManager().removeAllTimeOut();

        isParkComplete.set(true);

        getParkingDataSender().setDisconnect();

        List<QuaririaException> quaririaExceptions = new ArrayList<>(1);
        quaririaExceptions.add(QuaririaParkException.toQuaririaException(10072));
        ParkStateManager.getInstance().addParkState(10);


        getParkListener().onParkStop(quaririaExceptions);

        release(5000L);

    }

    public void parkingOut() {
        // Refuses to start while the previous session's state is still set, for example during
        // release's 5 s delay. It reports error 10071 with an empty command response instead.
        if (ParkStateManager.getInstance().isOnParkState()) {
            LogUtils.i(this, "调用了开始泊出，但是上一次状态还没有清掉");
            List<QuaririaException> quaririaExceptions = new ArrayList<>(1);
            quaririaExceptions.add(QuaririaParkException.toQuaririaException(10071));
            getParkListener().onStartParkOutResult(false, quaririaExceptions, new QuaririaVehicleCommandResponse());
        } else {
            LogUtils.i(this, "开始泊出");
            parkingOut.startParkOut(parkVin, parkCommandCallback);
        }
    }

    public QuaririaParkConfig queryVehicleConfig() {
        return getVehicleParkConfig();
    }

    @Override
    public void release(long delayTime) {
        // delayTime is in milliseconds. Until the task runs, isParkComplete stays true, so new
        // frames are ignored. The task then resets the shared state, the receiver, the sender,
        // both flags and the cached vehicle config.
        LogUtils.i(this, String.format("等待%s毫秒之后，释放资源，在此期间不接受任何泊车业务", delayTime));
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                ParkStateManager.getInstance().resetParkState();
                vehicleParkDataReceiver.reset();
                getParkingDataSender().reset();
                isParkComplete.set(false);
                hasSetRapActivate.set(false);
                setVehicleParkConfig(null);
                LogUtils.i(this, "等待下一轮泊车业务的开始");
            }
        }, delayTime);
    }

    public void setEffectivelyTouching(boolean touchingDown) {
        LogUtils.i(this, touchingDown ? "当前是按压状态" : "当前是松开状态");
        // Button status, button-valid status and initial gesture status all become 1 on press and
        // 0 on release.
        getParkingDataSender().setRpaBtnStatus(touchingDown ? 1 : 0);

        //有效按压状态
        getParkingDataSender().setRpaBtnStatusValid(touchingDown ? 1 : 0);

        //初始化手势的状态
        getParkingDataSender().setInitGestureStatus(touchingDown ? 1 : 0);


        if (touchingDown) {
            // getAndSet checks and marks in one atomic step, so repeated presses add state 25 only
            // once per session.
            if (!hasSetRapActivate.getAndSet(true)) {
                //第一次按压，直接下发激活状态
                LogUtils.i(this, "用户第一次按压，设置rpa device status为rd_activate");
                getParkingDataSender().setRpaDeviceStatus(2);
                ParkStateManager.getInstance().addParkState(25);
            }

        }
    }


    public void setParkOutDirection(int direction) {
        // The direction is stored and state 15 is added only while noDirectionSelectState holds.
        // Once state 15 is set, later calls fall into the else branch.
        if (ParkStateManager.getInstance().noDirectionSelectState()) {
            LogUtils.i(this, "设置了泊出方向，方向为：" + direction + "，开始泊出自检");
            getParkingDataSender().setDirection(direction);

            ParkStateManager.getInstance().addParkState(15);
        } else {
            LogUtils.i(this, "已设置过方向，不可以重新设置");
        }


    }

}

/*
 * Abstract base for one parking session. It owns checker and handler helpers and builds the
 * post-parking warning result from vehicle status. internalAvpListener wraps the app listener and
 * reposts each event to the main thread through MainHandler, filling in message text from the
 * code. A 5-second heartbeat timer on a main-looper Handler calls onReceiveTerminate if
 * startHeartTimeOut is not renewed or cancelled in time. Subclasses implement the abstract
 * lifecycle hooks, and avpCallback lets a session tell its owner it has finished.
 */
package com.quariria.key.park.internal.avp.parking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.park.avp.callback.AvpResponse;
import com.quariria.key.park.avp.callback.QuaririaAvpApiCallback;
import com.quariria.key.park.avp.listener.QuaririaAvpListener;
import com.quariria.key.park.internal.avp.exception.QuaririaAvpErrorCode;
import com.quariria.key.park.internal.avp.subbusiness.AvpChecker;
import com.quariria.key.park.internal.avp.subbusiness.AvpCompleteHandler;
import com.quariria.key.park.internal.avp.subbusiness.AvpRecIndHandler;
import com.quariria.key.park.internal.avp.subbusiness.AvpTerminateHandler;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpParkingInfo;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpVehicleStatus;
import com.quariria.key.tools.MainHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 泊车基类
 */
public abstract class AvpParking {

    /**
     * Only message id used on the heartbeat handler, so removeMessages clears exactly the pending
     * timeout.
     */
    private static final int MSG_RECEIVE_VEHICLE_TIME_OUT = 0x1001;
    /**
     * Delay in milliseconds: 5000 gives the vehicle 5 seconds to send the next frame.
     */
    private static final long TIME_HEART = 5000;
    public QuaririaAvpListener avpListener;
    public final String connectVin;
    public AvpCallback avpCallback;
    /**
     * Each event copies avpListener into a local at the moment it fires. If no listener is set,
     * the event is dropped; a listener set later does not affect runnables already posted.
     */
    private final QuaririaAvpListener internalAvpListener = new QuaririaAvpListener() {
        @Override
        public void onParkingComplete(AvpResponse response) {
            final QuaririaAvpListener listener = avpListener;
            if (listener != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The message is filled on the main thread right before delivery,
                        // replacing any message the response already had.
                        response.setMessage(QuaririaAvpErrorCode.getDesc(response.getCode()));
                        listener.onParkingComplete(response);
                    }
                });
            }
        }

        @Override
        public void onParkingPause(AvpResponse response) {
            final QuaririaAvpListener listener = avpListener;
            if (listener != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        response.setMessage(QuaririaAvpErrorCode.getDesc(response.getCode()));
                        listener.onParkingPause(response);
                    }
                });
            }
        }

        @Override
        public void onParkingResume() {
            // Events without a response are reposted unchanged.
            final QuaririaAvpListener listener = avpListener;
            if (listener != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onParkingResume();
                    }
                });
            }
        }

        @Override
        public void onParkingStop(AvpResponse response) {
            final QuaririaAvpListener listener = avpListener;
            if (listener != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        response.setMessage(QuaririaAvpErrorCode.getDesc(response.getCode()));
                        listener.onParkingStop(response);
                    }
                });
            }
        }

        @Override
        public void onArriveAtParkingSpace() {
            final QuaririaAvpListener listener = avpListener;
            if (listener != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onArriveAtParkingSpace();
                    }
                });
            }
        }

        @Override
        public void onReceiveParkingInfo(AvpParkingInfo avpParkingInfo) {
            final QuaririaAvpListener listener = avpListener;
            if (listener != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReceiveParkingInfo(avpParkingInfo);
                    }
                });
            }
        }

        @Override
        public void onReceiveParkingRequest() {
            final QuaririaAvpListener listener = avpListener;
            if (listener != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReceiveParkingRequest();
                    }
                });
            }
        }

        @Override
        public void onSelfCheckResult(AvpResponse response) {
            final QuaririaAvpListener listener = avpListener;
            if (listener != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        response.setMessage(QuaririaAvpErrorCode.getDesc(response.getCode()));
                        listener.onSelfCheckResult(response);
                    }
                });
            }
        }
    };
    public AvpChecker avpChecker;
    public AvpRecIndHandler recIndHandler;
    public int lastMsgCount;
    public AvpTerminateHandler terminateHandler;
    public AvpCompleteHandler completeHandler;
    /**
     * Sends AvpChecker results to the subclass hooks onSelfCheckResult and onSelfCheckStop.
     */
    public final AvpChecker.Callback checkerCallback = new AvpChecker.Callback() {
        @Override
        public void onResult(AvpResponse avpResponse) {
            onSelfCheckResult(avpResponse);
        }

        @Override
        public void onStop(AvpResponse avpResponse) {
            onSelfCheckStop(avpResponse);
        }
    };

    private Handler handler;

    /**
     * Created lazily and bound to the main looper, so the timeout runs on the main thread
     * whichever thread started the timer.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == MSG_RECEIVE_VEHICLE_TIME_OUT) {
                        LogUtils.i(this, "receive vehicle info time out");
                        // A missed heartbeat is reported to the subclass as a terminate with
                        // AVP_TERMINATE_REMOTE_DEVICE_ERROR.
                        onReceiveTerminate(new AvpResponse(QuaririaAvpErrorCode.AVP_TERMINATE_REMOTE_DEVICE_ERROR));
                    }
                    return false;
                }
            });
        }
        return handler;
    }

    public AvpParking(String connectVin, AvpCallback avpCallback) {
        LogUtils.i(this, "enter avp base business");
        this.connectVin = connectVin;
        this.avpCallback = avpCallback;

        // Each session gets its own helpers, so no helper state carries over between sessions.
        avpChecker = new AvpChecker();
        recIndHandler = new AvpRecIndHandler();
        terminateHandler = new AvpTerminateHandler();
        completeHandler = new AvpCompleteHandler();
    }

    /**
     * 泊车完成之后判断车身状态数据是否有异常
     *
     * @param avpVehicleStatus 车身状态数据
     * @return AvpResponse
     */
    public AvpResponse getCompleteResponse(AvpVehicleStatus avpVehicleStatus) {
        // Doors, bonnet, trunk, sunroof and power count as fine only when 0; windows and locks
        // count as fine only when all are 1. Example: trunkStatus 1 and frWindowStatus 0 with
        // everything else fine gives warnings [4, 5] and AVP_COMPLETE_NEED_WARNING.
        boolean needWarningEngineStatus = avpVehicleStatus.powerStatus != 0;

        boolean needWarningDoor = (avpVehicleStatus.rrDoorStatus != 0 || avpVehicleStatus.rlDoorStatus != 0 ||
                avpVehicleStatus.passengerDoorStatus != 0 || avpVehicleStatus.driverDoorStatus != 0);
        boolean needWarningBonnetStatus = avpVehicleStatus.bonnetStatus != 0;
        boolean needWarningTrunkStatus = avpVehicleStatus.trunkStatus != 0;
        boolean needWarningWindow = !(avpVehicleStatus.rrWindowStatus == 1 && avpVehicleStatus.rlWindowStatus == 1 &&
                avpVehicleStatus.flWindowStatus == 1 && avpVehicleStatus.frWindowStatus == 1);
        boolean needWarningSunroofStatus = avpVehicleStatus.sunRoofStatus != 0;
        boolean needWarningDriverDoorLockStatus = !(avpVehicleStatus.passengerLockStatus == 1 && avpVehicleStatus.driverDoorLockStatus == 1);

        AvpResponse response = new AvpResponse();
        // Initial capacity only; up to seven codes can be added. Codes are always listed in
        // ascending order from 1 (doors) to 7 (power).
        List<Integer> warningLists = new ArrayList<>(5);
        if (needWarningDoor) {
            warningLists.add(1);
        }
        if (needWarningDriverDoorLockStatus) {
            warningLists.add(2);
        }
        if (needWarningBonnetStatus) {
            warningLists.add(3);
        }
        if (needWarningTrunkStatus) {
            warningLists.add(4);
        }
        if (needWarningWindow) {
            warningLists.add(5);
        }
        if (needWarningSunroofStatus) {
            warningLists.add(6);
        }
        if (needWarningEngineStatus) {
            warningLists.add(7);
        }
        // With no warnings the code is OK and the list is empty, not null.
        response.setCode(warningLists.size() == 0 ? QuaririaAvpErrorCode.OK : QuaririaAvpErrorCode.AVP_COMPLETE_NEED_WARNING);
        response.setWarningLists(warningLists);
        return response;
    }

    public abstract void onReceiveRecInd(AvpResponse avpResponse);

    public abstract void onReceiveTerminate(AvpResponse avpResponse);

    public abstract void onReceiveDisconnect();

    public abstract void onReceiveIndResume();

    public QuaririaAvpListener getInternalAvpListener() {
        return internalAvpListener;
    }

    /**
     * get path
     *
     * @return AvpResponse
     */
    public AvpResponse getPath() {
        // Default gives code 0 with null paths unless a subclass overrides it.
        return new AvpResponse(0);
    }

    /**
     * process the receive recInd
     *
     * @param avpVehicleStatus vehicle info
     */
    public void processRecInd(AvpVehicleStatus avpVehicleStatus) {
        // A new callback per call routes handler results to the abstract hooks of this session.
        recIndHandler.processRecInd(avpVehicleStatus, new AvpRecIndHandler.Callback() {
            @Override
            public void onRecIndResult(AvpResponse avpResponse) {
                onReceiveRecInd(avpResponse);
            }

            @Override
            public void onIndResume() {
                AvpParking.this.onReceiveIndResume();
            }
        });
    }

    /**
     * process condition deal terminate
     *
     * @param avpVehicleStatus vehicle info
     */
    public void processTerminate(AvpVehicleStatus avpVehicleStatus) {
        terminateHandler.processTerminate(avpVehicleStatus, this::onReceiveTerminate);
    }

    public abstract void onSelfCheckResult(AvpResponse avpResponse);

    public abstract void onSelfCheckStop(AvpResponse avpResponse);

    public void removeHeartTimeOut() {
        getHandler().removeMessages(MSG_RECEIVE_VEHICLE_TIME_OUT);
    }

    public void setAvpListener(QuaririaAvpListener listener) {
        this.avpListener = listener;
    }

    public void startHeartTimeOut() {
        // Clearing first keeps at most one timeout pending, so each call pushes the deadline to 5
        // seconds from now.
        removeHeartTimeOut();
        getHandler().sendEmptyMessageDelayed(MSG_RECEIVE_VEHICLE_TIME_OUT, TIME_HEART);
    }

    public abstract boolean cancelParking();

    /**
     * Default does nothing and never calls the callback.
     */
    public void enableParking(QuaririaAvpApiCallback avpResponseCallback) {

    }

    public void onParkingReceived(int parkingType) {

    }

    public void onReceiveParkingInfo(byte[] content) {

    }

    public void onReceiveParkingRoute(byte[] parkingRouteParse) {

    }

    public abstract void onReceiveVehicleChallengeInfo(int requestType, int retStatus, byte[] data);

    public abstract boolean pauseParking();

    /**
     * Default rejects every path selection.
     */
    public boolean selectPath(int pathId) {
        return false;
    }

    public abstract boolean startParking();

    public void takeOverParking() {
    }

    /**
     * AvpParkManager implements this and clears its session when onParkingFinish is called.
     */
    public interface AvpCallback {
        void onParkingFinish();
    }
}

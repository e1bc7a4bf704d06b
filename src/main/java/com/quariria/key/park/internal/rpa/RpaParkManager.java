/*
 * Coordinates remote parking for one VIN. It holds at most one active flow in rpaParking, either
 * park-in or park-out, and passes vehicle status and challenge data into it. Callbacks from
 * RpaBase are relayed to the app's QuaririaParkListener on the main thread, and most of them wrap
 * the result code in a one-element exception list. A park-in flow is created lazily once the
 * vehicle status reports eligibility. A park-out flow is created only by startParkOut, which runs
 * it on a new thread, and onParkingReset clears the flow so that another can start.
 */
package com.quariria.key.park.internal.rpa;

import com.quariria.key.ble.bean.recv.BleVehicleParkInfoResponse;
import com.quariria.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.internal.rpa.base.RpaBase;
import com.quariria.key.park.internal.rpa.base.RpaParkingBase;
import com.quariria.key.park.internal.rpa.business.exception.QuaririaParkException;
import com.quariria.key.park.internal.rpa.business.exception.QuaririaParkInWarning;
import com.quariria.key.park.internal.rpa.challenge.RpaChallengeAnswer;
import com.quariria.key.park.internal.rpa.config.QuaririaParkConfig;
import com.quariria.key.park.internal.rpa.parkin.RpaParkingIn;
import com.quariria.key.park.internal.rpa.parkout.RpaParkingOut;
import com.quariria.key.park.internal.rpa.status.RpaVehicleStatus;
import com.quariria.key.park.internal.rpa.status.RpaVehicleStatusParser;
import com.quariria.key.park.rpa.listener.QuaririaParkListener;
import com.quariria.key.tools.MainHandler;

import java.util.ArrayList;
import java.util.List;

public class RpaParkManager extends RpaBase {

    /**
     * getParkingListener creates a default listener when none is set, so relayed callbacks never
     * call a null listener; onReceiveVehicleInfo, however, still refuses to work until the app has
     * set one.
     */
    private QuaririaParkListener parkingListener;

    private final RpaChallengeAnswer rpaChallengeAnswer;

    /**
     * Null means no parking flow is active; only onParkingReset clears it back to null.
     */
    private RpaParkingBase rpaParking;

    private final String vin;

    public RpaParkManager(String vin) {
        this.vin = vin;
        this.rpaChallengeAnswer = new RpaChallengeAnswer(vin);
    }

    /**
     * Reached only from onReceiveVehicleInfo after its checks pass, so a park-in flow is created
     * only from well-formed, eligible status data.
     */
    private RpaParkingBase getRpaParking() {
        if (this.rpaParking == null) {
            LogUtils.i(this, "enter rpa parking in");
            this.rpaParking = new RpaParkingIn(this.vin, this.parkingInCallback);
        }
        return this.rpaParking;
    }

    private boolean isEnableParkingIn(RpaVehicleStatus vehicleStatus) {
        // All three conditions must hold: apaStatus 2, P gear and apaActFuncInd 1 or 2. Example:
        // apaStatus 2 in P gear with apaActFuncInd 3 gives false.
        return vehicleStatus.apaStatus == 2 && vehicleStatus.isPGear() && (vehicleStatus.apaActFuncInd == 1 || vehicleStatus.apaActFuncInd == 2);
    }

    private void runOnUiThread(Runnable runnable) {
        MainHandler.getInstance().post(runnable);
    }

    @Override
    public void cancelParking() {
        super.cancelParking();
        if (this.rpaParking != null) {
            this.rpaParking.cancelParking();
        }
    }

    /**
     * Returns 1 for a park-in flow that is ready, 0 for a park-in flow that is not ready or for an
     * active park-out flow, and 2 when no flow exists.
     */
    public int couldStartPark() {
        RpaParkingBase rpaParkingBase = this.rpaParking;
        if (rpaParkingBase instanceof RpaParkingIn) {
            return ((RpaParkingIn) rpaParkingBase).canEnableParkingIn() ? 1 : 0;
        }
        if (rpaParkingBase == null) {
            return 2;
        }
        return 0;
    }

    public void enableParkingIn() {
        RpaParkingBase rpaParkingBase = this.rpaParking;
        if (rpaParkingBase instanceof RpaParkingIn) {
            ((RpaParkingIn) rpaParkingBase).enableParkingIn();
        }
    }

    public QuaririaParkListener getParkingListener() {
        if (this.parkingListener == null) {
            this.parkingListener = new QuaririaParkListener();
        }
        return this.parkingListener;
    }

    @Override
    public void onParkingCheckResult(final int resultCode) {
        super.onParkingCheckResult(resultCode);
        LogUtils.i(this, "enter parking check result, the result code is " + resultCode);
        // Posted through MainHandler, so the listener runs later on the main thread rather than on
        // the thread that reported the result.
        runOnUiThread(new Runnable() {

            public void run() {
                List<QuaririaException> exceptionList = new ArrayList<>();
                exceptionList.add(QuaririaParkException.toQuaririaException(resultCode));
                // Code 0 maps to 0 and any other code maps to 1, e.g. 5 gives 1; the list holds
                // the converted code even when the code is 0.
                RpaParkManager.this.getParkingListener().onParkSelfCheckResult(resultCode == 0 ? 0 : 1, exceptionList);
            }
        });
    }

    @Override
    public void onParkingInComplete() {
        super.onParkingInComplete();
        LogUtils.i(this, "enter parking in complete");
        runOnUiThread(new Runnable() {

            public void run() {
                RpaParkManager.this.getParkingListener().onParkInComplete();
            }
        });
    }

    @Override
    public void onParkingInCompleteWithWarning(final List<QuaririaParkInWarning> warnings) {
        super.onParkingInCompleteWithWarning(warnings);
        LogUtils.i(this, "enter parking in complete warning");
        runOnUiThread(new Runnable() {

            public void run() {
                RpaParkManager.this.getParkingListener().onParkInCompleteWarning(warnings);
            }
        });
    }

    @Override
    public void onParkingOutComplete() {
        super.onParkingOutComplete();
        LogUtils.i(this, "enter parking out complete");
        runOnUiThread(new Runnable() {

            public void run() {
                RpaParkManager.this.getParkingListener().onParkOutComplete();
            }
        });
    }

    @Override
    public void onParkingOutResult(final int resultCode, final QuaririaVehicleCommandResponse response) {
        super.onParkingOutResult(resultCode, response);
        LogUtils.i(this, "enter parking out result, the result code is " + resultCode);
        runOnUiThread(new Runnable() {

            public void run() {
                List<QuaririaException> exceptionList = new ArrayList<>();
                exceptionList.add(QuaririaParkException.toQuaririaException(resultCode));
                // Success is reported only for code 0; the vehicle response is passed through
                // unchanged.
                RpaParkManager.this.getParkingListener().onStartParkOutResult(resultCode == 0, exceptionList, response);
            }
        });
    }

    @Override
    public void onParkingPause(final int resultCode) {
        super.onParkingPause(resultCode);
        LogUtils.i(this, "enter parking pause, the result code is " + resultCode);
        runOnUiThread(new Runnable() {

            public void run() {
                List<QuaririaException> exceptionList = new ArrayList<>();
                exceptionList.add(QuaririaParkException.toQuaririaException(resultCode));
                RpaParkManager.this.getParkingListener().onParkPause(exceptionList);
            }
        });
    }

    @Override
    public void onParkingReset() {
        super.onParkingReset();
        LogUtils.i(this, "enter parking rest, the rpa parking is finish");
        // Clearing the flow lets the next eligible status or a startParkOut call begin a new flow;
        // no listener call is made here.
        this.rpaParking = null;
    }

    @Override
    public void onParkingResume() {
        super.onParkingResume();
        LogUtils.i(this, "enter parking resume");
        runOnUiThread(new Runnable() {

            public void run() {
                RpaParkManager.this.getParkingListener().onParkResume();
            }
        });
    }

    @Override
    public void onParkingStop(final int resultCode) {
        super.onParkingStop(resultCode);
        LogUtils.i(this, "enter on parking stop, the result code is " + resultCode);
        runOnUiThread(new Runnable() {

            public void run() {
                List<QuaririaException> exceptionList = new ArrayList<>();
                exceptionList.add(QuaririaParkException.toQuaririaException(resultCode));
                RpaParkManager.this.getParkingListener().onParkStop(exceptionList);
            }
        });
    }

    @Override
    public void onReceiveParkingIn(final int direction) {
        super.onReceiveParkingIn(direction);
        LogUtils.i(this, "enter receive parking in ");
        runOnUiThread(new Runnable() {

            public void run() {
                RpaParkManager.this.getParkingListener().onReceiveParkIn(direction);
            }
        });
    }

    public void onReceiveVehicleChallengeInfo(int cf98, int cf99, byte[] data) {
        // Challenges are ignored when no flow is active.
        if (this.rpaParking == null) {
            return;
        }
        this.rpaChallengeAnswer.answer(cf98, cf99, data);
    }

    public void onReceiveVehicleInfo(BleVehicleParkInfoResponse vehicleInfo, String receivedVin) {
        // Checks run in order: data length of at least 12 bytes, then an app-set listener, then
        // eligibility.
        if (vehicleInfo.getData() == null || vehicleInfo.getData().length < 12) {
            LogUtils.i(this, "车端泊车数据格式不正确");
        } else if (this.parkingListener == null) {
            LogUtils.i(this, "app not set listener, can not process vehicle info");
        } else if (this.rpaParking == null && !isEnableParkingIn(RpaVehicleStatusParser.getVehicleStatus(vehicleInfo.getData()))) {
            LogUtils.i(this, "not is enable parking data");
        } else {
            getRpaParking().onReceiveStatus(vehicleInfo.getData());
        }
    }

    @Override
    public void onRevokeParkingIn() {
        super.onRevokeParkingIn();
        LogUtils.i(this, "enter parking in revoke");
        runOnUiThread(new Runnable() {

            public void run() {
                RpaParkManager.this.getParkingListener().onRevokeParkIn();
            }
        });
    }

    public void onVehicleDisConnected() {
        // Only an active flow is stopped: the listener gets a posted stop with code 10072, and the
        // flow is told about the disconnect directly.
        if (this.rpaParking != null) {
            LogUtils.i(this, "receive disconnect when rpa");
            runOnUiThread(new Runnable() {

                public void run() {
                    List<QuaririaException> exceptionList = new ArrayList<>(1);
                    exceptionList.add(QuaririaParkException.toQuaririaException(10072));
                    RpaParkManager.this.getParkingListener().onParkStop(exceptionList);
                }
            });
            this.rpaParking.onVehicleDisconnect();
        }
    }

    /**
     * Returns null when no flow is active.
     */
    public QuaririaParkConfig queryVehicleConfig() {
        RpaParkingBase rpaParkingBase = this.rpaParking;
        if (rpaParkingBase != null) {
            return rpaParkingBase.getConfig();
        }
        return null;
    }

    public void setEffectivelyTouching(boolean effectivelyTouching) {
        if (this.rpaParking != null) {
            this.rpaParking.setEffectivelyTouching(effectivelyTouching);
        }
    }

    public void setParkListener(QuaririaParkListener parkingListener) {
        this.parkingListener = parkingListener;
    }

    /**
     * Ignored unless the active flow is a park-out flow.
     */
    public void setParkOutDirection(int parkOutDirection) {
        RpaParkingBase rpaParkingBase = this.rpaParking;
        if (rpaParkingBase instanceof RpaParkingOut) {
            ((RpaParkingOut) rpaParkingBase).setParkOutDirection(parkOutDirection);
        }
    }

    public void startParkOut() {
        // Refuses when any flow exists, reporting code 10071; unlike the other listener calls,
        // this one runs directly on the caller's thread.
        if (this.rpaParking != null) {
            LogUtils.i(this, "now have parking business");
            List<QuaririaException> exceptionList = new ArrayList<>(1);
            exceptionList.add(QuaririaParkException.toQuaririaException(10071));
            getParkingListener().onStartParkOutResult(false, exceptionList, new QuaririaVehicleCommandResponse());
            return;
        }
        LogUtils.i(this, "enter rpa parking out");
        // Assigned before the thread starts, so status updates that arrive meanwhile see an active
        // flow and do not create a park-in flow.
        this.rpaParking = new RpaParkingOut(this.vin, this.parkingOutCallback);
        // The park-out start runs on a new thread, so this method returns at once.
        new Thread(new Runnable() {

            public void run() {
                ((RpaParkingOut) RpaParkManager.this.rpaParking).startParkOut(RpaParkManager.this.vin);
            }
        }).start();
    }
}

/*
 * Runs one multi-module BLE calibration at a time through a process-wide singleton. startCalibrate
 * checks the callback and rejects a second call while one is running. It then runs the vehicle
 * prechecks and the connection and advertising checks, enqueues a StoneCalibrateRequest with a
 * 1400 timeout, and writes a PKI or plain calibration request through BleAuthWriter. The vehicle's
 * reply, a write failure or the timeout then ends the run through notifySuccess or dispatchError.
 * Both clear the calibrating flag and deliver the result to the stored callback. The calibrating
 * flag, callback and vin are shared by all listeners, so they describe only the current run.
 */
package com.quariria.key.business.calibrate.multi;

import android.text.TextUtils;

import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.advertise.BleAdvertiser;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleMultiCalibrationResponse;
import com.quariria.key.ble.bean.recv.BlePKIMultiCalibrationResponse;
import com.quariria.key.ble.bean.send.BleMultiCalibrationRequest;
import com.quariria.key.ble.bean.send.BlePKIMultiCalibrationRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.cache.BleCalibrateCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.compat.stone.business.task.StoneCalibrateRequest;
import com.quariria.key.compat.stone.business.task.StoneManager;
import com.quariria.key.compat.stone.business.command.check.StoneCommandBuilder;
import com.quariria.key.compat.stone.business.scan.StoneResultListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.DKString;

/**
 * 模块蓝牙
 *
 */
public final class MultiCalibrator {
    /**
     * Created eagerly, so every getInstance caller shares the same calibrating flag and stored
     * callback.
     */
    private static MultiCalibrator instance = new MultiCalibrator();
    /**
     * True from an accepted startCalibrate until notifySuccess or dispatchError runs; while it is
     * set, new calls return 3001.
     */
    private boolean calibrating = false;
    private QuaririaCallback callback;
    /**
     * Used only when callback is null; it receives the error converted by toVckException.
     */
    private StoneResultListener fallbackCallback;
    /**
     * vin of the current run, used by calibrateListener to key the data type it saves.
     */
    private String vin;
    /**
     * Ends the run with error 7001 when the enqueued request reports a timeout.
     */
    private StoneCalibrateRequest.TimeoutListener timeoutListener
            = new StoneCalibrateRequest.TimeoutListener() {
        @Override
        public void onTimeout() {
            reportError(new QuaririaException(7001));
        }
    };

    /**
     * Shared by both request kinds. A write success only logs; a write failure calls cancelTask
     * with 1400, the value also passed to setTimeout, and fails the run with 9999.
     */
    private BleWriteCallback writeListener = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int total, int current, byte[] justWrite) {
            LogUtils.d(this,"bleUserMatch onWriteSuccess --------");
        }

        @Override
        public void onWriteFailure(BleWriteError BleWriteError) {
            LogUtils.e(this,"multi calibrate onWriteFailure --------");
            StoneManager.getInstance().cancelTask(1400);
            reportError(new QuaririaException(9999, "标定失败"));
        }
    };

    /**
     * Handles replies to the plain request. Result -13 ends the run with success and records data
     * type 4 for the vin. Result 90 only logs, leaving the run and its timeout pending. Result 63
     * and any other value end the run with 7002. Every path that ends the run also calls
     * cancelTask(1400).
     */
    private BleResponseListener calibrateListener = new BleResponseListener() {
        @Override
        public void onReceive(Object bean, BleWholeProtocol bleWholeProtocol) {
            BleMultiCalibrationResponse response = (BleMultiCalibrationResponse) bean;
            LogUtils.d(this,"多模块蓝牙校准，结果为："+response.getResult());
            switch (response.getResult()) {
                case -13:
                    //标定成功,保存标定数据类型至本地
                    StoneManager.getInstance().cancelTask(1400);
                    BleCalibrateCache.getInstance().init(InitBusiness.getContext()).setCalibrateDataType(vin, 4)
                            .onSave(InitBusiness.getContext());
                    notifySuccess();
                    break;
                case 90:
                    LogUtils.d(this,"多模块蓝牙校准指令已收到");
                    break;
                case 63:
                    StoneManager.getInstance().cancelTask(1400);
                    reportError(new QuaririaException(7002));
                    break;
                default:
                    LogUtils.e(this,"模块蓝牙校准指令结果不对");
                    StoneManager.getInstance().cancelTask(1400);
                    reportError(new QuaririaException(7002));
                    break;
            }
        }

        @Override
        public void onFail(BleFailure failure) {
            LogUtils.e(this,"多模块蓝牙校准失败");
            // Transport failures end the run with 9999 and carry the failure's message.
            reportError(new QuaririaException(9999, failure.getMessage()));
            StoneManager.getInstance().cancelTask(1400);
        }
    };

    /**
     * Same result handling as calibrateListener but for the PKI request, except that success
     * stores no data type.
     */
    private BleResponseListener pkiCalibrateListener = new BleResponseListener() {
        @Override
        public void onReceive(Object bean, BleWholeProtocol bleWholeProtocol) {
            BlePKIMultiCalibrationResponse response = (BlePKIMultiCalibrationResponse) bean;
            LogUtils.d(this,"多模块蓝牙校准，结果为："+response.getResult());
            switch (response.getResult()) {
                case -13:
                    StoneManager.getInstance().cancelTask(1400);
                    //标定成功
                    notifySuccess();
                    break;
                case 90:
                    LogUtils.d(this,"多模块蓝牙校准指令已收到");
                    break;
                case 63:
                    StoneManager.getInstance().cancelTask(1400);
                    reportError(new QuaririaException(7002));
                    break;
                default:
                    LogUtils.e(this,"模块蓝牙校准指令结果不对");
                    StoneManager.getInstance().cancelTask(1400);
                    reportError(new QuaririaException(7002));
                    break;
            }
        }

        @Override
        public void onFail(BleFailure failure) {
            LogUtils.e(this,"多模块蓝牙校准失败");
            reportError(new QuaririaException(9999, failure.getMessage()));
            StoneManager.getInstance().cancelTask(1400);
        }
    };

    private MultiCalibrator() {}

    public static MultiCalibrator getInstance() {
        return instance;
    }

    /**
     * Returns 0 when the request was written, 3001 when a run is already going, and 1 when a check
     * failed; in the 1 case the callback has already received onError. A null callback throws
     * before any state changes.
     */
    public int startCalibrate(String vin, QuaririaCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }
        LogUtils.d(this,"准备进行多模块蓝牙校准:"+ DKString.captchaString(vin));
        if (calibrating) {
            LogUtils.e(this,"多模块蓝牙正在校准，请勿重复调用");
            return 3001;
        }
        // Taken only once the call is accepted, so a rejected duplicate call leaves the running
        // calibration's result with its own caller.
        this.callback = callback;
        this.vin = vin;
        calibrating = true;

        // Builder chain checks this vin's prerequisites; a non-null exception means calibration
        // cannot start and is passed on unchanged.
        QuaririaException exception = new StoneCommandBuilder()
                .setVin(vin)
                .prepare()
                .verify()
                .build()
                .check(InitBusiness.getContext());

        if (exception != null) {
            dispatchError(exception);
            return 1;
        }

        // Casts what ConnectionManager holds for the vin to VehicleConnector; a disconnected
        // vehicle fails with 4006.
        if (!((VehicleConnector) ConnectionManager.getInstance().get(vin)).isConnected()) {
            dispatchError(new QuaririaException(4006));
            return 1;
        }

        // Only advertising type 3 requires the SDK's own BLE advertising to be running; other
        // types skip this check.
        if (QuaririaSdkConfig.getBleAdvertisingType() == 3 && !BleAdvertiser.getInstance().isAdvertising()) {
            dispatchError(new QuaririaException(4009, "SDK蓝牙广播未开启，无法进行校准"));
            return 1;
        }

        //启动标定请求
        StoneCalibrateRequest request = new StoneCalibrateRequest();
        // The timeout request is started and queued before the write, so a write that never gets a
        // reply still ends through timeoutListener.
        request.setTimeoutListener(timeoutListener)
                .setTimeout(1400)
                .start();
        StoneManager.getInstance().enqueue(request);
        QuaririaVehicleProperty property = ((VehicleConnector) ConnectionManager.getInstance().get(vin)).getVehicleProperty();
        // A secure key policy of 2 selects the PKI request; a missing property falls back to the
        // plain request.
        boolean pkiCalibrate = property != null && property.getVehicleSecureKeyPolicy() == 2;
        if (pkiCalibrate) {
            BlePKIMultiCalibrationRequest calibrationRequest = new BlePKIMultiCalibrationRequest();
            // An empty vin makes the device argument null instead of looking up a device.
            calibrationRequest.setVin(vin);
            ((BleAuthWriter) ServerFactory.getInstance().get(vin)).write(
                    !TextUtils.isEmpty(vin) ? BleManager.getFactory()
                            .get(vin).getBleDevice() : null,
                    calibrationRequest, writeListener,
                    pkiCalibrateListener);
        } else {
            BleMultiCalibrationRequest calibrationRequest = new BleMultiCalibrationRequest();
            calibrationRequest.setVin(vin);
            ((BleAuthWriter) ServerFactory.getInstance().get(vin)).write(
                    !TextUtils.isEmpty(vin) ? BleManager.getFactory()
                            .get(vin).getBleDevice() : null,
                    calibrationRequest, writeListener,
                    calibrateListener);
        }
        // 0 means only that the request was sent; the outcome arrives later through the callback.
        return 0;
    }

    /**
     * Clears the calibrating flag before calling back, so the callback can start a new run at
     * once; notifySuccess follows the same order.
     */
    private void dispatchError(QuaririaException exception) {
        calibrating = false;
        if (callback != null) {
            callback.onError(exception);
        } else if (fallbackCallback != null) {
            fallbackCallback.onError(exception.toVckException());
        }
    }

    /**
     * Error path used by the listeners; it behaves exactly as dispatchError.
     */
    private void reportError(QuaririaException managerError) {
        dispatchError(managerError);
    }

    private void notifySuccess() {
        calibrating = false;
        if (callback != null) {
            callback.onSuccess();
        } else if (fallbackCallback != null) {
            fallbackCallback.onSuccess();
        }
    }
}

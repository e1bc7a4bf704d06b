/*
 * Sends cached calibration data to a connected vehicle over BLE as a single calibration request,
 * in the PKI form when the vehicle's secure key policy is 2 and the plain form otherwise. The
 * singleton keeps the caller's callback in a field, and innerCallback forwards each result to it:
 * a failed write through the write callback, the vehicle's reply through the response listener.
 * With no cached data nothing is written; the connect listener is asked to calibrate and the
 * caller gets success at once.
 */
package com.quariria.key.business.calibrate.single;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.send.BlePKISendSingleCalibrationRequest;
import com.quariria.key.ble.bean.send.BleSendSingleCalibrationRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.cache.BleCalibrateCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.runtime.ConnectGlobalDelegate;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.StringUtils;

public class SingleCalibrator {

    /**
     * Single shared instance, so every caller shares the callback field below.
     */
    private static final SingleCalibrator INSTANCE = new SingleCalibrator();

    public static SingleCalibrator getInstance() {
        return INSTANCE;
    }

    /**
     * The facade's entry (calibrateWithSingleBle): the mode is only logged, the cached calibration
     * data of the vin is what is sent.
     */
    public final void startCalibrate(String vin, int calibrateMode, @NonNull QuaririaCallback callback) {
        LogUtils.d(SingleCalibrator.class, "startCalibrate() mode " + calibrateMode);
        calibrate(vin, callback);
    }

    /**
     * Overwritten by each calibrate call; a result that arrives after a newer call goes to the
     * newer caller's callback.
     */
    public QuaririaCallback callback;

    /**
     * Reads the callback field when a result arrives, not when the request is built, so the write
     * callbacks and listeners never hold the caller's callback directly.
     */
    private QuaririaCallback innerCallback = new QuaririaCallback() {
        @Override
        public final void onSuccess() {
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public final void onError(QuaririaException exception) {
            if (callback != null) {
                callback.onError(exception);
            }
        }
    };

    public final void calibrate(String vin, @NonNull QuaririaCallback callback) {
        this.callback = callback;

        String oldCalibrateData = BleCalibrateCache.getInstance().init(InitBusiness.getContext()).getCalibrateData();

        // Empty cache: both onCalibrateRequest overloads fire, one without and one with the vin,
        // then success is reported at once without any BLE write.
        if (StringUtils.isEmpty(oldCalibrateData)) {

            ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onCalibrateRequest();
            ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onCalibrateRequest(vin);
            this.callback.onSuccess();
            return;
        } else {
            // secure key policy 2 selects the PKI calibration request
            boolean isLightLogin = false;
            // The connector stored for the vin is cast to VehicleConnector; a null property leaves
            // isLightLogin false and so selects the plain request.
            VehicleConnector vehicleConnector = (VehicleConnector) ConnectionManager.getInstance().get(vin);
            QuaririaVehicleProperty vehicleProperty = vehicleConnector.getVehicleProperty();
            if (vehicleProperty != null) {
                isLightLogin = vehicleProperty.getVehicleSecureKeyPolicy() == 2;
            }

            // A policy other than 2, for example 1, sends the plain request; a policy of 2 goes to
            // the PKI branch.
            if (!isLightLogin) {

                BleSendSingleCalibrationRequest bleSendSingleCalibrationRequest = new BleSendSingleCalibrationRequest();
                // The cached hex text is converted to bytes by ByteTools and becomes the request's
                // payload.
                bleSendSingleCalibrationRequest.setParam(vin, ByteTools.hexStringToBytes(oldCalibrateData));
                LogUtils.d(SingleCalibrator.class, "calibration()");
                // The writer and the BLE connector are both looked up by the same vin.
                BleAuthWriter authWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
                BaseFactory connectorFactory = BleManager.getConnectorFactory();
                // Without a vin, no device is passed. The write callback reports
                // only write failures; the listener reports the vehicle's reply.
                authWriter.write(!TextUtils.isEmpty(vin)
                                ? ((BleBizConnector) connectorFactory.get(vin)).getBleDevice() : null,
                        bleSendSingleCalibrationRequest,
                        new CalibrationWriteCallback(this, innerCallback), new CalibrationListener(this, innerCallback));
            } else {

                boolean isMultiLightLogin = false;
                // Same lookup as above, read again for this branch; only a policy of 2 sends the
                // PKI request.
                VehicleConnector vehicleConnector2 = (VehicleConnector) ConnectionManager.getInstance().get(vin);
                QuaririaVehicleProperty vehicleProperty2 = vehicleConnector2.getVehicleProperty();
                if (vehicleProperty2 != null) {
                    isMultiLightLogin = vehicleProperty2.getVehicleSecureKeyPolicy() == 2;
                }
                if (isMultiLightLogin) {

                    BlePKISendSingleCalibrationRequest mBlePKISendSingleCalibrationRequest = new BlePKISendSingleCalibrationRequest();
                    mBlePKISendSingleCalibrationRequest
                            .setParam(vin, ByteTools.hexStringToBytes(oldCalibrateData));
                    LogUtils.d(SingleCalibrator.class, "calibration()");
                    BleAuthWriter authWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
                    BaseFactory connectorFactory = BleManager.getConnectorFactory();
                    // Same write path as the plain request, with the PKI request,
                    // PkiCalibrationWriteCallback and PkiCalibrationListener in place of the plain
                    // ones.
                    authWriter.write(!TextUtils.isEmpty(vin)
                                    ? ((BleBizConnector) connectorFactory.get(vin)).getBleDevice() : null,
                            mBlePKISendSingleCalibrationRequest,
                            new PkiCalibrationWriteCallback(this,
                                    innerCallback), new PkiCalibrationListener(this, innerCallback));
                }
            }
        }
    }
}

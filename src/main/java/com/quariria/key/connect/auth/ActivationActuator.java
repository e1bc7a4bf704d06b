/*
 * Drives key activation with a vehicle over BLE as a chain of asynchronous steps that all report
 * to one ActivationCallback. activateAuth writes an auth request, and on success sendActivateIssue
 * writes the issue request. ActivateIssueListener then downloads certificates and, through
 * CertSendCallback, calls sendCertToVehicle, which ends in VehicleCertCallback and onCertSent.
 * withVehicle and withCallback must both run before activateAuth, because every step reads the vin
 * and reports through the stored callback. The static accessors let those package helpers read
 * this state.
 */
package com.quariria.key.connect.auth;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BlePKIActivateAuthResponse;
import com.quariria.key.ble.bean.send.BlePKIActivateAuthRequest;
import com.quariria.key.ble.bean.send.BlePKIActivateIssueRequest;
import com.quariria.key.ble.bean.send.BlePKISendCertRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.cert.download.VehicleCertSender;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;

/**
 * 激活执行器
 */
public final class ActivationActuator {

    /**
     * Supplies the vin for every step. It is set by withVehicle and is null until then.
     */
    private QuaririaVehicleProperty vehicleProperty;
    /**
     * Receives every result. Any step's failure calls onError, only the auth failure path calls
     * onActivated, and only VehicleCertCallback calls onCertSent.
     */
    private ActivationCallback callback;
    /**
     * Read only in activateAuth's failure handling, and set only through withVehicle.
     */
    private boolean retried = false;

    /**
     * constructor
     */
    public ActivationActuator() {

    }

    public static ActivationCallback getCallback(ActivationActuator actuator) {
        return actuator.callback;
    }

    public static QuaririaVehicleProperty getVehicleProperty(ActivationActuator actuator) {
        return actuator.vehicleProperty;
    }

    public static boolean isRetried(ActivationActuator actuator) {
        return actuator.retried;
    }

    /**
     * 设置车辆信息
     *
     * @param vehicleProperty 车辆属性
     *
     * @return ActivationActuator
     */
    public ActivationActuator withVehicle(QuaririaVehicleProperty vehicleProperty, boolean isRetried) {
        // Passing true makes a recoverable auth failure end in onError instead of onActivated.
        this.vehicleProperty = vehicleProperty;
        this.retried = isRetried;
        return this;
    }

    /**
     * 设置结果回调
     *
     * @param callback 回调
     *
     * @return ActivationActuator
     */
    public ActivationActuator withCallback(ActivationCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Starts the chain. connectAuthCallback is the BleDevice reused for every later write in this
     * activation.
     */
    public void activateAuth(BleDevice connectAuthCallback) {
        LogUtils.i("ActivateAuthActuator", "---------开始激活-身份认证-------");

        ActivationActuator actuator = this;
        // Throws NullPointerException if withVehicle was not called first.
        String vin = actuator.vehicleProperty.getVin();

        BlePKIActivateAuthRequest protocol = new BlePKIActivateAuthRequest();
        protocol.setVin(vin);
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        writer.write(connectAuthCallback, protocol, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int sum, byte[] justWrite) {
                LogUtils.d("ActivateAuthActuator", "writerAuth onWriteSuccess() " +
                        "current:" + current + ",total:" + sum + ",justWrite:" + ByteTools.hexBytes2String(justWrite));
            }

            @Override
            public void onWriteFailure(BleWriteError exception) {
                LogUtils.d("ActivateAuthActuator", "writerAuth onWriteFailure" +
                        "() exception:" + exception);
                // Write failures end activation with 3002 and skip the recoverable-error check
                // that onFail applies.
                actuator.callback.onError(new QuaririaException(3002));
            }
        }, new BleResponseListener() {
            @Override
            public void onFail(BleFailure failure) {
                LogUtils.e("ActivateAuthActuator", "writeAuth onFail:" + failure);
                AuthErrorHelper helper = new AuthErrorHelper();
                // A recoverable failure on a first attempt reports onActivated so the caller can
                // re-activate. On a retry the same failure becomes an error mapped by
                // toQuaririaException.
                if (helper.isRecoverable(failure)) {
                    if (!actuator.retried) {
                        actuator.callback.onActivated(vin);
                    } else {
                        // For example, a retry that fails with code 96 reports
                        // QuaririaException(2012), and one that fails with code 70 reports 5002.
                        AuthErrorHelper errorHelper = new AuthErrorHelper();
                        actuator.callback.onError(errorHelper.toQuaririaException(failure));
                    }
                } else {
                    // Failures AuthErrorHelper does not treat as recoverable end with 1026. This
                    // includes every failure while the RTC calibrate type is 1.
                    actuator.callback.onError(new QuaririaException(1026));
                }
            }

            @Override
            public void onReceive(Object content, BleWholeProtocol receive) {
                BlePKIActivateAuthResponse recv = (BlePKIActivateAuthResponse) content;
                if (recv.isSuccess()) {
                    LogUtils.d("ActivateAuthActuator", "激活认证成功");
                    // The next step reuses this actuator and device, so the same callback and vin
                    // carry through the whole chain.
                    sendActivateIssue(actuator, connectAuthCallback);
                } else {
                    // An unsuccessful auth reply reports the vehicle's own auth result code rather
                    // than a fixed code.
                    actuator.callback.onError(new QuaririaException(recv.getAuthResultCode()));
                }
            }
        });

    }

    /**
     * Called after a successful auth reply. It writes the issue request and leaves all result
     * handling to ActivateWriteListener and ActivateIssueListener.
     */
    public static void sendActivateIssue(ActivationActuator actuator, BleDevice connectAuthCallback) {
        BlePKIActivateIssueRequest protocol = new BlePKIActivateIssueRequest();
        String vin = actuator.vehicleProperty.getVin();
        protocol.setVin(vin);
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        writer.write(connectAuthCallback,
                protocol,
                new ActivateWriteListener(actuator),
                new ActivateIssueListener(actuator, vin, connectAuthCallback)
        );
    }

    /**
     * Reached from CertSendCallback once the certificate download succeeds.
     */
    public static void sendCertToVehicle(final ActivationActuator aty, BleDevice connectAuthCallback) {
        BlePKISendCertRequest protocol = new BlePKISendCertRequest();
        String vin = aty.vehicleProperty.getVin();
        protocol.setVin(vin);
        ApiResult<byte[]> result = CsrManager.getInstance().generateCsr(vin, 6);
        //固定获取6证书
        byte[] data = result.isSuccess() ? result.getData() : new byte[0];
        protocol.setData(data);

        VehicleCertSender certSender = new VehicleCertSender();
        // VehicleCertSender builds its own request and CSR for the vin and performs the write.
        // VehicleCertCallback turns its result into onCertSent, or into onError with 1026.
        certSender.sendVehicleCert(vin, connectAuthCallback, new VehicleCertCallback(aty));
    }

    /**
     * 激活结果回调
     */
    public interface ActivationCallback {
        /**
         * 需要重新激活回调
         *
         * @param vin 车辆唯一id
         */
        void onActivated(String vin);

        /**
         * 结果失败
         *
         * @param e 异常
         */
        void onError(QuaririaException e);

        /**
         * 结果成功
         */
        void onCertSent();
    }
}

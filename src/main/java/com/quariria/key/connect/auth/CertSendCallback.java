/*
 * Connects the certificate download started by ActivateIssueListener back to the activation chain.
 * On success it sends the certificate to the vehicle through ActivationActuator.sendCertToVehicle
 * with the same device. On error it passes the download's error code to the actuator's
 * ActivationCallback.
 */
package com.quariria.key.connect.auth;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

final class CertSendCallback implements QuaririaCallback {

    private ActivationActuator actuator;
    private BleDevice listener;

    CertSendCallback(ActivationActuator actuator, BleDevice listener) {
        this.actuator = actuator;
        this.listener = listener;
    }

    @Override
    public void onError(QuaririaException e) {
        // A new exception is built from errorCode alone, so only the code reaches the caller.
        ActivationActuator.getCallback(actuator).onError(new QuaririaException(e.errorCode));
    }

    @Override
    public void onSuccess() {

        LogUtils.d("ActivateAuthActuator", "发送证书到板子端......");
        ActivationActuator.sendCertToVehicle(actuator, listener);

    }
}

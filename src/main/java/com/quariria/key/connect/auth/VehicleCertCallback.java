/*
 * Final step of activation. It receives VehicleCertSender's result and reports it on the
 * actuator's ActivationCallback, as onCertSent on success or as error 1026 on any failure.
 */
package com.quariria.key.connect.auth;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

final class VehicleCertCallback implements QuaririaCallback {

    private ActivationActuator actuator;

    VehicleCertCallback(ActivationActuator actuator) {
        this.actuator = actuator;
    }

    @Override
    public void onError(QuaririaException e) {
        LogUtils.d("ActivateAuthActuator", e.toString());
        // The original error, including a nonzero server code from the upload, is only logged. The
        // caller always sees 1026.
        ActivationActuator.getCallback(actuator).onError(new QuaririaException(1026));
    }

    @Override
    public void onSuccess() {
        LogUtils.d("ActivateAuthActuator", "发送车端证书成功!");
        ActivationActuator.ActivationCallback callback = ActivationActuator.getCallback(actuator);
        ActivationActuator.getVehicleProperty(actuator).getVin();
        // onCertSent is the only success signal of the whole activation chain.
        callback.onCertSent();
    }
}

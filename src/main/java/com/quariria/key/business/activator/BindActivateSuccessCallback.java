package com.quariria.key.business.activator;

import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;

/**
 * Write callback of the bind-activate request: a written request waits for the vehicle's answer
 * (BindActivateFailCallback); a failed write ends the step as failed.
 */
final class BindActivateSuccessCallback implements BleWriteCallback {
    private final ActivateSession session;
    private final ActivateSession.Callback callback;

    BindActivateSuccessCallback(ActivateSession session, ActivateSession.Callback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] data) {
        LogUtils.d("VehicleActivator", "bind activate written " + current + "/" + total);
    }

    @Override
    public void onWriteFailure(BleWriteError error) {
        session.onBindFailed(callback, String.valueOf(error));
    }
}

package com.quariria.key.business.activator;

import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;

/**
 * Write callback of the bind-verify request: a written request waits for the vehicle's answer
 * (VerifyFailCallback); a failed write ends the step as failed.
 */
final class VerifySuccessCallback implements BleWriteCallback {
    private final ActivateSession.Callback callback;

    VerifySuccessCallback(ActivateSession.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] data) {
        LogUtils.d("VehicleActivator", "bind verify written " + current + "/" + total);
    }

    @Override
    public void onWriteFailure(BleWriteError error) {
        LogUtils.e("VehicleActivator", "bind verify write failed: " + error);
        callback.onVerifyResult(false, "");
    }
}

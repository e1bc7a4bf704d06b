/*
 * Watches the BLE write of a plain single calibration request. Only a failed write reaches the
 * callback, because the outcome of a completed write arrives later through CalibrationListener.
 */
package com.quariria.key.business.calibrate.single;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

final class CalibrationWriteCallback implements BleWriteCallback {

    private SingleCalibrator owner;

    private QuaririaCallback callback;

    public CalibrationWriteCallback(SingleCalibrator owner, QuaririaCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onWriteFailure(BleWriteError exception) {
        // The write error's code and message are carried into the QuaririaException.
        LogUtils.e(SingleCalibrator.class, "calibration onWriteFailure() exception:" + exception);
        // With a null callback the failure stays in the log only.
        if (callback != null) {
            callback.onError(new QuaririaException(exception.getErrorCode(), exception.getReason()));
        }
    }

    @Override
    public final void onWriteSuccess(int writeType, int value, byte[] data) {
        LogUtils.d(SingleCalibrator.class, "calibration onWriteSuccess");
    }
}

/*
 * Receives the vehicle's reply to a plain single calibration request sent by SingleCalibrator and
 * turns it into success or error on the given callback. Write failures are reported separately by
 * CalibrationWriteCallback, so this listener covers the reply path only.
 */
package com.quariria.key.business.calibrate.single;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleBaseResponse;
import com.quariria.key.ble.bean.recv.BleSendSingleCalibrationResponse;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

final class CalibrationListener implements BleResponseListener {

    private SingleCalibrator owner;

    private QuaririaCallback callback;

    public CalibrationListener(SingleCalibrator owner, QuaririaCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFail(BleFailure exception) {
        // A BLE failure is wrapped in an QuaririaException and reported as an error.
        LogUtils.e(SingleCalibrator.class, "calibration onFail(),exception:" + exception);

        // With a null callback the failure stays in the log only.
        if (callback != null) {
            callback.onError(new QuaririaException(exception));
        }
    }

    @Override
    public final void onReceive(Object object, BleWholeProtocol protocol) {
        // The reply must be a BleSendSingleCalibrationResponse; any other object makes this cast
        // throw ClassCastException.
        BleBaseResponse data = (BleSendSingleCalibrationResponse) object;

        LogUtils.d(SingleCalibrator.class, "calibration onReceive() data.getResult()" + data.getResult());

        // Success is reported whatever data.getResult() holds; that result is only logged.
        if (callback != null) {
            callback.onSuccess();
        }

    }
}

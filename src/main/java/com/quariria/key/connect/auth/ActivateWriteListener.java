/*
 * Write callback for the activation issue request. It logs each written chunk and turns a write
 * failure into error 3002 on the actuator's ActivationCallback. A successful write reports
 * nothing, because the result arrives through ActivateIssueListener.
 */
package com.quariria.key.connect.auth;

import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.ByteTools;

final class ActivateWriteListener implements BleWriteCallback {

    private ActivationActuator actuator;

    ActivateWriteListener(ActivationActuator actuator) {
        this.actuator = actuator;
    }

    @Override
    public void onWriteSuccess(int current, int sum, byte[] justWrite) {
        LogUtils.d("ActivateAuthActuator", "writerAuth onWriteSuccess() " +
                "current:" + current + ",total:" + sum + ",justWrite:" + ByteTools.hexBytes2String(justWrite));
    }

    @Override
    public void onWriteFailure(BleWriteError exception) {
        LogUtils.d("ActivateAuthActuator", "writerAuth onWriteFailure() exception:" + exception);
        // The BleWriteError's own code is dropped, in the same way as the 3002 used by
        // activateAuth's inline write callback.
        ActivationActuator.getCallback(actuator).onError(new QuaririaException(3002));
    }
}

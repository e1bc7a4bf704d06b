package com.quariria.key.business.activator;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleBaseResponse;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.ByteTools;

/**
 * Answer listener of the bind-verify request: the vehicle's check of the signed data, whose data
 * goes on as hex, or the failure to get an answer.
 */
final class VerifyFailCallback implements BleResponseListener<Object> {
    private final ActivateSession.Callback callback;

    VerifyFailCallback(ActivateSession.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Object response, BleWholeProtocol protocol) {
        BleBaseResponse answer = response instanceof BleBaseResponse ? (BleBaseResponse) response : null;
        boolean success = answer != null && answer.isSuccess();
        callback.onVerifyResult(success, success ? ByteTools.hexBytes2String(answer.getData()) : "");
    }

    @Override
    public void onFail(BleFailure failure) {
        LogUtils.e("VehicleActivator", "bind verify failed: " + failure);
        callback.onVerifyResult(false, "");
    }
}

/*
 * Passes the BLE listener's events to ActivateSession with the step callback fixed at
 * construction. The answer is type-checked in onBindAnswer, and a failure is reduced to text for
 * logging before the step reports false.
 */
package com.quariria.key.business.activator;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;

/**
 * Answer listener of the bind-activate request: the vehicle's answer, or the failure to get one.
 */
final class BindActivateFailCallback implements BleResponseListener<Object> {
    private final ActivateSession session;
    private final ActivateSession.Callback callback;

    BindActivateFailCallback(ActivateSession session, ActivateSession.Callback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onReceive(Object response, BleWholeProtocol protocol) {
        session.onBindAnswer(callback, response);
    }

    @Override
    public void onFail(BleFailure failure) {
        // String.valueOf gives "null" for a null failure instead of throwing.
        session.onBindFailed(callback, String.valueOf(failure));
    }
}

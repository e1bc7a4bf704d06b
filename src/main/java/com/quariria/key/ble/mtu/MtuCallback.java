/*
 * Receives the outcome of one MTU request for an MtuSetter and turns it into one callback result,
 * except when a retry gets scheduled, in which case the next request's own MtuCallback reports
 * instead.
 */
package com.quariria.key.ble.mtu;

import com.quariria.key.components.dependence.bluetooth.client.callback.MtuChangeCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.bluetooth.client.exception.GattStatusError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

final class MtuCallback extends MtuChangeCallback
{
    private MtuSetter mtuSetter;
    
    public MtuCallback(final MtuSetter mtuSetter) {
        this.mtuSetter = mtuSetter;
    }
    
    @Override
    public final void onMtuChanged(final int n) {
        LogUtils.i("BleMTUSetter", "MTU协商完成 mtu:" + n);
        // Success carries code 0; the negotiated size n is only logged and never passed on.
        this.mtuSetter.getCallback().onResult(true, new QuaririaException(0));
    }
    
    @Override
    public final void onSetMtuFailure(final BleWriteError bleWriteError) {
        LogUtils.d("BleMTUSetter", "onSetMTUFailure, exception:" + bleWriteError);
        // GATT status 133 reports 1034 right away and does not retry, so the callback gets
        // a single result.
        if (bleWriteError instanceof GattStatusError && ((GattStatusError)bleWriteError).getGattStatus() == 133) {
            this.mtuSetter.getCallback().onResult(false, new QuaririaException(1034));
            return;
        }
        // True means a retry was posted 300 ms later and will report through a fresh MtuCallback.
        // With a limit of 2, the third failure in a row falls through to 4015, as does any failure
        // to post the retry.
        if (MtuSetter.shouldRetry(this.mtuSetter)) {
            LogUtils.d("BleMTUSetter", "协商MTU失败，重试一次");
            return;
        }
        LogUtils.d("BleMTUSetter", "协商MTU失败，返回结果");
        this.mtuSetter.getCallback().onResult(false, new QuaririaException(4015));
    }
}

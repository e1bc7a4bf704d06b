/*
 * Requests an MTU size from QuaririaSdkConfig for one BLE device and reports the outcome to a
 * KeyStoreAdapter callback. setMtu stores the device and callback and sends the first request. On
 * failure MtuCallback calls shouldRetry, and doRetry later resends using the stored device.
 */
package com.quariria.key.ble.mtu;

import com.quariria.key.ble.retry.AsyncRetryHelper;
import com.quariria.key.components.dependence.bluetooth.client.BleOperator;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.DKString;

/**
 * Negotiates the MTU size from QuaririaSdkConfig, retrying up to twice, 300 ms apart, when
 * negotiation fails.
 */
public final class MtuSetter extends AsyncRetryHelper
{
    private KeyStoreAdapter callback;
    private BleDevice device;
    
    /**
     * Static entry point used by MtuCallback; the fixed 300 ms delay goes through the inherited
     * scheduleRetry.
     */
    public static boolean shouldRetry(final MtuSetter mtuSetter) {
        return mtuSetter.scheduleRetry(300L);
    }
    
    @Override
    public final void doRetry() {
        // Each attempt gets a new MtuCallback bound to this setter, so every result is routed back
        // here.
        BleOperator.getInstance().setMtu(this.device, QuaririaSdkConfig.getBleMtuSize(), new MtuCallback(this));
    }
    
    public final KeyStoreAdapter getCallback() {
        KeyStoreAdapter callback;
        // Without a stored callback a throwaway adapter is returned, whose empty onResult drops
        // the result instead of failing with a NullPointerException.
        if (this.callback == null) {
            callback = new KeyStoreAdapter();
        }
        else {
            callback = this.callback;
        }
        return callback;
    }
    
    @Override
    public final int getMaxRetries() {
        return 2;
    }
    
    public final void setMtu(final BleDevice device, final KeyStoreAdapter callback) {
        String captchaString;
        if (device == null) {
            captchaString = "";
        }
        else {
            captchaString = DKString.captchaString(device.getName());
        }
        LogUtils.d("BleMTUSetter", "setMTU " + captchaString);
        // Checked after logging but before any state changes, so a missing callback throws and
        // leaves the previous device and callback in place.
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }
        this.callback = callback;
        if (device == null) {
            // A null device is reported as 4009 through the callback instead of throwing, and the
            // previously stored device is kept.
            callback.onResult(false, new QuaririaException(4009));
            return;
        }
        this.device = device;
        BleOperator.getInstance().setMtu(this.device, QuaririaSdkConfig.getBleMtuSize(), new MtuCallback(this));
    }
}

package com.quariria.key.business.activator;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.callback.QuaririaKeyEnabledStateCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.DKString;

/**
 * Holds the caller's callbacks of one activator: the activation's result, told with the vin it
 * concerns, and the key-enabled query's answer.
 */
final class CallbackHolder {
    private QuaririaCallback callback;
    private QuaririaKeyEnabledStateCallback enabledCallback;
    private final ActivateResult result = new ActivateResult();

    /**
     * The activation's outcome for a vin, passed on to the callback last set.
     */
    final class ActivateResult {
        public void onSuccess(String vin) {
            LogUtils.i("VehicleActivator", "activate success: " + DKString.captchaString(vin));
            if (callback != null) {
                callback.onSuccess();
            }
        }

        public void onError(String vin, QuaririaException e) {
            LogUtils.i("VehicleActivator", "activate failed: " + DKString.captchaString(vin) + " " + e);
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public void setCallback(QuaririaCallback callback) {
        this.callback = callback;
    }

    public ActivateResult getCallback() {
        return result;
    }

    public void setEnabledCallback(QuaririaKeyEnabledStateCallback enabledCallback) {
        this.enabledCallback = enabledCallback;
    }

    public QuaririaKeyEnabledStateCallback getEnabledCallback() {
        return enabledCallback;
    }
}

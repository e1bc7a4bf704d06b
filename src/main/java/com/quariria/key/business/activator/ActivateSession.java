package com.quariria.key.business.activator;

import android.content.Context;
import android.text.TextUtils;

import com.quariria.key.ble.bean.recv.BleBaseResponse;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.key.DigitalKeyManager;
import com.quariria.key.business.key.KeyOperationCallback;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.SPHelper;

/**
 * The steps of an activation that VehicleActivator hands out: the vehicle's and the server's
 * answers turned into Callback events, the key-enabled query, and the download of the real key
 * that ends an activation.
 */
final class ActivateSession {
    private static final String TAG = "VehicleActivator";

    /**
     * One event per step; each is a no-op by default, so a step's listener overrides its own.
     */
    public abstract static class Callback {
        public void onBindResult(boolean success, String data) {
        }

        public void onActAuthResult(boolean success, String data, QuaririaException exception) {
        }

        public void onVerifyResult(boolean success, String data) {
        }

        public void onConnectResult(boolean success, QuaririaException exception) {
        }

        public void onEnabledStateResult(boolean success, boolean isEnabled, QuaririaException exception) {
        }
    }

    private static Context context() {
        Context context = InitBusiness.getContext();
        if (context == null) {
            GlobalCache.getInstance();
            context = GlobalCache.getAppContext();
        }
        return context;
    }

    /**
     * A key is enabled once an activation of this vin has stored state 1; resetting the key
     * stores 0.
     */
    void queryEnabledState(String vin, Callback callback) {
        if (TextUtils.isEmpty(vin)) {
            callback.onEnabledStateResult(false, false, new QuaririaException(3000));
            return;
        }
        String state = SPHelper.getIns(context()).getSecureKeyEnabledState(vin);
        callback.onEnabledStateResult(true, "1".equals(state), null);
    }

    /**
     * Last step: the vehicle has taken the activation (data is its answer, empty when the
     * activation type needs no vehicle exchange), so the real key of the vin is downloaded and the
     * key is marked enabled.
     */
    void startActivation(final String vin, String data, final Callback callback) {
        LogUtils.d(TAG, "startActivation() vehicle answer:" + data);
        DigitalKeyManager.reDownloadKey(new QuaririaVehicleProperty().setVin(vin), null,
                new KeyOperationCallback() {
                    @Override
                    public void onFinished(boolean success, QuaririaException exception) {
                        if (success) {
                            SPHelper.getIns(context()).setSecureKeyEnabledState(vin, 1);
                            callback.onConnectResult(true, null);
                        } else {
                            callback.onConnectResult(false,
                                    exception != null ? exception : new QuaririaException(9999));
                        }
                    }
                });
    }

    /**
     * The vehicle's answer to the bind-activate request; its data goes on as hex.
     */
    void onBindAnswer(Callback callback, Object content) {
        BleBaseResponse response = content instanceof BleBaseResponse ? (BleBaseResponse) content : null;
        boolean success = response != null && response.isSuccess();
        LogUtils.d(TAG, "bind activate answer, success:" + success);
        callback.onBindResult(success, success ? ByteTools.hexBytes2String(response.getData()) : "");
    }

    void onBindFailed(Callback callback, String reason) {
        LogUtils.e(TAG, "bind activate failed: " + reason);
        callback.onBindResult(false, "");
    }

    /**
     * The server's answer to the act-auth request: its clear data is the signed activation data
     * for the vehicle; none is 3003.
     */
    void onActAuthAnswer(Callback callback, Object responseObj) {
        String data = responseObj instanceof SimpleResponse ? ((SimpleResponse) responseObj).getClearJson() : "";
        if (TextUtils.isEmpty(data)) {
            callback.onActAuthResult(false, "", new QuaririaException(3003));
            return;
        }
        callback.onActAuthResult(true, data, null);
    }

    void onActAuthFailed(Callback callback, OkHttpException e) {
        callback.onActAuthResult(false, "", new QuaririaException(e.getErrorCode(), e.getErrorMessage()));
    }
}

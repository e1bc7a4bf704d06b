package com.quariria.key.business.auth;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BlePKIConnectAuthResponse;
import com.quariria.key.ble.bean.send.BlePKIConnectAuthRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.connect.auth.AuthErrorHelper;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;

/**
 * Identity authentication of the phone's key with the vehicle: sends the key's auth request, and
 * hands the vehicle's session answer to the security engine. A failure the vehicle reports for a
 * wrong clock asks once for an RTC sync; after that, or for any other failure, auth fails.
 */
public final class IdentityAuthenticator {

    private static final String TAG = "IdentityAuthenticator";

    /**
     * True once an RTC sync was asked for in this connect. reset clears it.
     */
    private volatile boolean rtcSynced;

    public void reset() {
        rtcSynced = false;
    }

    public void authenticate(BleDevice device, final String vin, final Callback callback) {
        BlePKIConnectAuthRequest request = new BlePKIConnectAuthRequest(vin);
        if (!request.isValidRequest()) {
            LogUtils.e(TAG, "no auth data for the key, vin key missing");
            callback.onAuthError(new QuaririaException(2017));
            return;
        }
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        writer.write(device, request, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] data) {
            }

            @Override
            public void onWriteFailure(BleWriteError error) {
                LogUtils.e(TAG, "auth write failed: " + error);
                callback.onAuthError(new QuaririaException(3002));
            }
        }, new BleResponseListener() {
            @Override
            public void onReceive(Object content, BleWholeProtocol protocol) {
                BlePKIConnectAuthResponse response = (BlePKIConnectAuthResponse) content;
                if (!response.isSuccess()) {
                    callback.onAuthError(new QuaririaException(response.getResult()));
                    return;
                }
                ApiResult session = CsrManager.getInstance().requestSession(vin, response.getData());
                if (session.isSuccess()) {
                    callback.onAuthSuccess(vin);
                } else {
                    LogUtils.e(TAG, "session answer refused: " + session);
                    callback.onAuthError(new QuaririaException(5002));
                }
            }

            @Override
            public void onFail(BleFailure failure) {
                LogUtils.e(TAG, "auth failed: " + failure);
                if (AuthErrorHelper.isRecoverable(failure) && !rtcSynced) {
                    rtcSynced = true;
                    callback.syncRtcTime(vin);
                    return;
                }
                callback.onAuthError(AuthErrorHelper.toQuaririaException(failure));
            }
        });
    }

    /**
     * Outcome of identity authentication.
     */
    public interface Callback {
        void onAuthSuccess(String vin);

        /**
         * The vehicle's clock is off: calibrate it, then authenticate again.
         */
        void syncRtcTime(String vin);

        void onAuthError(QuaririaException e);
    }
}

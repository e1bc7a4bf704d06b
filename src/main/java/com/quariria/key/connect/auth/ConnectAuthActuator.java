/*
 * Runs one connect authentication over BLE for a vehicle. setVehicleProperty and setListener must
 * be called before startConnectAuth, which reads both fields on its first steps. It builds the
 * request for the vin, writes it through the writer registered for that vin, and checks the
 * vehicle's response. A successful response is passed to CsrManager.requestSession, and only when
 * the session opens is requestAdvertise called. The retried flag decides whether a recoverable BLE
 * failure asks for a retry or ends as an error.
 */
package com.quariria.key.connect.auth;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BlePKIConnectAuthResponse;
import com.quariria.key.ble.bean.send.BlePKIConnectAuthRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;

/**
 * Connect authentication with the vehicle's certificate key (policy 2), the connect-time
 * counterpart of ActivationActuator: on success the advertiser is asked for. A recoverable failure
 * on a first attempt asks for an RTC calibration and a retry; on a retry it is an error.
 */
public final class ConnectAuthActuator {

    private static final String TAG = "ConnectAuthActuator";

    /**
     * Must be set before startConnectAuth, which takes the vin from it at once.
     */
    private QuaririaVehicleProperty vehicleProperty;
    /**
     * True when this attempt is already the retry that follows a calibration. It turns a
     * recoverable failure into onConnectError instead of another onRetryRequired, so a caller
     * passing true on the second attempt gets at most one retry request.
     */
    private boolean retried;
    private AuthResultListener listener;

    /**
     * Both setters return this, so configuration and startConnectAuth can be chained.
     */
    public ConnectAuthActuator setVehicleProperty(QuaririaVehicleProperty vehicleProperty, boolean isRetried) {
        this.vehicleProperty = vehicleProperty;
        this.retried = isRetried;
        return this;
    }

    public ConnectAuthActuator setListener(AuthResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void startConnectAuth(BleDevice device) {
        final String vin = vehicleProperty.getVin();
        LogUtils.i(TAG, "start connect auth");
        BlePKIConnectAuthRequest request = new BlePKIConnectAuthRequest(vin);
        // A request that cannot be formed for this vin ends with 2017 before anything is written
        // over BLE.
        if (!request.isValidRequest()) {
            listener.onConnectError(new QuaririaException(2017));
            return;
        }
        // The registry entry for the vin must be a BleAuthWriter, or the cast throws
        // ClassCastException.
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        writer.write(device, request, new BleWriteCallback() {
            // Progress of a multi-part write is ignored; only a write failure and the final
            // response drive the outcome.
            @Override
            public void onWriteSuccess(int current, int total, byte[] data) {
            }

            @Override
            public void onWriteFailure(BleWriteError error) {
                LogUtils.e(TAG, "connect auth write failed: " + error);
                // Any write error is reported as 3002, and the BLE error itself only reaches the
                // log.
                listener.onConnectError(new QuaririaException(3002));
            }
        }, new BleResponseListener() {
            @Override
            public void onReceive(Object content, BleWholeProtocol protocol) {
                // The cast requires the writer to deliver a BlePKIConnectAuthResponse for this
                // request.
                BlePKIConnectAuthResponse response = (BlePKIConnectAuthResponse) content;
                if (!response.isSuccess()) {
                    // The vehicle's own result code is passed on as the exception code.
                    // getErrorCodeDes returns "" for any code missing from its table.
                    listener.onConnectError(new QuaririaException(response.getResult()));
                    return;
                }
                // The vehicle's answer opens the PKI session used later by CsrManager.encrypt. A
                // failed session, including one failed because the security engine is unavailable,
                // becomes 5002.
                ApiResult session = CsrManager.getInstance().requestSession(vin, response.getData());
                if (session.isSuccess()) {
                    listener.requestAdvertise(vin);
                } else {
                    listener.onConnectError(new QuaririaException(5002));
                }
            }

            @Override
            public void onFail(BleFailure failure) {
                LogUtils.e(TAG, "connect auth failed: " + failure);
                // For example, a recoverable failure with retried false calls onRetryRequired,
                // while the same failure with retried true falls through to onConnectError with
                // AuthErrorHelper's converted exception.
                if (AuthErrorHelper.isRecoverable(failure) && !retried) {
                    listener.onRetryRequired(vin);
                    return;
                }
                listener.onConnectError(AuthErrorHelper.toQuaririaException(failure));
            }
        });
    }

    /**
     * Outcome of connect authentication.
     */
    public interface AuthResultListener {
        /**
         * Authenticated: start advertising for this vehicle.
         */
        void requestAdvertise(String vin);

        /**
         * Recoverable failure on a first attempt: calibrate RTC, then authenticate again.
         */
        void onRetryRequired(String vin);

        /**
         * Receives every error path: 2017, 3002, 5002, the vehicle's result code, or the converted
         * BLE failure.
         */
        void onConnectError(QuaririaException e);
    }
}

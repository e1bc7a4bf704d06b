/*
 * Builds a five-byte payload from the current time and writes it through the vehicle's auth
 * writer. It reports through Callback: success with the VIN and the time taken before the write,
 * or failure from the write error, the vehicle's result code or the BLE failure.
 */
package com.quariria.key.business.rtc;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BlePKICiphertextConfigResponse;
import com.quariria.key.ble.bean.send.BlePKICiphertextConfigRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.connect.auth.AuthErrorHelper;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;

/**
 * Sets the vehicle's real-time clock to the phone's time through the encrypted configuration
 * command. The payload (chosen here) is a config type byte, 0x01 for RTC, followed by the time in
 * seconds since 1970 as 4 bytes, big-endian.
 */
public final class RtcCalibrator {

    private static final String TAG = "RtcCalibrator";

    /**
     * Config type byte placed first in the payload.
     */
    private static final byte CONFIG_RTC = 0x01;

    public void calibrate(final String vin, BleDevice device, final Callback callback) {
        // Captured once, so the time reported on success is the one encoded, not the time the
        // answer arrived.
        final long rtcTime = System.currentTimeMillis();
        // Whole seconds; the milliseconds are dropped from the payload but kept in rtcTime.
        long seconds = rtcTime / 1000L;
        // Each shift keeps one byte of the low 32 bits, high byte first; for example, seconds
        // 0x12345678 give 01 12 34 56 78.
        byte[] payload = new byte[]{CONFIG_RTC, (byte) (seconds >> 24), (byte) (seconds >> 16),
                (byte) (seconds >> 8), (byte) seconds};
        LogUtils.i(TAG, "calibrate vehicle rtc: " + seconds);
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        writer.write(device, new BlePKICiphertextConfigRequest(vin, payload), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] data) {
            }

            @Override
            public void onWriteFailure(BleWriteError error) {
                LogUtils.e(TAG, "rtc write failed: " + error);
                // Every write failure is reported as 3002; the BLE error itself is only logged.
                callback.onFailure(new QuaririaException(3002));
            }
        }, new BleResponseListener() {
            @Override
            public void onReceive(Object content, BleWholeProtocol protocol) {
                // The listener is raw, so the content is cast to the config response this request
                // is answered with.
                BlePKICiphertextConfigResponse response = (BlePKICiphertextConfigResponse) content;
                if (response.isSuccess()) {
                    callback.onSuccess(vin, rtcTime);
                } else {
                    // The vehicle's own result code becomes the exception code.
                    callback.onFailure(new QuaririaException(response.getResult()));
                }
            }

            @Override
            public void onFail(BleFailure failure) {
                LogUtils.e(TAG, "rtc calibrate failed: " + failure);
                // BLE failures go through the shared auth error mapping.
                callback.onFailure(AuthErrorHelper.toQuaririaException(failure));
            }
        });
    }

    /**
     * Outcome of one calibration; rtcTime is the phone time sent, in milliseconds.
     */
    public interface Callback {
        void onSuccess(String vin, long rtcTime);

        void onFailure(QuaririaException e);
    }
}

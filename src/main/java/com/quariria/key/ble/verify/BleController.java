/*
 * Runs a two-round random exchange over the vin's BleAuthWriter and reports the outcome through
 * VerifyCallback. The phone first writes 4 random bytes. The vehicle's answer carries its own
 * random, which is encrypted for the vin and written back, and the vehicle's reply to that decides
 * success. Each round pairs a FailOnWrite for write failures with a listener for the vehicle's
 * answer or failure.
 */
package com.quariria.key.ble.verify;

import android.text.TextUtils;

import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleWriteRandomResponse;
import com.quariria.key.ble.bean.recv.VerifyRandomResponse;
import com.quariria.key.ble.bean.send.BleWriteRandomRequest;
import com.quariria.key.ble.bean.send.VerifyRandomRequest;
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

import java.security.SecureRandom;

/**
 * Verifies the authenticated link: writes a fresh random to the vehicle, answers the vehicle's
 * random encrypted with the session key, and takes the vehicle's verdict byte (0 = verified).
 */
public final class BleController {

    private static final String TAG = "BleController";

    private final SecureRandom random = new SecureRandom();

    public void verify(final String vin, final VerifyCallback callback) {
        // An empty vin leaves device null, which the sender treats as not connected.
        final BleDevice device = TextUtils.isEmpty(vin) ? null
                : BleManager.getFactory().get(vin).getBleDevice();
        final BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        // Four bytes from SecureRandom, fresh for every verify call.
        byte[] phoneRandom = new byte[4];
        random.nextBytes(phoneRandom);
        BleWriteRandomRequest request = new BleWriteRandomRequest();
        request.setData(phoneRandom);
        // The second round starts only from inside this answer, so the two rounds never overlap.
        writer.write(device, request, new FailOnWrite(callback), new BleResponseListener() {
            @Override
            public void onReceive(Object content, BleWholeProtocol protocol) {
                byte[] vehicleRandom = ((BleWriteRandomResponse) content).getData();
                // The vehicle's random is encrypted with the vin's key, and this ciphertext is
                // what gets written back.
                ApiResult answer = CsrManager.getInstance().encrypt(vin, vehicleRandom);
                // Without a ciphertext the run ends with 5002 before the second write.
                if (!answer.isSuccess() || answer.getData() == null) {
                    LogUtils.e(TAG, "random answer could not be made: " + answer);
                    callback.onResult(false, new QuaririaException(5002));
                    return;
                }
                writer.write(device, new VerifyRandomRequest((byte[]) answer.getData()), new FailOnWrite(callback),
                        new BleResponseListener() {
                            @Override
                            public void onReceive(Object content, BleWholeProtocol protocol) {
                                byte[] verdict = ((VerifyRandomResponse) content).getData();
                                // Only a non-empty verdict whose first byte is 0 passes; an empty
                                // reply or any other first byte gives 4016.
                                if (verdict.length > 0 && verdict[0] == 0) {
                                    callback.onResult(true, null);
                                } else {
                                    callback.onResult(false, new QuaririaException(4016));
                                }
                            }

                            @Override
                            public void onFail(BleFailure failure) {
                                // Failures of either round are turned into an exception by
                                // AuthErrorHelper.
                                callback.onResult(false, AuthErrorHelper.toQuaririaException(failure));
                            }
                        });
            }

            @Override
            public void onFail(BleFailure failure) {
                callback.onResult(false, AuthErrorHelper.toQuaririaException(failure));
            }
        });
    }

    /**
     * Maps any write failure in either round to 3002 and ignores per-packet progress.
     */
    private static final class FailOnWrite implements BleWriteCallback {
        private final VerifyCallback callback;

        FailOnWrite(VerifyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] data) {
        }

        @Override
        public void onWriteFailure(BleWriteError error) {
            // The BleWriteError is only logged; its code does not reach the callback.
            LogUtils.e(TAG, "verify write failed: " + error);
            callback.onResult(false, new QuaririaException(3002));
        }
    }
}

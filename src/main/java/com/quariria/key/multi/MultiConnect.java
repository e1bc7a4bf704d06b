/*
 * Tracks whether a vehicle's main link is up and runs the modules' random exchange over it.
 * startConnect stores the vin and sets connected. verifyRandomData writes a BleMultiRandomRequest
 * through the vin's BleAuthWriter. Its callback carries no result, so the caller learns only that
 * the exchange ended. disConnect clears the flag and removes the stored vin's entry from
 * SlaveBusinessManager's pool. If verifyRandomData is called before startConnect, or after
 * disConnect, the callback fires at once and nothing is sent.
 */
package com.quariria.key.multi;

import android.content.Context;

import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleMultiRandomResponse;
import com.quariria.key.ble.bean.send.BleMultiRandomRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.multi.business.slave.SlaveBusinessManager;
import com.quariria.key.registry.ServerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One vehicle with several BLE modules (sdkConfig.json "multiPeripheralMultiConnect"): once the
 * main link is ready the modules' random exchange runs over it before the verify step.
 */
public class MultiConnect {
    private static final String TAG = "MultiConnect";

    public interface GetRandomCallback {
        void onGetRandomResult();
    }

    /**
     * Volatile, so a change made by startConnect or disConnect on one thread is seen by
     * verifyRandomData on another.
     */
    private volatile boolean connected;
    /**
     * The vin from the last startConnect. disConnect uses it, while verifyRandomData uses its own
     * vin argument.
     */
    private String vin;

    public void startConnect(Context context, String vin) {
        LogUtils.d(TAG, "startConnect " + vin);
        this.vin = vin;
        connected = true;
    }

    /**
     * Asks the vehicle for the modules' random data; the callback runs once, when the vehicle
     * answers or the exchange fails, and at once when the main link is not up.
     */
    public void verifyRandomData(String vin, final GetRandomCallback callback) {
        if (!connected) {
            callback.onGetRandomResult();
            return;
        }
        // A write failure, an answer and an answer failure can each end the exchange.
        // compareAndSet lets only the first one run the callback.
        final AtomicBoolean done = new AtomicBoolean(false);
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        writer.write(BleManager.getFactory().get(vin).getBleDevice(), new BleMultiRandomRequest(vin),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                    }

                    @Override
                    public void onWriteFailure(BleWriteError error) {
                        LogUtils.e(TAG, "random request not sent: " + error);
                        if (done.compareAndSet(false, true)) {
                            callback.onGetRandomResult();
                        }
                    }
                },
                new BleResponseListener<BleMultiRandomResponse>() {
                    @Override
                    public void onReceive(BleMultiRandomResponse response, BleWholeProtocol protocol) {
                        // The result is only logged. The callback fires whatever its value.
                        LogUtils.d(TAG, "random result " + response.getResult());
                        if (done.compareAndSet(false, true)) {
                            callback.onGetRandomResult();
                        }
                    }

                    @Override
                    public void onFail(BleFailure failure) {
                        LogUtils.e(TAG, "random answer failed: " + failure.getMessage());
                        if (done.compareAndSet(false, true)) {
                            callback.onGetRandomResult();
                        }
                    }
                });
    }

    public void disConnect() {
        LogUtils.d(TAG, "disConnect " + vin);
        connected = false;
        // The vin is null if startConnect never ran, and then there is no pool entry to remove.
        if (vin != null) {
            SlaveBusinessManager.getInstance().getMultitonPool().remove(vin);
        }
    }
}

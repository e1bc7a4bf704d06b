/*
 * Blocks the calling thread on a one-shot latch until the server answers for a VIN or the wait
 * runs out, then returns a snapshot of the result. The request callbacks and the waiting thread
 * share one result object, guarded by its own lock. Each callback counts the latch down once, so
 * the waiter wakes at the first answer.
 */
package com.quariria.key.business.calibrate.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Fetches a vehicle's BLE calibration data from the server and waits for it, up to the given time,
 * so it runs off the main thread (the answer is delivered there). Code 0 with the data (hex) and
 * its type; otherwise the server's error code, 3003 for an answer without data, 3002 on time-out.
 */
public class CalibrateCloudClient {

    /**
     * Mutable holder that the callbacks fill in; data and type are set only on the path that sets
     * code to 0.
     */
    public static class CalibrateResult {
        public int code;
        public String data;
        public int type;
    }

    public CalibrateResult fetch(String vin, long timeoutMillis) {
        final CalibrateResult result = new CalibrateResult();
        // Preset to the time-out code, so the caller gets 3002 with no data if neither callback
        // runs before the wait ends.
        result.code = 3002;
        final CountDownLatch latch = new CountDownLatch(1);
        RequestCenter.getCalibrateData(vin, new DisposeDataListener<SimpleResponse>() {
            @Override
            public void onSuccess(SimpleResponse response) {
                synchronized (result) {
                    // Assumed unreadable until the data field is found; a parse error or a missing
                    // or null field leaves 3003.
                    result.code = 3003;
                    try {
                        String clearJson = response.getClearJson();
                        // An empty body skips parsing and counts as no data; a body that is not a
                        // JSON object throws and is caught below.
                        JsonObject json = clearJson.isEmpty() ? null : JsonParser.parseString(clearJson).getAsJsonObject();
                        if (json != null && json.has("data") && !json.get("data").isJsonNull()) {
                            result.data = json.get("data").getAsString();
                            result.type = json.has("type") ? json.get("type").getAsInt() : 0;
                            result.code = 0;
                        }
                    } catch (RuntimeException e) {
                        LogUtils.e(CalibrateCloudClient.class, "calibrate data unreadable: " + e.getMessage());
                    }
                }
                // Counted down after the result is filled, so a waiter woken here always sees the
                // finished result.
                latch.countDown();
            }

            @Override
            public void onFailure(OkHttpException failure) {
                synchronized (result) {
                    result.code = failure.getErrorCode();
                }
                latch.countDown();
            }
        });
        try {
            // The returned boolean is ignored: the code left in the result is the only thing that
            // tells a time-out from an answer.
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the result is still returned with
            // whatever code it holds at that moment.
            Thread.currentThread().interrupt();
        }
        // Copies under the callbacks' lock, so a late answer arriving after the time-out cannot
        // change what the caller holds.
        synchronized (result) {
            CalibrateResult copy = new CalibrateResult();
            copy.code = result.code;
            copy.data = result.data;
            copy.type = result.type;
            return copy;
        }
    }

    public CalibrateResult requestCalibrate(String vin, long timeoutMillis) {
        return fetch(vin, timeoutMillis);
    }
}

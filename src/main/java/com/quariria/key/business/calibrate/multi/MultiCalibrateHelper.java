/*
 * Starts a multi calibration: fetches a virtual code for the vehicle, then runs a
 * MultiCalibrateTask on a new thread that picks calibration data, sends it and caches it. The task
 * reads and writes mCalibrateData on this helper and calls getDefaultCalibrateData and
 * updateCalibrate, so both run on that worker thread, after the code has arrived.
 */
package com.quariria.key.business.calibrate.multi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.calibrate.cloud.CalibrateCloudClient;
import com.quariria.key.business.calibrate.cloud.CalibrateCloudClient.CalibrateResult;
import com.quariria.key.cache.BleCalibrateCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.config.QuaririaSdkConfig;

public class MultiCalibrateHelper {

    private static final String TAG = "MultiCalibrateHelper";

    /**
     * Calibration data chosen by the latest MultiCalibrateTask; package-private so the task can
     * set and read it from its worker thread.
     */
    String mCalibrateData;

    public void prepareMultiCalibration(final QuaririaVehicleProperty vehicleProperty, @NonNull final QuaririaCallback callback) {
        VirtualCodeFetcher.fetchVirtualCode(vehicleProperty, new VirtualCodeFetcher.CodeCallback() {
            @Override
            public void onCode(final String virtualCode) {
                processUploadCalibrateData(vehicleProperty, virtualCode, callback);
            }
        });
    }

    private void processUploadCalibrateData(QuaririaVehicleProperty vehicleProperty, String virtualCode, @NonNull QuaririaCallback callback) {
        // Each call starts its own thread, and the virtual code is handed to the task's vin
        // parameter.
        new Thread(new MultiCalibrateTask(this, vehicleProperty, virtualCode, callback)).start();
    }

    final String getDefaultCalibrateData() {
        // Fallback when neither the cache nor the cloud supplies data: GATT version 1 gets the
        // first string, every other version the second.
        return QuaririaSdkConfig.getGattVersion() == 1 ? "000000000000000000000000000000"
                : "4C4C5ACE50C8C8C8C81D";
    }

    final void updateCalibrate(String vin) {
        // Blocking cloud call with a timeout argument of 30 * 1000L, three times the 10 * 1000L
        // used for the first-time request in MultiCalibrateTask.
        CalibrateResult calibrateResult = new CalibrateCloudClient()
                .requestCalibrate(vin, 30 * 1000L);
        // The cache is rewritten only on code 0 with non-empty data; otherwise the value the task
        // cached just before stays in place.
        if (calibrateResult.code == 0 && !TextUtils.isEmpty(calibrateResult.data)) {
            BleCalibrateCache.getInstance().init(InitBusiness.getContext())
                    .setCalibrateData(vin, calibrateResult.data)
                    .onSave(InitBusiness.getContext());
        }

    }
}

/*
 * Worker body of a multi calibration: settles on calibration data from the cache, then the cloud,
 * then a built-in default, sends it through CalibrateRequester, caches it and then refreshes it
 * from the cloud. The chosen data lives in the helper's mCalibrateData field.
 */
package com.quariria.key.business.calibrate.multi;

import android.text.TextUtils;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.calibrate.CalibrateRequester;
import com.quariria.key.business.calibrate.cloud.CalibrateCloudClient;
import com.quariria.key.business.calibrate.cloud.CalibrateCloudClient.CalibrateResult;
import com.quariria.key.cache.BleCalibrateCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;

final class MultiCalibrateTask implements Runnable {

    /**
     * The caller's callback; public so UploadLoginCallback can forward results to it.
     */
    public final QuaririaCallback callback;
    private QuaririaVehicleProperty property;
    /**
     * Holds the virtual code passed by MultiCalibrateHelper, not property.getVin(); only the
     * CalibrateRequester call uses it.
     */
    private String vin;
    private MultiCalibrateHelper helper;

    public MultiCalibrateTask(MultiCalibrateHelper helper, QuaririaVehicleProperty property, String vin, QuaririaCallback callback) {
        this.helper = helper;
        this.property = property;
        this.vin = vin;
        this.callback = callback;
    }

    public void run() {
        helper.mCalibrateData = BleCalibrateCache.getInstance().init(InitBusiness.getContext()).getCalibrateData();

        LogUtils.i("MultiCalibrateHelper", "缓存数据为：" + helper.mCalibrateData);

        // The cloud is asked only when the cache is empty, with a timeout argument of 10 * 1000L.
        if (TextUtils.isEmpty(helper.mCalibrateData)) {
            CalibrateResult calibrate
                    = new CalibrateCloudClient().requestCalibrate(property.getVin(), 10 * 1000L);

            LogUtils.i("MultiCalibrateHelper", "强制请求的云端标定数据结果为：" + calibrate.code + "，标定数据为：" + calibrate.data
                    + "，标定数据类型为：" + calibrate.type);

            // A non-zero code leaves the field empty; code 0 with empty data also falls through to
            // the default below.
            if (calibrate.code == 0) {
                helper.mCalibrateData = calibrate.data;
            }
        }

        if (TextUtils.isEmpty(helper.mCalibrateData)) {
            helper.mCalibrateData = helper.getDefaultCalibrateData();
        }

        CalibrateRequester calibrateRequester = new CalibrateRequester();
        // The send is issued before the data is cached, and the caller hears the outcome through
        // UploadLoginCallback.
        calibrateRequester.request(helper.mCalibrateData, property, vin, new UploadLoginCallback(this));

        //立即缓存
        BleCalibrateCache.getInstance().init(InitBusiness.getContext())
                .setCalibrateData(property.getVin(), helper.mCalibrateData)
                .onSave(InitBusiness.getContext());
        // A second, longer cloud request that may overwrite the value just cached with data from
        // the cloud.
        helper.updateCalibrate(property.getVin());
    }

}

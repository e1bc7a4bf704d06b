/*
 * Gets calibration data for one vehicle, sends it to the vehicle, then stores it and refreshes it
 * from the cloud. calibrate first obtains a virtual code through VirtualCodeFetcher. It then
 * starts a worker thread that reads the cached data and type, fetches from the cloud with a 5 s
 * limit only when the cache is empty, and uses a fixed value chosen by the GATT version when both
 * give nothing. The data and code go to CalibrateRequester, whose result ends in finishCalibrate,
 * while the same thread saves the data and calls loadCalibrateData for a 30 s cloud refresh. The
 * fields hold the latest call's state, so overlapping calls on one instance share them.
 */
package com.quariria.key.business.calibrate.multi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.calibrate.CalibrateRequester;
import com.quariria.key.business.calibrate.cloud.CalibrateCloudClient;
import com.quariria.key.cache.BleCalibrateCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.runtime.ConnectGlobalDelegate;
import com.quariria.key.tools.MainHandler;

/**
 * 多模块蓝牙标定数据的获取、下发与缓存
 */
public final class CalibrationState {
    /**
     * Set on each calibrate call; it only suppresses the calibration notice and does not itself
     * make the cloud fetch happen.
     */
    private boolean forceCloud = false;
    /**
     * Data type paired with calibrateData, first from the cache and then from a successful cloud
     * fetch; loadCalibrateData reads it later to decide whether to overwrite stored data.
     */
    private int calibrateType;
    private String calibrateData;

    public void calibrate(final QuaririaVehicleProperty property, boolean forceCloud, @NonNull final QuaririaCallback callback) {
        this.forceCloud = forceCloud;
        VirtualCodeFetcher.fetchVirtualCode(property, new VirtualCodeFetcher.CodeCallback() {
            @Override
            public void onCode(final String code) {
                // Cache reads, network fetches and saves run on a plain new thread rather than on
                // the thread that delivers the code.
                new Thread() {
                    @Override
                    public void run() {
                        calibrateData = BleCalibrateCache.getInstance().init(InitBusiness.getContext()).getCalibrateData();
                        calibrateType = BleCalibrateCache.getInstance().getCalibrateType();
                        LogUtils.i("MultiCalibrateHelper", "缓存的标定数据类型：" + calibrateType
                                + "，缓存数据为：" + calibrateData);
                        if (TextUtils.isEmpty(calibrateData)) {
                            // A nonzero result code leaves both fields as the cache gave them, so
                            // the fallback below takes over.
                            CalibrateCloudClient.CalibrateResult calibrateResult = new CalibrateCloudClient().fetch(property.getVin(), 5000L);
                            LogUtils.i("MultiCalibrateHelper", "强制请求的云端标定数据结果为：" + calibrateResult.code
                                    + "，标定数据为：" + calibrateResult.data + "，标定数据类型为：" + calibrateResult.type);
                            if (calibrateResult.code == 0) {
                                calibrateData = calibrateResult.data;
                                calibrateType = calibrateResult.type;
                            }
                        }
                        // Still empty means neither cache nor cloud had data; the fallback makes
                        // sure the requester always receives non-empty data.
                        if (TextUtils.isEmpty(calibrateData)) {
                            calibrateData = QuaririaSdkConfig.getGattVersion() == 1 ?
                                    "000000000000000000000000000000" :
                                    "4C4C5ACE50C8C8C8C81D";
                        }
                        // 仅在非强制、类型为0或2且尚未通知过时通知标定
                        final boolean doNotify = !(isForceCloud() || (calibrateType != 0 && calibrateType != 2)
                                || BleCalibrateCache.getInstance().hasNotifyCalibrate(InitBusiness.getContext(), property.getVin()));
                        // doNotify example: forceCloud false, type 2 and the vin not yet notified
                        // give true; forceCloud true, or type 1 or 4, give false. Success and
                        // error both call finishCalibrate, so the caller is told of success either
                        // way.
                        new CalibrateRequester().requestCalibrate(calibrateData, property, code, new QuaririaCallback() {
                            @Override
                            public void onSuccess() {
                                finishCalibrate(property.getVin(), doNotify, callback);
                            }

                            @Override
                            public void onError(QuaririaException exception) {
                                finishCalibrate(property.getVin(), doNotify, callback);
                            }
                        });
                        //持久化标定数据
                        BleCalibrateCache.getInstance().init(InitBusiness.getContext()).setCalibrateData(property.getVin(), calibrateType, calibrateData)
                                .onSave(InitBusiness.getContext());
                        // Runs after the save above on the same thread, so data that
                        // loadCalibrateData keeps replaces what was just written.
                        loadCalibrateData(property.getVin());
                    }
                }.start();
            }
        });

    }

    /**
     * 拉取标定数据
     */
    private void loadCalibrateData(String vin) {
        CalibrateCloudClient calibrateHelper = new CalibrateCloudClient();

        CalibrateCloudClient.CalibrateResult calibrateResult = calibrateHelper.fetch(vin, 30000L);
        // A failed or empty fetch leaves the stored data untouched.
        if (calibrateResult.code != 0 || TextUtils.isEmpty(calibrateResult.data)) {
            return;
        }
        // A fetched type of 1 is always saved; otherwise the type already held from this run
        // decides: 4 keeps the stored data, any other value replaces it with the fetched data and
        // type.
        if (calibrateResult.type == 1) {
            LogUtils.i("MultiCalibrateHelper", "保存CCD数据和数据类型");
            BleCalibrateCache.getInstance().init(InitBusiness.getContext()).setCalibrateData(vin, calibrateResult.type, calibrateResult.data)
                    .onSave(InitBusiness.getContext());
        } else if (calibrateType == 4) {
            LogUtils.i("MultiCalibrateHelper", "不更新DCD数据");
        } else {
            LogUtils.i("MultiCalibrateHelper", "保存DCD数据和数据类型");
            BleCalibrateCache.getInstance().init(InitBusiness.getContext()).setCalibrateData(vin, calibrateResult.type, calibrateResult.data)
                    .onSave(InitBusiness.getContext());
        }
    }

    /**
     * Reports success to the caller at once. When doNotify is set, it then records on the main
     * thread that this vin was notified before raising both forms of onCalibrateRequest, so a
     * later calibrate for the same vin computes doNotify as false.
     */
    private void finishCalibrate(final String vin, final boolean doNotify, QuaririaCallback callback) {
        callback.onSuccess();
        if (doNotify) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    BleCalibrateCache.getInstance().setHasNotifyCalibrate(InitBusiness.getContext(), vin);
                    ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onCalibrateRequest();
                    ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onCalibrateRequest(vin);
                }
            });
        }
    }

    private boolean isForceCloud() {
        return forceCloud;
    }
}

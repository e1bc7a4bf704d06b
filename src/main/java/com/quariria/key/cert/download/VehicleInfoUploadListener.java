/*
 * Receives the server's answer to the vehicle-info upload started by VehicleCertSender and
 * completes that sender's QuaririaCallback. A response code of 0 gives onSuccess and then marks
 * the key for the stored vin as enabled through SPHelper. Any other code, or a transport failure,
 * gives onError.
 */
package com.quariria.key.cert.download;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.SPHelper;

final class VehicleInfoUploadListener implements DisposeDataListener {
    private VehicleInfoUploader uploader;
    private QuaririaCallback callback;
    private String vin;


    VehicleInfoUploadListener(VehicleInfoUploader uploader, QuaririaCallback callback, String vin) {
        this.uploader = uploader;
        this.callback = callback;
        this.vin = vin;
    }

    @Override
    public void onFailure(OkHttpException exception) {
        LogUtils.d(VehicleInfoUploader.getTag(), "upload vehicle info failure!");
        // The HTTP error code becomes the QuaririaException code unchanged.
        callback.onError(new QuaririaException(exception.getErrorCode()));
    }

    @Override
    public void onSuccess(Object responseObj) {
        // The cast assumes the HTTP layer parses this upload's response into a SimpleResponse.
        SimpleResponse response = (SimpleResponse) responseObj;
        // Only code 0 counts as success. A nonzero server code, for example 5, is reported as
        // QuaririaException(5), and the key state is left untouched.
        if (response.getCode() == 0) {
            LogUtils.d(VehicleInfoUploader.getTag(), "upload vehicle info success!");
            // callback.onSuccess runs before the enabled state is written, so the state for this
            // vin is saved only after that callback returns.
            callback.onSuccess();
            // 本地保存钥匙为激活状态
            SPHelper.getIns(InitBusiness.getContext()).setSecureKeyEnabledState(vin, 1);
        } else {
            callback.onError(new QuaririaException(response.getCode()));
        }

    }
}

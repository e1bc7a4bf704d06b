/*
 * Handles the server's reply to a request to download a borrowed (policy 1) key and turns it into
 * a callback result. On a reply, it records an analytics event and parses the plain-text JSON into
 * a DigitalKeyBean. It hex-decodes the key material, saves it through CsrManager under the
 * vehicle's VIN, and on success stores an offline usable time for that VIN. It then asks
 * VehicleInfoManager for vehicle info. Network failures are reported with the server's code and
 * message and are also tracked as a failed analytics event.
 */
package com.quariria.key.business;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.ares.AnalyticsValue;
import com.quariria.key.business.connect.OfflineUsageCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.DigitalKeyBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.crypto.CsrManager;
import org.bouncycastle.util.encoders.Hex;

/**
 * 钥匙下载结果回调监听
 */
final class KeyLoadListener implements DisposeDataListener {
    /**
     * Used here only to tag the analytics events, not to check the key that comes back.
     */
    private String keyId;
    private QuaririaCallback callback;
    private SecureKeyBusiness business;

    public KeyLoadListener(SecureKeyBusiness business, String keyId, QuaririaCallback callback) {
        this.business = business;
        this.keyId = keyId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object responseObj) {
        SimpleResponse receivedData = (SimpleResponse) responseObj;
        // Recorded as soon as a response object arrives, before its body is checked. A state of
        // "1" therefore means only that the request came back, even if the key later fails to
        // parse or save.
        AnalyticsClient.getInstance()
                       .trackEvent("001005001", new AnalyticsValue().put("key_id", keyId)
                                                                     .put("state", "1"));

        String clearJson = receivedData.getClearJson();
        // An empty decrypted body ends the flow with error 3003, before anything is saved or
        // fetched.
        if (TextUtils.isEmpty(clearJson)) {
            callback.onError(new QuaririaException(3003));
            return;
        }
        Gson g = new Gson();
        DigitalKeyBean borrowKeyBean = g.fromJson(clearJson, DigitalKeyBean.class);
        LogUtils.d(SecureKeyBusiness.class, "borrow key id===" + borrowKeyBean.getKeyId());
        LogUtils.d(SecureKeyBusiness.class, "borrow key vck info received");
        String vin = borrowKeyBean.getVin();
        LogUtils.d(SecureKeyBusiness.class, "borrow key vin===" + vin);
        // The vckInfo, encKey and df fields arrive as hex strings. They are decoded to bytes and
        // stored together, keyed by the VIN. The isValid() result of the save alone decides
        // between success and error 9999.
        boolean saveResult = CsrManager.getInstance()
                                       .saveBorrowedKey(vin, Hex.decode(borrowKeyBean.getVckInfo()),
                                               Hex.decode(borrowKeyBean.getEncKey()),
                                               Hex.decode(borrowKeyBean.getDf()))
                                       .isValid();
        if (saveResult) {
            LogUtils.d(SecureKeyBusiness.class, "保存借车人钥匙成功");
            callback.onSuccess();
            // Only a successful save gets an offline usable time, taken from the SDK config. It is
            // written after the caller's onSuccess has already run.
            OfflineUsageCache.create(vin).setUsableTime(QuaririaSdkConfig.getOfflineUsageTime()).saveUsableTime();
        } else {
            callback.onError(new QuaririaException(9999));
        }
        // Runs whether or not the save succeeded. Its outcome is only logged and never reaches the
        // caller's callback, which has already been answered.
        VehicleInfoManager.fetchVehicleInfo(vin, new QuaririaCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(this, "mac address request success");
            }

            @Override
            public void onError(QuaririaException e) {
                LogUtils.i(this, "mac address request failure");
            }
        });
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        int errorCode = reasonObj.getErrorCode();
        String errorMsg = reasonObj.getErrorMessage();
        LogUtils.d(SecureKeyBusiness.class, "downLoadKey() onFailure() errorCode:" + errorCode + ",errorMsg:" + errorMsg);
        // The failure event carries the transport error code as a string, so analytics can tell
        // failures apart.
        AnalyticsClient.getInstance()
                       .trackEvent("001005001", new AnalyticsValue().put("key_id", keyId)
                                                                     .put("state", "0")
                                                                     .put("error_code",
                                                                             String.valueOf(
                                                                                     errorCode)));

        // The code and message are passed through unchanged, so the caller sees the same error the
        // HTTP layer reported.
        QuaririaException e = new QuaririaException(errorCode, errorMsg);
        callback.onError(e);
    }
}

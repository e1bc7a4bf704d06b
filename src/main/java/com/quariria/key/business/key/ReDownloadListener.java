/*
 * Handles the server reply to a non-PKI key reload. It parses the decrypted key data and saves it
 * through CsrManager. For non-master keys it resets the offline usage time. Each outcome is
 * reported once through callback.onFinished.
 */
package com.quariria.key.business.key;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.DigitalKeyBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.business.connect.OfflineUsageCache;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.exception.QuaririaException;
import org.bouncycastle.util.encoders.Hex;

final class ReDownloadListener implements DisposeDataListener {
    private AesKeyManager manager;
    private KeyOperationCallback callback;
    private String vin;

    public ReDownloadListener(AesKeyManager manager, KeyOperationCallback callback, String vin) {
        this.manager = manager;
        this.callback = callback;
        this.vin = vin;
    }

    @Override
    public void onSuccess(Object responseObj) {
        SimpleResponse simpleResponse = (SimpleResponse) responseObj;

        String clearJson = simpleResponse.getClearJson();
        // An empty decrypted body ends as 3003 before any parsing.
        if (TextUtils.isEmpty(clearJson)) {
            LogUtils.d("AESKeyManager", "failed to re-download the key \uff1adata is null");
            callback.onFinished(false, new QuaririaException(3003));
            return;
        }

        DigitalKeyBean digitalKeyBean;
        try {
            // Only the JSON parse is guarded here; a parse error ends as 3003.
            digitalKeyBean = new Gson().fromJson(clearJson, DigitalKeyBean.class);
        } catch (Exception e) {
            LogUtils.e("AESKeyManager", "parse DigitalKeyBean catch exception " + e.getMessage());
            callback.onFinished(false, new QuaririaException(3003));
            return;
        }

        CsrManager csrManager = CsrManager.getInstance();
        // The three hex fields are decoded and stored as the new key for this VIN.
        ApiResult apiResult =
                csrManager.saveTempKey(vin,
                        Hex.decode(digitalKeyBean.getVckInfo()),
                        Hex.decode(digitalKeyBean.getEncKey()),
                        Hex.decode(digitalKeyBean.getDf()));
        if (apiResult.isSuccess()) {
            // The key type is read after saving, so it reflects the newly stored key. Non-master
            // keys get their offline usage time reset to the configured value, which
            // checkKeyValidity requires to be above zero for types 2 and 4.
            boolean isMaster = CsrManager.getInstance().getKeyType(vin) == 1;
            if (!isMaster) {
                OfflineUsageCache.create(vin).setUsableTime(QuaririaSdkConfig.getOfflineUsageTime()).saveUsableTime();
            }
            // Success passes null as the exception, not a QuaririaException(0).
            callback.onFinished(true, null);
            return;
        } else {
            LogUtils.d("AESKeyManager", "fail to save key:   " + apiResult.getCode());
            // A failed save is reported as 9999; the result code is only logged.
            callback.onFinished(false, new QuaririaException(9999));
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        int errorCode = e.getErrorCode();
        String errorMessage = e.getErrorMessage();
        LogUtils.d("AESKeyManager", "reDownloadKey onFailure()" + e.toString());
        // Server or network failures pass their own code and message through.
        callback.onFinished(false, new QuaririaException(errorCode, errorMessage));
    }

}

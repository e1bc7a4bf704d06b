/*
 * Two static entry points check their input and then send a ShareKeyRequest through
 * RequestCenter.requestShareKey. One ResultListener per call turns the server's answer into
 * onSuccess or onError on the caller's callback. Sharing and revoking use the same order:
 * callback, init, ids, then the request. The class keeps no state.
 */
package com.quariria.key.business;

import android.text.TextUtils;

import com.quariria.key.business.bean.QuaririaSharedSecureKey;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.ShareKeyRequest;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

/**
 * Shares the owner's key of a vehicle to another mobile, and revokes a shared key, on the SDK
 * server. A null callback throws; every other failure, a missing init (1010) included, reaches the
 * callback.
 */
public class ShareKeyBusiness {

    public static void shareKey(QuaririaSharedSecureKey sharedKey, QuaririaCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }
        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        // A null sharedKey is reported as an invalid vin, not as a separate error.
        if (sharedKey == null || TextUtils.isEmpty(sharedKey.getVin())) {
            callback.onError(new QuaririaException(3000, "invalid input \"vin\""));
            return;
        }
        // The receiver mobile is only checked for emptiness; no length rule applies here.
        if (TextUtils.isEmpty(sharedKey.getReceiverMobile())) {
            callback.onError(new QuaririaException(3000, "invalid input \"receiverMobile\""));
            return;
        }
        // The operation label is used only in this call's log lines; the request body comes from
        // ShareKeyRequest.share.
        RequestCenter.requestShareKey(ShareKeyRequest.share(sharedKey), new ResultListener("分享钥匙", callback));
    }

    public static void revokeSharedKey(String keyId, String vin, QuaririaCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }
        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        // An empty keyId and an empty vin give the same 3000 code, with no message saying which
        // input was missing.
        if (TextUtils.isEmpty(keyId) || TextUtils.isEmpty(vin)) {
            callback.onError(new QuaririaException(3000));
            return;
        }
        RequestCenter.requestShareKey(ShareKeyRequest.revoke(keyId, vin), new ResultListener("撤销分享钥匙", callback));
    }

    /**
     * The server's answer carries no data for these calls: reaching onSuccess is the success.
     */
    private static final class ResultListener implements DisposeDataListener {
        /**
         * Prefix for both the success and failure log lines, so the two operations can be told
         * apart in the log.
         */
        private final String operation;
        private final QuaririaCallback callback;

        ResultListener(String operation, QuaririaCallback callback) {
            this.operation = operation;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object responseObj) {
            LogUtils.d(ShareKeyBusiness.class, operation + "成功");
            callback.onSuccess();
        }

        @Override
        public void onFailure(OkHttpException reasonObj) {
            LogUtils.e(ShareKeyBusiness.class, operation + "失败：" + reasonObj);
            // Server failures keep their own code and message, as in the other server calls.
            callback.onError(new QuaririaException(reasonObj.getErrorCode(), reasonObj.getErrorMessage()));
        }
    }
}

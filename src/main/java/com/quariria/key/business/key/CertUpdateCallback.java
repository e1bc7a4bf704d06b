/*
 * Adapts a QuaririaCallback to a KeyOperationCallback for a local certificate update. A failure is
 * forwarded as an unsuccessful status update. On success, if the stored certificate marks a shared
 * key, the offline usage count is first reset to the configured value; a successful status is then
 * reported.
 */
package com.quariria.key.business.key;

import com.quariria.key.business.connect.OfflineUsageCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;

final class CertUpdateCallback implements QuaririaCallback {

    private String keyId;
    private KeyOperationCallback callback;
    private KeyValidityChecker checker;

    public CertUpdateCallback(KeyValidityChecker checker, String keyId,
                              KeyOperationCallback callback) {
        this.checker = checker;
        this.keyId = keyId;
        this.callback = callback;
    }

    @Override
    public final void onError(QuaririaException e) {
        callback.onStatusUpdated(false, e);
    }

    @Override
    public final void onSuccess() {
        // keyId is used as the lookup key for the stored certificate; with no certificate this is
        // false, and the offline count reset is skipped.
        boolean sharedKey = KeyValidityChecker.isSharedKey(keyId);
        LogUtils.d(this,
                "update local connect certs success:" + keyId + ", isSharedKey:" + sharedKey);
        if (sharedKey) {
            //更新离线可用次数
            OfflineUsageCache.create(keyId)
                    .setUsableTime(QuaririaSdkConfig.getOfflineUsageTime())
                    .saveUsableTime();
        }
        callback.onStatusUpdated(true, new QuaririaException());
    }
}

package com.quariria.key.business;

import android.content.Context;
import android.text.TextUtils;

import com.quariria.key.business.key.DigitalKeyManager;
import com.quariria.key.business.key.KeyOperationCallback;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.exception.QuaririaException;

/**
 * Disabling (server cancel, then local removal) and local deletion of a vehicle's key; its class also
 * tags the key-cancel log lines.
 */
public final class KeyLogTag {

    private static final KeyLogTag instance = new KeyLogTag();

    private KeyLogTag() {
    }

    public static KeyLogTag getInstance() {
        return instance;
    }

    /**
     * Asks the server to cancel the vin's key; once cancelled the stored key goes too (the
     * certificates are removed by the cancel itself).
     */
    public void disableKey(final String vin, final QuaririaCallback callback) {
        if (TextUtils.isEmpty(vin)) {
            callback.onError(new QuaririaException(3000));
            return;
        }
        DigitalKeyManager.cancelKey(vin, new KeyOperationCallback() {
            @Override
            public void onStatusUpdated(boolean success, QuaririaException e) {
                if (!success) {
                    callback.onError(e);
                    return;
                }
                CsrManager.getInstance().disableKey(vin, false);
                callback.onSuccess();
            }
        });
    }

    /**
     * Deletes the vin's local key and certificates: 0 when none is left, 3000 for an empty vin, else
     * 1. The bridge passes the vin as the third argument.
     */
    public static int deleteLocalKey(Context context, String userId, String vin) {
        if (TextUtils.isEmpty(vin)) {
            return 3000;
        }
        LogUtils.d(KeyLogTag.class, "delete local key of user " + userId);
        int key = CsrManager.getInstance().disableKey(vin, false);
        int certs = CsrManager.getInstance().disableKey(vin, true);
        return key == 0 && certs == 0 ? 0 : 1;
    }
}

/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): CarLink's entry point. There is no CarLink service here: init reports an error
 * to the callback and the SDK never completes its initialisation.
 */
package com.coloros.ocs.carlink;

import android.content.Context;

public class CarLink {
    public static final int ERROR_NO_SERVICE = -1;

    public static void init(Context context, int version, ICallback callback) {
        if (callback != null) {
            callback.onError(ERROR_NO_SERVICE, "no CarLink service on this device");
        }
    }

    public static boolean isInitComplete() {
        return false;
    }
}

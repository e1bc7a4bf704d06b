/*
 * Answers whether the device currently has a connected active network, as reported by
 * ConnectivityManager.
 */
package com.quariria.key.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetTool {
    private NetTool() {
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetOK(Context context) {
        // A null context counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both end as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

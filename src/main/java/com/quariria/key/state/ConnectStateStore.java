package com.quariria.key.state;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the connection state (0 not connected, 1 connected) and the last connected VIN in the
 * preferences the keep-alive widget reads them from.
 */
public final class ConnectStateStore {

    private static final String PREFS = "digital_key_widget.sp";

    private ConnectStateStore() {
    }

    public static void setConnectState(Context context, int state) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putInt("connect_status", state).apply();
    }

    public static void setLastConnectedVin(Context context, String vin) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString("last_vin", vin).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

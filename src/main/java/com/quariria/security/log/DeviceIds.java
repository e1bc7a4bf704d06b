/*
 * Supplies a device identifier taken from Android's secure settings, never null.
 */
package com.quariria.security.log;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class DeviceIds {
    private DeviceIds() {
    }

    /**
     * The device's ANDROID_ID, or "" when there is none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // TextUtils.isEmpty catches both a null and an empty setting, mapping each to "".
        return TextUtils.isEmpty(id) ? "" : id;
    }
}

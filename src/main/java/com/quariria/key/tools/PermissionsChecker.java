/*
 * Checks runtime permissions, reporting whether any permission in a list is denied or which one is
 * denied first.
 */
package com.quariria.key.tools;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.quariria.key.components.implementation.log.LogUtils;

public class PermissionsChecker {

    private static final String TAG = "PermissionsChecker";

    private final Context mContext;

    public PermissionsChecker(Context context) {

        // Keeps the application context, so an activity passed in is not retained here.
        mContext = context.getApplicationContext();
    }

    public boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==  PackageManager.PERMISSION_DENIED;
    }

    public boolean lacksPermissions(String... permissions) {
        for (final String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    public String lacksPermissionsStr(String... permissions) {
        for (final String permission : permissions) {
            LogUtils.d(TAG, permission);
            if (lacksPermission(permission)) {
                return permission;
            }
        }
        // Returned when every listed permission is granted, including for an empty list. Otherwise
        // the first denied permission is returned, and later ones are neither checked nor logged.
        return "permission_suc";
    }
}

/*
 * Picks a writable directory path. It prefers the app-specific external "i-se" files directory
 * when that directory exists or can be created, then the external cache directory, and finally the
 * internal cache directory.
 */
package com.quariria.security.log;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public final class StorageUtils {

    public static String getStoragePath(Context context) {
        File externalFilesDir = context.getExternalFilesDir("i-se");
        // getExternalFilesDir gives null when shared storage is unavailable, so the cache
        // fallbacks are tried instead.
        if (externalFilesDir == null) {
            String externalCachePath = getExternalCachePath(context);
            return TextUtils.isEmpty(externalCachePath) ? context.getCacheDir().getPath() : externalCachePath;
        } else if (!externalFilesDir.exists() && !externalFilesDir.mkdirs()) {
            String externalCachePath = getExternalCachePath(context);
            return TextUtils.isEmpty(externalCachePath) ? context.getCacheDir().getPath() : externalCachePath;
        } else {
            return externalFilesDir.getAbsolutePath();
        }
    }

    private static String getExternalCachePath(Context context) {
        // Returns an empty string instead of null when storage is removable and not mounted, or
        // when the external cache directory is null, so callers only need an emptiness test.
        return "mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? (context.getExternalCacheDir() == null ? "" : context.getExternalCacheDir().getPath()) : "";
    }
}

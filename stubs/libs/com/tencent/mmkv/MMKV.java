/*
 * Stand-in for MMKV (com.tencent:mmkv is served but its native library cannot load under
 * Robolectric): initialize prepares the store's folder, <files>/mmkv, and returns its path.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}

/*
 * Stand-in for Tencent's MMKV (com.tencent:mmkv), whose Java side is served but does its work in
 * its own native library, which the host cannot load. The app only starts it: initialize makes
 * MMKV's root folder under the app's files and returns its path, as MMKV does.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}

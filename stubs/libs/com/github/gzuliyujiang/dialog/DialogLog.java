/*
 * Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker is not served), written from
 * this app's calls: the pickers' error log.
 */
package com.github.gzuliyujiang.dialog;

public final class DialogLog {
    private DialogLog() {
    }

    public static void print(Object log) {
        android.util.Log.d("AndroidPicker", String.valueOf(log));
    }
}

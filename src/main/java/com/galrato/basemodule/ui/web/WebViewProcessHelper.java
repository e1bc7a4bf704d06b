/*
 * On Android P and later, gives every process other than the main one its own WebView data
 * directory, suffixed with the process name. It then checks the lock file in the directory that
 * process uses. If another holder keeps the lock, or the check throws, it deletes the lock file
 * and recreates it empty. getProcessName supplies the name that decides the suffix.
 */
package com.galrato.basemodule.ui.web;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.List;

public class WebViewProcessHelper {

    /**
     * Scans the running-process list for the entry whose pid matches this process; returns null
     * when the system gives no list or no entry matches.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo != null && processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public static void setWebViewDataDirectorySuffix(Context context) {
        // WebView.setDataDirectorySuffix exists only from API 28, so older versions do nothing
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        try {
            String processName = getProcessName(context);
            String packageName = context.getPackageName();
            String suffix = "";
            // The main process, whose name equals the package name, keeps an empty suffix and the
            // default app_webview directory; a process named "com.example:web" gets suffix
            // "_com.example:web"; a null or empty name falls back to the package name.
            if (!TextUtils.equals(packageName, processName)) {
                if (TextUtils.isEmpty(processName)) {
                    processName = context.getPackageName();
                }
                // WebView accepts this only before its first use in the process; a later call
                // throws and ends in the catch below.
                WebView.setDataDirectorySuffix(processName);
                suffix = "_" + processName;
            }

            clearStaleWebViewLock(context, suffix);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void clearStaleWebViewLock(Context context, String processNameSuffix) {
        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + processNameSuffix + "/webview_data.lock";
        File lockFile = new File(path);
        if (!lockFile.exists()) {
            return;
        }

        try (RandomAccessFile file = new RandomAccessFile(lockFile, "rw")) {
            // tryLock returns null when another process holds the lock; if it succeeds the file is
            // free, so the lock is released at once and the file kept.
            FileLock lock = file.getChannel().tryLock();
            if (lock != null) {
                lock.close();
                return;
            }
            // The file is recreated empty only when the delete succeeded.
            createFileIfDeleted(lockFile, lockFile.delete());
        } catch (Exception ignored) {
            ignored.printStackTrace();
            // The same recovery runs when opening or locking throws.
            boolean deleted = lockFile.exists() && lockFile.delete();
            createFileIfDeleted(lockFile, deleted);
        }
    }

    private static void createFileIfDeleted(File lockFile, boolean deleted) {
        try {
            if (!deleted) return;
            if (lockFile.exists()) return;
            lockFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

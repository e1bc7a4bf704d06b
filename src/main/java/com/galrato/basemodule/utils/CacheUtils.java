/*
 * Static helpers that measure and clear the app's internal and external cache directories. The
 * total size is a recursive byte count of both directories, formatted with 1024-based units.
 * Clearing deletes everything inside each directory but keeps the directories themselves. The
 * external directory is counted or cleaned only when the storage state is MEDIA_MOUNTED.
 */
package com.galrato.basemodule.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its size as shown on the settings pages, and clearing it (internal cache
 * directory, and the external one when external storage is mounted).
 */
public class CacheUtils {

    private CacheUtils() {
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (isExternalMounted()) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        cleanInternalCache(context);
        cleanExternalCache(context);
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir can return null, and a null or missing file counts as 0; a directory
        // whose listFiles returns null also adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Works depth first: each child is emptied before it is deleted, because File.delete fails on
     * a non-empty directory. A plain file lists as null, which ends the recursion. Failed deletes
     * are ignored, so any file that cannot be removed stays.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * For example, 1023 gives "1023B" and 1536 divides once to 1.5 in KB, giving "1.50KB". GB is
     * the cap, so 5 × 1024⁴ bytes shows as "5120.00GB".
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        // Starts at -1 because size is at least 1024 here, so the loop always divides once and
        // unit is at least 0 before units[unit] is read.
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}

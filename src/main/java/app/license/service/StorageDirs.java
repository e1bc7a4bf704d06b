/*
 * Builds paths of the form root/Android/data/package/files on external storage and can create that
 * directory. Every method is static synchronized on the class and locks the class again inside,
 * which Java's reentrant monitors allow, so path building and creation run one at a time. Methods
 * return null instead of throwing when the context is null or external storage is not mounted.
 */
package app.license.service;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class StorageDirs {
    public static final String ANDROID_DIR = "Android";
    private static final String CACHE_DIR = "cache";
    private static final String DATA_DIR = "data";
    private static final String FILES_DIR = "files";
    /**
     * Log tag, taken from LicenseUtil.dataDirectory when the class loads.
     */
    private static String TAG = LicenseUtil.dataDirectory;

    /**
     * Joins the root, "Android", "data", the second argument and "files"; for example, ("/sdcard",
     * "com.x") gives /sdcard/Android/data/com.x/files.
     */
    public static synchronized File getFilesDir(String str, String str2) {
        File buildFile;
        synchronized (StorageDirs.class) {
            buildFile = buildFile(str, ANDROID_DIR, DATA_DIR, str2, FILES_DIR);
        }
        return buildFile;
    }

    /**
     * Appends each segment in order as a child path; with no segments the result is just new
     * File(str).
     */
    public static synchronized File buildFile(String str, String... strArr) {
        File file;
        synchronized (StorageDirs.class) {
            file = new File(str);
            for (String str2 : strArr) {
                file = new File(file, str2);
            }
        }
        return file;
    }

    public static synchronized File createExternalFilesDir(Context context) {
        synchronized (StorageDirs.class) {
            if (context == null) {
                return null;
            }
            // "mounted" is the value of Environment.MEDIA_MOUNTED, so any other state, including
            // read-only mounts, yields null.
            if (Environment.getExternalStorageState().equals("mounted")) {
                File filesDir = getFilesDir(Environment.getExternalStorageDirectory().getAbsolutePath(), context.getPackageName());
                if (filesDir == null) {
                    return null;
                }
                Log.e(TAG, "dirs_absolutepath:" + filesDir.getAbsolutePath() + ",exists:" + filesDir.exists());
                // The directory is created only when missing, so repeated calls return the same
                // path without recreating it.
                if (!filesDir.exists()) {
                    Log.e(TAG, "dirs_absolutepath:" + filesDir.getAbsolutePath() + ",create success");
                    filesDir.mkdirs();
                }
                return filesDir;
            }
            return null;
        }
    }

    public static synchronized File getExternalFile(Context context, String str) {
        synchronized (StorageDirs.class) {
            if (context == null) {
                return null;
            } else if (str == null) {
                return null;
            } else if (Environment.getExternalStorageState().equals("mounted")) {
                // Only resolves the path inside the files directory; neither the directory nor the
                // file is created here.
                return new File(getFilesDir(Environment.getExternalStorageDirectory().getAbsolutePath(), context.getPackageName()), str);
            } else {
                return null;
            }
        }
    }
}

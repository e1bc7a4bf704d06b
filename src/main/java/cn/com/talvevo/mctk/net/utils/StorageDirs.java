/*
 * Builds the app-specific files path on external storage, <storage
 * root>/Android/data/<package>/files, and can hand out that directory or a file inside it. All
 * methods synchronize on the class and return null for a null context or when storage is not
 * mounted.
 */
package cn.com.talvevo.mctk.net.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class StorageDirs {
    private static String LOG_TAG = "e";
    public static final String PLATFORM_DIR = "Android";
    private static final String DATA_DIR = "data";
    private static final String FILES_DIR = "files";
    private static final String CACHE_DIR = "cache";

    public static synchronized File getAppFilesDir(String sdCard, String packageName) {
        return buildPath(sdCard, new String[]{"Android", "data", packageName, "files"});
    }

    /**
     * Appends each segment in order. For example, base "/sdcard" with segments Android, data,
     * com.example.app, files gives /sdcard/Android/data/com.example.app/files.
     */
    public static synchronized File buildPath(String base, String... segments) {
        File cur = new File(base);

        for (String segment : segments) {
            cur = new File(cur, segment);
        }

        return cur;
    }

    /**
     * Creates the directory when it is missing. The result of mkdirs is not checked, so the
     * returned directory may still not exist.
     */
    public static synchronized File getExternalAppDir(Context context) {
        if(context == null) {
            return null;
        } else {
            // "mounted" is the value Environment uses for mounted, read-write external storage.
            boolean sdCardExist = Environment.getExternalStorageState().equals("mounted");
            if(sdCardExist) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                File dirs = getAppFilesDir(path, context.getPackageName());
                if(dirs != null) {
                    Log.e(LOG_TAG, "dirs_absolutepath:" + dirs.getAbsolutePath() + ",exists:" + dirs.exists());
                    if(!dirs.exists()) {
                        Log.e(LOG_TAG, "dirs_absolutepath:" + dirs.getAbsolutePath() + ",create success");
                        dirs.mkdirs();
                    }

                    return dirs;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Unlike getExternalAppDir, this creates neither the directory nor the file; it only builds
     * the File path.
     */
    public static synchronized File getExternalAppFile(Context context, String fileName) {
        if(context == null) {
            return null;
        } else if(fileName == null) {
            return null;
        } else {
            boolean sdCardExist = Environment.getExternalStorageState().equals("mounted");
            if(sdCardExist) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                File dirs = getAppFilesDir(path, context.getPackageName());
                return new File(dirs, fileName);
            } else {
                return null;
            }
        }
    }
}

package com.galrato.basemodule.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * File helpers for scoped storage: whether the shared folders must be written through
 * MediaStore (Android 11 on), content URIs, and the app's cache folder.
 */
public final class FileUtils2 {
    private FileUtils2() {
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }

    /** The external cache folder when there is one, else the internal one. */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static final class MediaStoreUtil {
        private MediaStoreUtil() {
        }

        /** A new entry in the shared Downloads, under relativeDir, to write the file through. */
        public static Uri insert(Context context, String displayName, String relativeDir, String mimeType) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeDir);
            return context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        }
    }
}

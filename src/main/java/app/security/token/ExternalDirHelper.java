/*
 * On API levels above JELLY_BEAN_MR2, makes sure the app's external data directory exists on
 * primary storage and on each storage volume that has an IO.SYS file at its root, then returns the
 * package name. On older levels it only returns the package name.
 */
package app.security.token;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public class ExternalDirHelper {
    public static String ensureExternalDirs(Context context) throws Exception {
        String packageName = context.getPackageName();
        // JELLY_BEAN_MR2 is API 18, so this branch runs on API 19 and up. getExternalFilesDir is
        // called for its side effect of creating the primary external files directory, and its
        // return value is not used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            context.getExternalFilesDir(null);
            try {
                StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                // getVolumePaths is hidden API, so it is called via reflection
                Method method = storageManager.getClass().getMethod("getVolumePaths");
                String[] volumePaths = (String[]) method.invoke(storageManager);
                for (int i = 0; i < volumePaths.length; i++) {
                    String volumePath = volumePaths[i];
                    // For example, for volume "/storage/sdcard1" the check is
                    // "/storage/sdcard1/IO.SYS" and the created path is
                    // "/storage/sdcard1/Android/data/<package>/".
                    File file = new File(volumePath + "/IO.SYS");
                    if (file.exists()) {
                        file = new File(volumePath + "/Android/data/" + packageName + "/");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }
                }
            } catch (Exception e) {
                // Reflection or file errors are logged and rethrown, so the caller gets no package
                // name when the volume scan fails.
                Log.e("PackageManage", e.getMessage());
                throw e;
            }
        }
        return packageName;
    }
}

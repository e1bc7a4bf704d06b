/*
 * Builds paths to an app's private directory on shared external storage,
 * root/Android/data/package/files, and returns them as File objects. getAppExternalFile and
 * getAppExternalDir return null when the context is null or storage is not mounted, and only
 * getAppExternalDir creates the directory. All public methods are static synchronized, so they
 * share one class-wide lock.
 */
package cn.com.talvevo.mctk.common.util.io;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class StorageUtil {

	private static String TAG = "b";

	public static final String ANDROID_DIR = "Android";

	/**
	 * SDCARD/Android/data
	 */
	private static final String DATA_DIR = "data";
	
	/**
	 * 具体apk的数据存储目录
	 */
	private static final String FILES_DIR = "files";
	
	/**
	 * 具体apk的缓存目录
	 */
	private static final String CACHE_DIR = "cache";
	
	/**
	 * Each segment nests under the one before: buildPath("/sdcard", "Android", "data", "pkg",
	 * "files") gives /sdcard/Android/data/pkg/files; with no segments the result is just base.
	 */
	public static synchronized File buildPath(String base, String... segments) {
		File cur = new File(base);
		for (String segment : segments) {
			cur = new File(cur, segment);
		}
		return cur;
	}
	
	  public static synchronized File getExternalFilesDir(String baseDir, String packageName) {

	        return buildPath(baseDir, ANDROID_DIR, DATA_DIR, packageName, FILES_DIR);
	    }
	  
	public  static synchronized File getAppExternalFile(Context context, String fileName) {
		File file = null;
		if (context == null) {
			return null;
		}
		if (fileName == null) {
			return null;
		}
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String path = getExternalFilesDir(Environment
					.getExternalStorageDirectory().getAbsolutePath(),
					context.getPackageName()).getAbsolutePath();

			// Only a path is built here; neither the file nor its directory is created.
			file = new File(path, fileName);
		}
		return file;
	}
	  
	public static synchronized File getAppExternalDir(Context ctx) {
		if (ctx == null) {
			return null;
		}
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return null;
		}

		File file = getExternalFilesDir(Environment
				.getExternalStorageDirectory().getAbsolutePath(), ctx
				.getPackageName());

		if (file != null) {
			Log.e(TAG, "dirs_absolutepath:" + file.getAbsolutePath()
					+ ",exists:" + file.exists());
			if (!file.exists()) {
				Log.e(TAG, "dirs_absolutepath:" + file.getAbsolutePath()
						+ ",create success");
				// mkdirs also creates any missing parents, such as Android/data.
				file.mkdirs();
			}

		} else {
			return null;
		}

		return file;
	}

}

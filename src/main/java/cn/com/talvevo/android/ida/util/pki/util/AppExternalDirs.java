/*
 * Builds paths of the form base/Android/data/<package>/files by joining folder names onto a base
 * path. ensureExternalAppDir and getExternalFile both return null for a null context or when
 * external storage is not mounted. Otherwise they resolve that directory from the external storage
 * root and the context's package name. Only ensureExternalAppDir creates the directory. All
 * methods are static synchronized, so calls serialize on the class.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;
import android.os.Environment;

import app.log4.MctkLog;

import java.io.File;

/**
 * 获取/mnt/sdcard/[Android]/data/[包名]/files 路径的工具类
 */
public final class AppExternalDirs {
	
	private static String LOG_TAG = "l";
	public static final String ANDROID_FOLDER = "Android";
	private static final String DATA_FOLDER = "data";
	private static final String FILES_FOLDER = "files";
	private static final String CACHE_FOLDER = "cache";

	/*
	 * 得到sdcard路径，并且加上/Android/data/[包名]/files路径
	 */
	public static synchronized File resolveFilesDir(String basePath, String packageName) {
		return joinPath(basePath, ANDROID_FOLDER, DATA_FOLDER, packageName, FILES_FOLDER);
	}

	/**
	 * Each folder becomes a child of the previous File, so joinPath("/sdcard", "Android", "data",
	 * "p", "files") yields /sdcard/Android/data/p/files; with no folders only the base path is
	 * returned.
	 */
	public static synchronized File joinPath(String basePath, String... folders) {
		File baseFile = new File(basePath);
		for (String folder : folders) {
			baseFile = new File(baseFile, folder);
		}
		return baseFile;
	}

	/**
	 * 返回App在SD Card上的路径，一般为/mnt/sdcard/Android/data/[包名]/files
	 * 每次都到SDCARD中去检测路径，不存在时创建该目录
	 * 
	 * @param context
	 *            :Context
	 * @return 目录File，SD Card未挂载时为null
	 */
	public static synchronized File ensureExternalAppDir(Context context) {
		if (context == null) {
			return null;
		}
		String mountState = Environment.getExternalStorageState();
		// Any state other than MEDIA_MOUNTED, including read-only mounts, falls through to null.
		if (mountState.equals(Environment.MEDIA_MOUNTED)) {
			String mainExternalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
			File dirsPath = resolveFilesDir(mainExternalDir, context.getPackageName());
			if (dirsPath != null) {
				MctkLog.info(LOG_TAG, "dirs_absolutepath:" + dirsPath.getAbsolutePath() + ",exists:" + dirsPath.exists());
				if (dirsPath.exists() == false) {
					MctkLog.error(LOG_TAG, "dirs_absolutepath:" + dirsPath.getAbsolutePath() + ",create success");
					// mkdirs also creates any missing parent folders.
					dirsPath.mkdirs();
				}
				return dirsPath;
			}
		}

		return null;
	}

	/**
	 * 获得App在SD Card上的指定文件句柄
	 * 
	 * @param context
	 *            :Context
	 * @param filename
	 *            :文件名
	 * @return 文件句柄
	 */
	public static synchronized File getExternalFile(Context context, String filename) {
		if (context == null) {
			return null;
		}

		if (filename == null) {
			return null;
		}

		String mountState = Environment.getExternalStorageState();
		if (mountState.equals(Environment.MEDIA_MOUNTED)) {
			String mainExternalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
			File dirsPath = resolveFilesDir(mainExternalDir, context.getPackageName());
			// Unlike ensureExternalAppDir, this never creates the directory, so the returned File
			// may point into a path that does not exist yet.
			return new File(dirsPath, filename);
		}
		return null;
	}
}

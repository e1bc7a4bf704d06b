/*
 * Passes the app's package name and a caller-supplied parameter string, as default-charset bytes,
 * to a native routine along with an integer flag, and returns the native result. Beforehand, on
 * API levels above 18, it gets every storage volume path through a reflective StorageManager call.
 * On each volume that holds an IO.SYS file, it creates the app's Android/data folder.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public class JSetPackageNameLib {
	public static int callSetPackageName(Context context, String allparams, int generateSignFlag) {
		// 应用包名
		String packge = context.getPackageName();
		if (Build.VERSION.SDK_INT > 18) {
			File packagePath = context.getExternalFilesDir(null);

			try {
				StorageManager localStorageManager = (StorageManager) context.getSystemService("storage");
				// 通过反射调用本函数
				Method localMethod = localStorageManager.getClass().getMethod("getVolumePaths", new Class[0]);
				String[] arrayOfString = (String[]) localMethod.invoke(localStorageManager, new Object[0]);
				for (int i = 0; i < arrayOfString.length; i++) {
					File localFile = new File(arrayOfString[i] + "/IO.SYS");
					if (localFile.exists()) {
						packagePath = new File(arrayOfString[i] + "/Android/data/" + packge + "/");
						if (packagePath.exists()) {
							continue;
						}
						packagePath.mkdirs();
					}
				}
			} catch (Exception e) {
				Log.e("JSetPackageNameLib", e.toString());
			}
		}
		// This runs even when the volume scan failed, because that failure is only logged.
		return   SetPackageName(packge.getBytes(), allparams.getBytes(),generateSignFlag);  
	}
	private static native int SetPackageName(byte[] packge,byte[] allparams,int generateSignFlag);
}

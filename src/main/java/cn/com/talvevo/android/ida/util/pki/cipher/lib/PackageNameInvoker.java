/*
 * Calls a native method of JSetPackageNameLib that is chosen by name at runtime. It first does the
 * same volume-folder preparation as that class. getPackageNameWithStorage returns the app's
 * package name. On API levels above 18 it also creates Android/data/<package> on each volume that
 * holds IO.SYS. Unlike JSetPackageNameLib, it rethrows a scan failure, so invokeSetPackageName
 * stops before any native call.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public class PackageNameInvoker {
	
	/**
	 * jniName must name a static method declared on JSetPackageNameLib that takes (byte[], byte[],
	 * int). setAccessible lets a private native method be reached. invoke boxes the int result,
	 * which is then read back by parsing its text.
	 */
	public static int invokeSetPackageName(Context gContext,String signData,String jniName,int size) throws Exception{
		Class[] args = new Class[3];
		args[0] = byte[].class;
		args[1] = byte[].class;
		args[2] = Integer.TYPE;
		String packageName = getPackageNameWithStorage(gContext);
		Method mLoad = JSetPackageNameLib.class.getDeclaredMethod(jniName, args);
		mLoad.setAccessible(true);
		Object result =  mLoad.invoke(null, packageName.getBytes(),signData.getBytes(),size);
		return Integer.valueOf(result.toString());
	}
	
	public static String getPackageNameWithStorage(Context gContext)
			throws Exception {
		String packge = gContext.getPackageName();
		if (Build.VERSION.SDK_INT > 18) {
			File packagePath = gContext.getExternalFilesDir(null);
			try {
				StorageManager localStorageManager = (StorageManager) gContext.getSystemService("storage");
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
				Log.e("KeyPermissionInvoke", e.toString());
				throw e;
			}
		}
		return packge;
	}
}

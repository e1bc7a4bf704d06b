/*
 * Makes sure the app's external storage folders exist. ensureKeyDir branches on API level: it does
 * nothing below 19, and from API 28 it relies on getExternalFilesDir. Between those levels it
 * reflectively scans storage volumes and creates Android/data/<package> on each one that has an
 * IO.SYS file.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import app.log4.MctkLog;

import java.io.File;
import java.lang.reflect.Method;

public class StorageDirs {
	public final static void ensureExternalDir(Context context) {
		int ver = Build.VERSION.SDK_INT;
		MctkLog.error("createDir","SDK_INT--->"+ver);
		String state = Environment.getExternalStorageState();
        MctkLog.error("createDir","state--->"+state);
        File packagePathDir = context.getExternalFilesDir(null);
        // 判断读取不到则需要去创建
        if (Environment.MEDIA_MOUNTED.equals(state) && packagePathDir == null) {
        	AppExternalDirs.ensureExternalAppDir(context);
        }
	}
	
	public final static void ensureKeyDir(Context context) {
		int ver = Build.VERSION.SDK_INT;
		MctkLog.error("createKeyDir","SDK_INT--->"+ver);
		if (ver > 18) {
			// The framework's getExternalFilesDir also creates the folder when storage allows. In
			// the scan branch the returned value is replaced by each matching volume path.
			File packagePathDir = context.getExternalFilesDir(null);
			if (ver >= 28) {
				ensureExternalDir(context);
			} else {
				try {
					StorageManager localStorageManager = (StorageManager) context.getSystemService("storage");
		            // 通过反射调用本函数
		            Method localMethod = localStorageManager.getClass().getMethod("getVolumePaths", new Class[0]);
		            String[] arrayOfString = (String[]) localMethod.invoke(localStorageManager, new Object[0]);
		            for (int i = 0; i < arrayOfString.length; i++) {
		                File localFile = new File(arrayOfString[i] + "/IO.SYS");
		                if (localFile.exists()) {
		                    packagePathDir = new File(arrayOfString[i] + "/Android/data/" + context.getPackageName() + "/");
		                    if (!packagePathDir.exists()) {
		                        MctkLog.error("createKeyDir","packagePath--->"+packagePathDir + " create success.");
		                        packagePathDir.mkdirs();
		                    }
		                }
		            }
		        } catch (Exception e) {
		            MctkLog.debug("createKeyDir","Exception",e);
		        }
			}
		}
		
	}
	
}

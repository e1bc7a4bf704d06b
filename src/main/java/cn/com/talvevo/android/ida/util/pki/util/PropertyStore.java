/*
 * Keeps key/value settings, chiefly the device ID under the key "dev", in a properties file on
 * external storage. The Properties table is static, so every instance and readProperty share the
 * entries that every constructor has loaded. Each instance writes that whole table to its own
 * file. The no-arg constructor uses <external root>/jit/dev.properties. Both constructors create a
 * missing file, load it, and only log failures.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.os.Environment;
import android.util.Log;

import app.log4.MctkLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Android属性外部存储文件处理
 * 
 *
 */
public class PropertyStore {

	private static String logTag = "i";
	private static Properties prop = new Properties();
	private File file = null;
	/**
	 * The key under which getDeviceId reads the ID and saveDeviceId writes it.
	 */
	public static String deviceKey = "dev";
	private static String dirName = "jit";
	
	public PropertyStore(String propfile) {
		try {
			file = new File(propfile);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					Log.e(logTag, "createNewFile", e);
				}
			}
			// Loading merges into the shared table without clearing it, so keys from earlier loads
			// remain.
			InputStream stream = new BufferedInputStream(new FileInputStream(propfile));
			prop.load(stream);
			stream.close();
		} catch (Throwable t) {
			Log.e(logTag, "PropertiesUtil", t);
		}
	}
	
	public PropertyStore() {
		try {
			String dirPath = ensureDataDir();
			String configFile = dirPath + File.separator + "dev.properties";
			
			file = new File(configFile);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			InputStream stream = new BufferedInputStream(new FileInputStream(configFile));
			prop.load(stream);
			stream.close();
		} catch (Throwable t) {
			Log.e(logTag, "PropertiesUtil", t);
		}
	}
	
	/*
	 * @return Dir_path
	 */
	private final String ensureDataDir() {
		String storagePath = getStoragePath();
		// getStoragePath already ends with a separator, so this yields <external root>/jit. mkdir
		// does not create missing parents.
		File localFile = new File(storagePath+dirName);
        if (!localFile.exists()) {
        	localFile.mkdir();
        }
        return localFile.getAbsolutePath();
	}
	
	/**
	 * Reads the shared static table, so it needs no instance once any constructor has loaded a
	 * file. Before any load it returns null.
	 */
	public static String readProperty(String key) {
		return prop.getProperty(key);
	}
	
	public final String getDeviceId() {
		return readProperty(deviceKey);
	}
	/**
	 * 取得文件路径
	 * 
	 * * */
	public String getStoragePath()
	{
		String storagePath = "";
		storagePath = Environment.getExternalStorageDirectory()+File.separator;
		return storagePath;
	}
	public final void saveDeviceId(String deviceId) {
		MctkLog.error("NEW-DEV", "deviceID=>" + deviceId + ",import success.");
		storeProperty(deviceKey, deviceId);
	}
	
	/**
	 * Rewrites the entire file from the shared table, not just this key. Any failure, including a
	 * null value rejected by Properties, is rethrown as a RuntimeException.
	 */
	public void storeProperty(String key, String value) {
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                prop.setProperty(key, value);
                prop.store(output, null);
            } finally {
                output.close();
            }
        } catch (Throwable e) {
            Log.e(logTag, "setProperty", e);
            throw new RuntimeException(e.getMessage(), e);

        }
    }
	
}

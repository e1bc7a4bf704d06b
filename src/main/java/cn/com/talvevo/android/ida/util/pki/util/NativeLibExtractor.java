/*
 * Static helpers that copy bundled assets into the app's private jniLibs directory and read device
 * and storage details. extractAsset writes one asset and returns its path, or an empty string on
 * failure. extractLibs mirrors four fixed asset folders into jniLibs subfolders and returns the
 * jniLibs path. The other helpers return the telephony ID with a fixed fallback, the external
 * files path, and an ID built from Build field lengths.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NativeLibExtractor {
	/**
	 * 将assets文件夹下的文件写入到应用私有目录jniLibs
	 * 
	 * @param assetsFileName
	 *            需要写出的文件路径，位于assets下
	 * @return 写出的文件路径，失败时返回空串
	 */
	public static String extractAsset(Context context, String assetsFileName) {
		boolean state = false;
		File dir = context.getDir("jniLibs", Context.MODE_PRIVATE); // 此方法获取的dir，即本应用包下的/data/data/,无需再创建该文件夹
		// assetsFileName may include subfolders, but only jniLibs itself is guaranteed to exist. A
		// name whose subfolder is missing makes createNewFile throw IOException, which yields an
		// empty string.
		File file = new File(dir.getAbsolutePath() + File.separator
				+ assetsFileName);
		InputStream stream = null;
		FileOutputStream fos = null;
		try {
			stream = context.getAssets().open(assetsFileName);
			
			File tmp = new File(file.getAbsolutePath());
			if (!tmp.exists()) {
				tmp.createNewFile();
			}
			
			// The file is always overwritten, unlike in AssetCopier, so each call refreshes the
			// copy.
			fos = new FileOutputStream(tmp);
			int len = 0;
			byte[] buffer = new byte[1024];
			while ((len = stream.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}
			fos.close();
			stream.close();
			state = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
			closeQuietly(stream);
		}
		if (state)
			return file.getAbsolutePath();
		return "";
	}
	
	public final static String extractLibs(Context context) {
		InputStream stream = null;
		FileOutputStream fos = null;
		try {
			// An asset folder that lists no entries is skipped, and no subfolder is created for
			// it.
			String[] dirArray = new String[]{"jitArm32","jitArm64","jitX86_64","jitX86"};
			AssetManager assetManager = context.getAssets();
			File dir = context.getDir("jniLibs", Context.MODE_PRIVATE);
			for (int i = 0; i < dirArray.length; i++) {
				String assetsDirName = dirArray[i];
				String[] fileArray = assetManager.list(assetsDirName);
				if (fileArray != null && fileArray.length > 0) {
					File assetsDir = new File(dir, File.separator + assetsDirName + File.separator);
					if (!assetsDir.exists()) {
						assetsDir.mkdirs();
					}
					for (int j = 0; j < fileArray.length; j++) {
						File file = new File(assetsDir.getAbsolutePath() + File.separator + fileArray[j]);
						if (!file.exists()) {
							file.createNewFile();
						}
						// stream and fos are reused for every file. When an exception stops the
						// loop, the finally block closes whichever pair is open at that moment.
						stream = assetManager.open(assetsDirName + File.separator + fileArray[j]);
						fos = new FileOutputStream(file);
						byte[] buffer = new byte[1024];
						int len;
						while((len = stream.read(buffer)) != -1){
			            	fos.write(buffer, 0, len);
			            }
			            stream.close();
			            fos.close();
					}
				}
			}
			// The jniLibs path is returned even if some asset folders were absent. Any Throwable
			// in the loop returns an empty string instead, and files already written stay in
			// place.
			return dir.getAbsolutePath();
		} catch (Throwable t) {
			t.printStackTrace();
			return "";
		} finally {
			closeQuietly(stream);
			closeQuietly(fos);
		}
	}

	/**
	 * 获取设备ID
	 * @return 设备ID，为空时返回androidpad
	 */
	public static String getTelephonyDeviceId(Context context) {
		// Any failure, such as a SecurityException without phone-state permission, or an empty
		// result becomes the fixed string androidpad.
		String telDeviceId = "";
		TelephonyManager tm;
		try {
			tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			telDeviceId = tm.getDeviceId();
			System.out.println("genDeviceId:telDeviceId==>"+telDeviceId);
		} catch (Throwable t) {
			Log.e("genDeviceId TELEPHONY_SERVICE",t.getMessage());
		}
		if (TextUtils.isEmpty(telDeviceId)) {
			telDeviceId = "androidpad";
		}
		return telDeviceId;
	}

	public static String getExternalFilesPath(Context context) {
		File dir = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is unavailable; that case is
		// reported as an empty string.
		return dir == null ? "" : dir.getPath();
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 由Build信息生成伪唯一设备ID
	 * @return 15位数字串
	 */
	public static String getPseudoUniqueId() {
		// Each of the 13 Build fields adds its length mod 10 as one digit after the two-digit
		// prefix, giving 15 characters. For example, a BRAND of "google" (6 letters) adds the
		// digit 6. If reading any field throws, the assignment never completes and an empty string
		// is returned.
		String uniqueId = "";
		try {
			uniqueId = "35" + 
				(Build.BOARD.length() % 10) + 
				(Build.BRAND.length() % 10) + 
				(Build.CPU_ABI.length() % 10) + 
				(Build.DEVICE.length() % 10) + 
				(Build.DISPLAY.length() % 10) + 
				(Build.HOST.length() % 10) + 
				(Build.ID.length() % 10) + 
				(Build.MANUFACTURER.length() % 10) + 
				(Build.MODEL.length() % 10) + 
				(Build.PRODUCT.length() % 10) + 
				(Build.TAGS.length() % 10) + 
				(Build.TYPE.length() % 10) + 
				(Build.USER.length() % 10);
			System.out.println("genDeviceId:uniqueId===>"+uniqueId);
		} catch (Exception e) {
			Log.e("getPseudoUniqueId", e.toString());
		}
		return uniqueId;
	}
}

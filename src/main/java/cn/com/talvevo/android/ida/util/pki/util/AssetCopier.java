/*
 * Copies one asset into copyDir once and returns copyDir/fileName whether or not the copy
 * succeeded. A target file that already exists is never rewritten, so its contents stay as first
 * written.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;

import app.log4.MctkLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {

	public static String copyAssetFile(Context context,String name, String copyDir, String fileName)
	{

		String filePath = copyDir + File.separator + fileName;
		File path = new File(copyDir);
		if (!path.exists()) {
			// mkdir creates only the last path segment. If a parent is missing, the directory
			// stays absent and the copy below fails into the catch.
			path.mkdir();
		}
		InputStream in = null;
		FileOutputStream out = null;
		try {

			File file = new File(filePath);

			if (!file.exists()) {
				in = context.getResources().getAssets().open(name);
				out = new FileOutputStream(filePath);
				byte[] buffer = new byte[7 * 1024];
				int read;
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
			}

		} catch (Throwable t) {
			MctkLog.debug("CopyFileFromAssets","copy",t);
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Removes the partly written file so that a later call retries the copy instead of
				// skipping a truncated file.
				new File(filePath).delete();
			}
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return filePath;
	}
}

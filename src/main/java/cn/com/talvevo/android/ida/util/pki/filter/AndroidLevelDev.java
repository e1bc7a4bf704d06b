/*
 * Supplies a device identifier from platform sources for the deprecated DeviceIdHelper path,
 * choosing the order of sources by API level. Both readers catch any Throwable and return null, so
 * getId can fall back to the other source without its own exception handling.
 */
package cn.com.talvevo.android.ida.util.pki.filter;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.log4.MctkLog;

import device.DeviceId;

public class AndroidLevelDev implements DeviceId {
	private Context context;

	public AndroidLevelDev(Context context) {
		this.context = context;
	}

	private final String readAndroidId(Context context) {
		try {
			return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		} catch (Throwable t) {
			MctkLog.debug("getAndroid", "getAndroid", t);
			return null;
		}
	}
	private final String readImei(Context context) {
		try {
			return  ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Throwable t) {
			MctkLog.debug("getImei", "getImei", t);
			return null;
		}
	}
	// Android设备平台ID
	@Override
	public String getId() {
		int ver = Build.VERSION.SDK_INT;
		MctkLog.error("NEW-DEV", "Build.VERSION.SDK_INT:" + ver);
		String deviceId = "";
		// API 26 to 28 prefer the IMEI and fall back to ANDROID_ID. API 29 and up use ANDROID_ID
		// only. Below 26, ANDROID_ID is tried first, then the IMEI. The result can still be null
		// or empty, which DeviceIdHelper treats as no ID.
		if (ver >= 26 && ver < 29) {
			deviceId = readImei(context);
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = readAndroidId(context);
			}
		} else if(ver >= 29) {
			deviceId = readAndroidId(context);
		} else {
			deviceId = readAndroidId(context);
			if (TextUtils.isEmpty(deviceId)) {
				MctkLog.error("NEW-DEV", "===>android_ID:" + deviceId + " is empty..");
				deviceId = readImei(context);
			}
		}
		MctkLog.info("NEW-DEV", "AndroidDev ID=>" + deviceId);
		return deviceId;
	}
}

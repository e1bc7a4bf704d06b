/*
 * A DeviceIdChain link that tries platform identifiers and hands over to the rest of the chain
 * when none is found. resolve returns a non-empty ID directly. Otherwise it calls next.execute(),
 * which pops and runs the following filter.
 */
package cn.com.talvevo.android.ida.util.pki.filter;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.talvevo.android.ida.util.pki.util.DeviceIdFilter;
import cn.com.talvevo.android.ida.util.pki.util.DeviceIdNext;

import app.log4.MctkLog;

public class AndroidLevelDevFilter implements DeviceIdFilter {
	private Context context;

	public AndroidLevelDevFilter(Context context) {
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

	@Override
	public String resolve(DeviceIdNext next) {
		String deviceId = readDeviceId();
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		}
		return next.execute();
	}

	public String readDeviceId() {
		int ver = Build.VERSION.SDK_INT;
		// TAG is inherited from the DeviceIdFilter interface.
		MctkLog.error(TAG, "Build.VERSION.SDK_INT:" + ver);
		String deviceId = "";
		// Unlike AndroidLevelDev, API 26 to 28 read only the IMEI here, with no ANDROID_ID
		// fallback, so an empty IMEI passes control on to the next filter. API 29 and up read
		// ANDROID_ID. Lower levels try ANDROID_ID, then the IMEI.
		if (ver >= 26 && ver < 29) {
			deviceId = readImei(context);
		} else if(ver >= 29) {
			deviceId = readAndroidId(context);
		} else {
			deviceId = readAndroidId(context);
			if (TextUtils.isEmpty(deviceId)) {
				MctkLog.error(TAG, "===>android_ID:" + deviceId + " is empty..");
				deviceId = readImei(context);
			}
		}
		MctkLog.info(TAG, "AndroidDev ID=>" + deviceId);
		return deviceId;
	}

}

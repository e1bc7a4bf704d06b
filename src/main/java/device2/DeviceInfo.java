/*
 * Static helpers that gather device identity values and do small string checks. getDeviceId tries
 * ANDROID_ID first, then Build.SERIAL, then a fingerprint built from the lengths of Build
 * properties. The SD serial is read from sysfs after probing the mmcblk devices, and the Wi-Fi MAC
 * may be read by briefly turning Wi-Fi on. generateUniqueId builds an id from a count digit, the
 * millisecond time and that many random digits, and isValidTimestampId checks such ids when they
 * are 19 characters long. Public-key digests go through the crypto device manager's software
 * provider and come back Base64-encoded.
 */
package device2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Random;

import app.log4.MctkLog;
import crypto.api.CryptoDeviceManager;
import crypto.api.Mechanism;

public class DeviceInfo {
	private static final Calendar calendar = Calendar.getInstance();

	/**
	 * Concatenate string array elements without any separator.
	 * 
	 * @param parts string array elements to join
	 * @return the concatenated elements. Return an empty string if input is
	 *         <code>null</code> or empty.
	 */
	public static String joinStrings(String... parts) {
		StringBuilder sb = new StringBuilder();
		if (!isEmptyArray(parts)) {
			for (String str : parts) {
				// StringBuilder.append writes a null element as the text "null", so null entries
				// are not skipped.
				sb.append(str);
			}
		}
		return sb.toString();
	}

	public static String concatStrings(String... parts) {
		StringBuilder sb = new StringBuilder();
		if (!isEmptyArray(parts)) {
			for (String str : parts) {
				// Same behaviour as joinStrings: a null or empty array gives an empty string, and
				// null elements become "null".
				sb.append(str);
			}
		}
		return sb.toString();
	}

	public static String parseCommonName(String businessSubject) {
		// Expects a non-null subject; splitting on commas alone means a comma escaped inside an
		// attribute value also splits it.
		String[] subjectElements = businessSubject.split(",");
		for (int i = 0; i < subjectElements.length; i++) {
			String subjectElement = subjectElements[i];
			// The match ignores case, so "cn=" is found too, but the returned value keeps its
			// original case and is not trimmed. For example, " CN=Test" gives "Test".
			int cnIndex = subjectElement.toUpperCase().indexOf("CN=");
			if (cnIndex != -1) {
				return subjectElement.substring(cnIndex + "CN=".length());
			}
		}

		// Null means no element contained "CN=".
		return null;
	}

	public static String readSdSerial() {
		String serial = null;
		BufferedReader bufferedReader = null;
		try {
			// The returned directory ends with "/", so "serial" can be appended directly; when no
			// SD device was found, opening the file fails, the error is logged and null is
			// returned.
			String sdPath = findSdCardPath();
			FileReader fr = new FileReader(sdPath + "serial");
			bufferedReader = new BufferedReader(fr);
			serial = bufferedReader.readLine();
			MctkLog.debug("serial: ", serial);
		} catch (Exception e) {
			MctkLog.error("fetchSDSerialNum Exception", e.getMessage());
		} finally {
			// Closing in finally releases the reader on both the success and the failure path.
			closeReader(bufferedReader);
		}

		return serial;
	}

	private static void closeReader(BufferedReader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 依次检查 mmcblk0..2, 返回最后一个类型为 sd 的设备目录; 读取出错时停止检查
	 */
	private static String findSdCardPath() {

		String sdPath = null;
		boolean flag = true;
		int i = 0;
		while (flag && i < 3) {
			BufferedReader bufferedReaderType = null;
			try {
				String type = "/sys/block/mmcblk" + i + "/device/";
				FileReader frType = new FileReader(type + "type");
				bufferedReaderType = new BufferedReader(frType);
				// If the type file is empty, readLine returns null and the resulting exception
				// stops the scan like any read error.
				Boolean found = bufferedReaderType.readLine().toLowerCase()
						.contentEquals("sd");
				if (found) {
					// Not breaking here means a later matching mmcblk index replaces an earlier
					// one.
					sdPath = type;
				}

			} catch (Exception e) {
				flag = false;
				MctkLog.error("checkDevicePath Exception", e.getMessage());
			} finally {
				closeReader(bufferedReaderType);
			}

			i++;
		}
		return sdPath;
	}

	/**
	 * <p>
	 * 设备编号依次取 ANDROID_ID、Build.SERIAL、设备特征值,
	 * 均为空时返回 000000000000
	 * </p>
	 * 
	 */
	public static String getDeviceId(Context context) {
		String deviceId = "";
		if (TextUtils.isEmpty(deviceId)) {
			try {
				deviceId = android.provider.Settings.Secure.getString(
						context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Throwable e) {
				MctkLog.error("genDeviceId ANDROID_ID", e.toString());
			}
		}
		// Build.SERIAL is tried only when ANDROID_ID came back null or empty.
		if (TextUtils.isEmpty(deviceId)) {
			try {
				deviceId = Build.SERIAL;
			} catch (Throwable e) {
				MctkLog.error("genDeviceId os.Build.SERIAL", e.toString());
			}
		}
		// The property-length fingerprint is the last computed source before the fixed all-zero
		// id.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = buildDeviceFingerprint();
		}
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = "000000000000";
		}
		return deviceId;
	}

	public static String generateUniqueId() {
		long cpuTime = System.currentTimeMillis();
		StringBuilder sb = new StringBuilder(cpuTime + "");
		// With a 13-digit millisecond time, length is 5: "5" is prepended and five digits from 0
		// to 4 are appended, for 19 characters in total, such as "5" + time + "30412".
		int length = 18 - sb.length();
		// A time string longer than 18 digits is returned as is, with no count digit or random
		// suffix.
		if (length < 0) {
			return sb.toString();
		}
		sb.insert(0, length);
		Random random = new Random();
		// When length is 0 the loop body never runs, so nextInt is never called with a bound of
		// zero.
		for (int i = 0; i < length; i++) {
			sb.append(random.nextInt(length));
		}
		return sb.toString();
	}

	/**
	 * 生成P10摘要
	 * 
	 * @throws PNXClientException
	 */
	public static String getP10Digest(Context context, String pubKey)
			throws PNXClientException {
		TelephonyManager imeiMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return hashPubKeyDigest("" + pubKey);
	}

	/**
	 * @return 系统 SDK 版本号 (Build.VERSION.SDK_INT)
	 */
	public static int getSdkVersion() {
		int sdkVersion = 7; // default low SDK
		try {
			sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
		} catch (NumberFormatException e) {
		}
		return sdkVersion;
	}

	/**
	 * 获取wifi MAC 地址
	 * 
	 * @param activity
	 * @return 去掉冒号的 MAC 地址, 获取失败返回 null; wifi 未开启时会临时开启再关闭。
	 */
	public static String getWifiMacAddress(Activity activity) {
		String macAddress = null;

		if (activity == null) {
			return null;
		}

		WifiManager wifiManager = (WifiManager) activity
				.getApplicationContext().getSystemService(
						Context.WIFI_SERVICE);

		if (wifiManager == null) {
			return null;
		}

		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		macAddress = wifiInfo.getMacAddress();
		// 未取到MAC且Wifi未开启的情况
		if (isEmpty(macAddress) && !wifiManager.isWifiEnabled()) {
			// 开启wifi并休眠等待获取
			wifiManager.setWifiEnabled(true);
			for (int i = 0; i < 10; i++) {// 最多休眠10 * 500=5000ms
				wifiInfo = wifiManager.getConnectionInfo();
				macAddress = wifiInfo.getMacAddress();
				// Polling stops on any non-null value; an empty string still ends the loop and
				// then counts as a failure at the return.
				if (macAddress != null) {
					break;
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			wifiManager.setWifiEnabled(false);
		}

		// Colons are stripped, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
		return !isEmpty(macAddress) ? macAddress.replaceAll(":", "") : null;
	}

	/**
	 * Each of the 13 Build fields contributes the last digit of its length; a 9-character value
	 * adds 9 and a 12-character value adds 2, giving a 15-character string that starts with "35".
	 */
	public static String buildDeviceFingerprint() {
		// Just compute a fingerprint based on the device's characteristics.
		return "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
				+ (Build.CPU_ABI.length() % 10)
				+ (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
				+ (Build.HOST.length() % 10) + (Build.ID.length() % 10)
				+ (Build.MANUFACTURER.length() % 10)
				+ (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
				+ (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
				+ (Build.USER.length() % 10); // "35" + 13 digits
	}

	private static String hashPubKeyDigest(String pubKey)
			throws PNXClientException {
		// hash p10, 采用软算
		try {
			CryptoDeviceManager cryptoDeviceManager = CryptoDeviceManager
					.getInstance();
			// The software provider is initialized on every call, before a session is requested
			// from it.
			cryptoDeviceManager.initialize("JSOFT_LIB", null);
			// getBytes uses the platform default charset, so the digest depends on that encoding
			// for non-ASCII keys.
			byte[] data = pubKey.getBytes();
			byte[] p10Digest = cryptoDeviceManager.getSession("JSOFT_LIB", null)
					.hashData(new Mechanism("SHA1"), data);
			byte[] encodedb = org.bouncycastle.util.encoders.Base64.encode(p10Digest);
			return new String(encodedb);
		} catch (PKIException e) {
			MctkLog.error("PKIException", "generate P10 pubkey digest error", e);
			// Any PKIException from initialization or hashing is logged, then rethrown wrapped in
			// the client exception with its fixed error code.
			throw new PNXClientException("C0000117", e);
		}
	}

	public static boolean isEmpty(String string) {
		return string == null || string.length() == 0;
	}

	public static boolean isEmpty(byte[] bytes) {
		return bytes == null || bytes.length == 0;
	}

	public static boolean isEmptyArray(Object[] objs) {
		return objs == null || objs.length == 0;
	}

	public static boolean isTablet(Context context) {
		// Masking keeps only the screen size bits, and the comparison counts both large and xlarge
		// layouts as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isSm2Cert(cn.com.talvevo.ida.util.pki.cert.CertificateParser2 certParser)
			throws PKIException {
		// Any key type whose name begins with "SM2" counts, and the result is decided on the name
		// alone.
		return certParser.getPublicKey().getKeyType()
				.startsWith("SM2");
	}

	public static boolean isValidTimestampId(String timestampId) {
		if (timestampId == null) {
			return false;
		}

		if (timestampId.length() != 19) {
			return false;
		}

		String curTimeMills = System.currentTimeMillis() + "";

		// The id has to be longer than the current millisecond string, so it leaves room for the
		// count digit and the random suffix.
		if (timestampId.length() <= curTimeMills.length()) {
			return false;
		}

		char lengthOfRand = timestampId.charAt(0);

		if (!Character.isDigit(lengthOfRand)) {
			return false;
		}

		// The leading digit says how many trailing characters are random digits, from 0 to 9.
		int randLength = lengthOfRand - '0';

		String randStr = timestampId.substring(timestampId.length()
				- randLength);
		char[] randChars = randStr.toCharArray();

		// Each random digit must be below the count, just as generateUniqueId draws them with
		// nextInt(length). For a count of 5, "30412" passes and "30452" fails.
		for (int i = 0; i < randLength; i++) {
			char randChar = randChars[i];

			if (!Character.isDigit(randChar)) {
				return false;
			}

			int radInt = randChar - '0';

			if (radInt >= randLength) {
				return false;
			}
		}

		return true;
	}

	public static final boolean isBeforeCutoffDate() {
		calendar.set(2011, 6, 1, 0, 0);
		return calendar.after(Calendar.getInstance());
	}
}

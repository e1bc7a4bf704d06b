/*
 * Binds a guid and device id to this app through a remote HTTPS service, then derives short
 * numeric codes from that binding. bindDevice and unbindDevice post form data and read the JSON
 * reply through parseResult. Only when the reply reports success do they write or clear the pair
 * in the default PrefsUtils file, through the lazily created DeviceStorage. generateBoundCode
 * later reads that stored pair and runs only if the caller passes the same pair; it then feeds a
 * 12-character timestamp and the pair into deriveCode. Callers share one instance from
 * getInstance, and failures surface as DalvoNexClientException with a code.
 */
package cn.com.talvevo.mctk.auth.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.log4.MctkLog;

import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.auth.exception.DalvoNexClientException;
import cn.com.talvevo.mctk.log.LogConfig;
import cn.com.talvevo.mctk.net.connect.HttpUrlClient;
import cn.com.talvevo.mctk.net.exception.NetException;

import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceBinder {
	private static final String TAG = "UIAS";
	private static DeviceBinder instance;
	private Context context;

	/**
	 * Preference keys for the bound pair; generateBoundCode reads and DeviceStorage writes and
	 * removes these same two keys, so renaming one hides existing bindings.
	 */
	private final String guidKey = "guid";
	private final String deviceIdKey = "deviceId";

	private DeviceBinder(Context context) {
		this.context = context;
		initLogger();
	}

	/**
	 * Lets the inner DeviceStorage read the outer instance's current context at call time, so it
	 * follows any context swapped in by getInstance.
	 */
	public static Context getContext(DeviceBinder binder) {
		return binder.context;
	}

	/**
	 * Builds an iLen-digit code: SM3 hash of the whole input, SM4-ECB over that hash keyed by the
	 * input's first 12 bytes, then the first 8 output bytes read as an unsigned number. For
	 * example, leading output bytes 00 00 00 00 00 01 E2 40 give 123456, and with iLen 6 the code
	 * is "123456". Input under 12 bytes, or a number with fewer than iLen digits, throws.
	 */
	private static final String deriveCode(byte[] bts, int iLen) throws PKIException {
		byte[] data = bts.clone();
		CryptoDeviceManager cryptoDeviceMgr = CryptoDeviceManager.getInstance();
		cryptoDeviceMgr.initialize("JSOFT_LIB", null);
		PkiDevice softDevice = cryptoDeviceMgr.getSession("JSOFT_LIB");
		// SM4 key: first 12 bytes of the input, zero-padded to 16 bytes
		byte[] secretKey = new byte[16];
		System.arraycopy(data, 0, secretKey, 0, 12);

		byte[] hashData = softDevice.hashData(new Mechanism("SM3"), data);

		byte[] Sm4A = softDevice.signData(new Mechanism("SM4_ECB"), new KeyObject("SM4", secretKey),
				hashData);

		byte[] Sm4B = new byte[8];
		System.arraycopy(Sm4A, 0, Sm4B, 0, 8);
		// Signum 1 keeps the value non-negative, so no minus sign can become the first character
		// of the code.
		BigInteger bi = new BigInteger(1, Sm4B);

		return bi.toString().substring(0, iLen);
	}

	private String generateTotp(byte[] Data, int iHapTime, int iTotpLen) throws DalvoNexClientException {
		try {
			long ucurTime = System.currentTimeMillis() + iHapTime * 60 * 1000;
			String strTime = new SimpleDateFormat("yyyyMMddHHmm").format(new Date(ucurTime));
			byte[] cal = new byte[12 + Data.length];
			System.arraycopy(strTime.getBytes(), 0, cal, 0, 12);
			System.arraycopy(Data, 0, cal, 12, Data.length);

			CryptoDeviceManager cryptoDeviceMgr = CryptoDeviceManager.getInstance();
			cryptoDeviceMgr.initialize("JHARD_ANDROID", null);

			JExtCardLib mCardLib = new JExtCardLib();
			MctkLog.info("generateTOTP", "cal:" + new String(cal));
			byte[] resultData = mCardLib.G0(cal);
			MctkLog.info("generateTOTP", "resultData length:" + resultData.length);
			return new String(resultData).substring(0, iTotpLen);
		} catch (Throwable ex) {
			MctkLog.error("generateTOTP", "generateTOTP", ex);
			throw new DalvoNexClientException("C0200003", ex);
		}
	}

	/**
	 * Puts the first 12 bytes of strTime ahead of Data and hands that buffer to deriveCode. Any
	 * failure, including a strTime under 12 bytes, is rethrown as C0200003 with the cause
	 * attached.
	 */
	private String generateTotpWithKey(byte[] Data, int iHapTime, int iTotpLen, String strTime) throws DalvoNexClientException {
		try {
			byte[] cal = new byte[12 + Data.length];
			System.arraycopy(strTime.getBytes(), 0, cal, 0, 12);
			System.arraycopy(Data, 0, cal, 12, Data.length);
			MctkLog.info("generateTOTP", "cal length:" + cal.length);
			return deriveCode(cal, iTotpLen);
		} catch (Throwable ex) {
			MctkLog.error("generateTOTP", "generateTOTP", ex);
			throw new DalvoNexClientException("C0200003", ex);
		}
	}

	/**
	 * Created on first use and reused afterwards; as an inner class it needs this instance for its
	 * context and key names.
	 */
	private final DeviceStorage getStorage() {
		if (this.storage == null)
			this.storage = new DeviceStorage();
		return this.storage;
	}

	/**
	 * Constructs the instance once but replaces its context on every call, so initLogger runs only
	 * with the first caller's context.
	 */
	public static synchronized DeviceBinder getInstance(Context paramContext) {
		if (instance == null) {
			instance = new DeviceBinder(paramContext);
		}
		instance.context = paramContext;
		return instance;
	}

	/**
	 * Sets static LogConfig fields, so these error-level settings apply to anything else that
	 * reads LogConfig.
	 */
	private void initLogger() {
		LogConfig.logcatEnabled = true;
		LogConfig.fileEnabled = true;
		LogConfig.setLogcatLevel(Log.ERROR);
		LogConfig.setFileLevel(Log.ERROR);
		LogConfig.dumpConfigEnabled = true;
		LogConfig.maxFiles = 10;
		LogConfig.fileNamePrefix = this.context.getPackageName();
	}

	/**
	 * Needs a JSON object with a boolean "success" and a string "message". A missing field, a
	 * wrong type or a malformed body becomes C0200005, so callers get one code for any unreadable
	 * reply.
	 */
	private final BindResult parseResult(String paramString) throws DalvoNexClientException {
		try {
			BindResult localBindResult = new BindResult();
			JSONObject localJSONObject = new JSONObject(paramString);
			localBindResult.setSuccess(localJSONObject.getBoolean("success"));
			localBindResult.setMessage(localJSONObject.getString("message"));
			return localBindResult;
		} catch (Throwable ex) {
			throw new DalvoNexClientException("C0200005", ex);

		}
	}

	private DeviceStorage storage;

	/**
	 * Throws C0200004 before any crypto runs unless a binding is stored and both arguments equal
	 * it exactly; otherwise it returns a 6-digit code.
	 */
	public final String generateBoundCode(@NonNull String guid, @NonNull String deviceId, @NonNull String timestamp)
			throws DalvoNexClientException {
		String storedGuid = (String) PrefsUtils.getValue(this.context, this.guidKey, "");
		String storedDeviceId = (String) PrefsUtils.getValue(this.context, this.deviceIdKey, "");

		// An empty default marks a missing key, so a binding with only one key present counts as
		// not bound.
		if (TextUtils.isEmpty(storedGuid) || TextUtils.isEmpty(storedDeviceId)) {
			MctkLog.info(TAG, "请先绑定设备");
			throw new DalvoNexClientException("C0200004", "请先绑定设备");
		}

		if (!(TextUtils.equals(guid, storedGuid)) || !(TextUtils.equals(deviceId, storedDeviceId))) {
			MctkLog.error(TAG, "参数与绑定信息不一致");
			throw new DalvoNexClientException("C0200004", "参数与绑定信息不一致");
		}

		// For example, guid "g" and deviceId "d" add 2 bytes after a 12-character timestamp,
		// giving deriveCode a 14-byte buffer.
		return generateTotpWithKey(new StringBuilder(guid).append(deviceId).toString().getBytes(), 0, 6, timestamp);

	}

	/**
	 * A failed reply throws C0200004 with the server's message and leaves the stored binding
	 * untouched.
	 */
	public final void bindDevice(@NonNull String ip, @NonNull int port, @NonNull String guid, @NonNull String deviceID)
			throws DalvoNexClientException, NetException {
		StringBuffer fullUrl = new StringBuffer();
		fullUrl.append("https://").append(ip).append(":").append(port).append("/uias/uias/custom/bindDevice.do");
		Map<String, String> inData = new HashMap<String, String>();
		inData.put("guid", guid);
		inData.put("deviceId", deviceID);
		StringBuilder outData = new StringBuilder();
		// HashMap iteration order is not defined, so the order of the two parameters in the body
		// is not fixed.
		for (String key : inData.keySet()) {
			if (outData.length() != 0) {
				outData.append("&");
			}
			outData.append(key).append("=").append(inData.get(key));
		}
		MctkLog.info(TAG, "url=>" + fullUrl.toString());
		MctkLog.info(TAG, "ouT =>" + outData.toString());
		String urlReturn = HttpUrlClient.getInstance().httpsPost(fullUrl.toString(), null, outData.toString());
		BindResult bindResult = parseResult(urlReturn);
		if (!bindResult.isSuccess()) {
			throw new DalvoNexClientException("C0200004", bindResult.getMessage());
		}
		MctkLog.info(TAG, guid + "," + deviceID + ",reg success");
		// Old keys are cleared before the new pair is written; a storage failure still throws
		// C0200004 even though the server accepted the bind.
		getStorage().replaceBinding(guid, deviceID);
	}

	/**
	 * Same flow as bindDevice against the remove endpoint; afterwards generateBoundCode throws
	 * until the next bind.
	 */
	public final void unbindDevice(@NonNull String ip, @NonNull int port, @NonNull String guid,
			@NonNull String deviceID) throws DalvoNexClientException, NetException {
		StringBuffer fullUrl = new StringBuffer();
		fullUrl.append("httpS://").append(ip).append(":").append(port).append("/uias/uias/custom/removeDevice.do");
		Map<String, String> inData = new HashMap<String, String>();
		inData.put("guid", guid);
		inData.put("deviceId", deviceID);
		StringBuilder outData = new StringBuilder();
		for (String key : inData.keySet()) {
			if (outData.length() != 0) {
				outData.append("&");
			}
			outData.append(key).append("=").append(inData.get(key));
		}
		MctkLog.info(TAG, "unRegInfo url=>" + fullUrl.toString());
		MctkLog.info(TAG, "unRegInfo ouT =>" + outData.toString());
		String urlReturn = HttpUrlClient.getInstance().httpsPost(fullUrl.toString(), null, outData.toString());
		BindResult bindResult = parseResult(urlReturn);
		if (!bindResult.isSuccess()) {
			throw new DalvoNexClientException("C0200004", bindResult.getMessage());
		}
		MctkLog.error(TAG, guid + "," + deviceID + ",unReg success");
		// clearBinding catches its own failures, so once the server reports success this method
		// returns normally.
		getStorage().clearBinding();
	}

	public final class DeviceStorage {
		private DeviceStorage() {
		}

		/**
		 * Removes both keys; exceptions are only logged, so callers cannot tell whether removal
		 * happened.
		 */
		public void clearBinding() {
			try {
				PrefsUtils.remove(getContext(DeviceBinder.this), guidKey);
				PrefsUtils.remove(getContext(DeviceBinder.this), deviceIdKey);
				MctkLog.error(TAG, "remove success");
			} catch (Throwable ex) {
				MctkLog.error(TAG, "unRegInfo", ex);
			}
		}

		public void replaceBinding(String guid, String deviceId) throws DalvoNexClientException {
			clearBinding();
			storeBinding(guid, deviceId);
		}

		/**
		 * Writes guid, then deviceId; any failure becomes C0200004 with a fixed message and no
		 * cause attached.
		 */
		public void storeBinding(String guid, String deviceId) throws DalvoNexClientException {
			try {
				PrefsUtils.put(getContext(DeviceBinder.this), guidKey, guid);
				PrefsUtils.put(getContext(DeviceBinder.this), deviceIdKey, deviceId);
				MctkLog.info(TAG, guid + "," + deviceId + ",save success");
				MctkLog.error(TAG, "save success");
			} catch (Throwable ex) {
				MctkLog.error(TAG, "regInfo", ex);
				throw new DalvoNexClientException("C0200004", "save param error");
			}
		}
	}

	/**
	 * Parsed server reply, created only by parseResult; isSuccessFlag returns the same field as
	 * isSuccess.
	 */
	public final class BindResult {
		private boolean success;
		private String message;

		private BindResult() {
		}

		public String getMessage() {
			return this.message;
		}

		public boolean isSuccess() {
			return this.success;
		}

		public boolean isSuccessFlag() {
			return this.success;
		}

		public void setMessage(String paramString) {
			this.message = paramString;
		}

		public void setSuccess(boolean paramBoolean) {
			this.success = paramBoolean;
		}
	}
}

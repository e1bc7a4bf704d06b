/*
 * Reads settings from the classpath resource /assets/mctk.properties, which is loaded lazily on
 * the first getProperties call and then kept in a static field. readLicenseData returns the raw
 * bytes of another resource. Each getter returns a fixed fallback when its key is absent.
 */
package app.license.service;

import app.log4.MctkLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LicenseProperties {
	private static Properties properties;
	private final static String emptyKey = "";
	/**
	 * Returns null when the resource is absent or reading fails; the error is logged, not thrown.
	 */
	public final static byte[] readLicenseData() {
		byte[] ret = null;
		try {
			InputStream input = LicenseProperties.class.getResourceAsStream(emptyKey);
			ret = readAllBytes(input);
		} catch (Throwable e) {
			MctkLog.error(LicenseUtil.dataDirectory, "getLicData", e);
		}
		return ret;
	}

	public final static String getServerIp() {
		if (getProperties().get("lic.servip") != null)
			return getProperties().getProperty("lic.servip", emptyKey);
		else
			return emptyKey;
	}
	/**
	 * Unlike the other string getters, an absent port yields "0" rather than the empty key.
	 */
	public final static String getServerPort() {
		if (null != getProperties().get("lic.servport"))
			return getProperties().getProperty("lic.servport", emptyKey);
		else
			return "0";
	}

	public static Properties getProperties() {
		if (properties == null)
			loadProperties();
		return properties;
	}

	public final static String getSignature() {
		if (getProperties().get("lic.signature") != null)
			return getProperties().getProperty("lic.signature", emptyKey);
		else
			return emptyKey;
	}

	public final static String getValidDate() {
		if (getProperties().get("lic.validDate") != null)
			return getProperties().getProperty("lic.validDate", emptyKey);
		else
			return emptyKey;
	}

	/**
	 * Defaults to true when the key is absent; a present value other than "true", in any letter
	 * case, gives false.
	 */
	public final static boolean isLicenseCheckEnabled() {
		if (getProperties().get(emptyKey) != null)
			return Boolean.parseBoolean((String)getProperties().get(emptyKey));
		else
			return true;
	}
	public final static boolean isServerCheckEnabled() {
		if (getProperties().get(emptyKey) != null)
			return Boolean.parseBoolean((String)getProperties().get(emptyKey));
		else
			return true;
	}

	/**
	 * The Properties object is assigned before load, so if the stream is null or load fails it
	 * stays set, possibly empty, and getProperties never retries.
	 */
	private static void loadProperties() {
		try {
			InputStream input = LicenseProperties.class.getResourceAsStream("/assets/mctk.properties");
			properties = new Properties();
			properties.load(input);
		} catch (Throwable t) {
			t.printStackTrace();
		}

	}

	/**
	 * Reads 4 KB chunks until end of stream and concatenates them; for example, 10000 bytes may
	 * arrive as 4096, 4096 and 1808.
	 */
	private static byte[] readAllBytes(InputStream input) throws IOException {
		if (null == input)
			return null;

		final int bufLen = 4 * 0x400; // 4KB
		byte[] buf = new byte[bufLen];
		int readLen;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		while (true) {
			readLen = input.read(buf);
			if (-1 == readLen) {
				break;
			}

			outputStream.write(buf, 0, readLen);
		}
		return outputStream.toByteArray();
	}
}

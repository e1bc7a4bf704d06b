/*
 * Holds process-wide static URL and proxy settings and prefixes request paths with a shared base
 * address when one is set.
 */
package cn.com.talvevo.mctk.net.connect;

import android.text.TextUtils;

public abstract class ConnectConfig {

	public static String baseUrl = null;

	public static String proxyHost = null;

	public static int proxyPort = 0;

	/**
	 * 已设置通用URL地址时，在地址前拼接该地址。
	 * 
	 * @param addr
	 * @return
	 */
	public static final String buildUrl(String addr) {
		StringBuffer url = new StringBuffer();
		if (!TextUtils.isEmpty(baseUrl)) {
			// With baseUrl "api", both "/login" and "login" become "api/login". A null addr throws
			// NullPointerException here, but only when a base is set.
			if (addr.startsWith("/")) {
				url.append(baseUrl).append(addr);
			} else {
				url.append(baseUrl).append("/").append(addr);
			}
		} else {
			url.append(addr);
		}
		return url.toString();
	}

	public static final void setProxy(String host, int port) {
		proxyHost = host;
		proxyPort = port;
	}

	public static final void setBaseUrl(String url) {
		baseUrl = url;
	}
}

/*
 * Sends a form-encoded HTTP POST and returns the reply body as one trimmed string. post
 * URL-encodes each map entry as key=value joined by &, logs the URL, body and reply, writes the
 * body, then reads the reply line by line. Any failure, including an error status that makes
 * getInputStream throw, is wrapped in NetException NE000, and the connection and streams are
 * released in finally.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.exception.NetErrorCode;
import cn.com.talvevo.mctk.net.exception.NetException;

import app.log4.MctkLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpPoster {

	private static String LOG_TAG = "e";

	private static final TrustManager[] TRUST_ALL_MANAGERS = new TrustManager[] { new X509TrustManager() {

		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			// Do nothing.
		}

		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		}

		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	} };

	private static final HostnameVerifier ALLOW_ALL_HOSTNAMES = new HostnameVerifier() {

		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	};

	public static final String post(String serviceUrl, Map<String, String> params) throws NetException {

		HttpURLConnection conn = null;
		PrintWriter out = null;
		BufferedReader in = null;
		try {
			StringBuilder buf = new StringBuilder();
			// Pairs follow the map's iteration order; an empty map sends an empty body, and a null
			// map throws NullPointerException, which the catch turns into NE000.
			for (String key : params.keySet()) {

				// The separator goes before every pair but the first, so entries a=1 then b="x y"
				// become a=1&b=x+y.
				if (buf.length() != 0)
					buf.append("&");

				buf.append(URLEncoder.encode(key, "UTF-8"));
				buf.append("=");
				String value = params.get(key);
				// A null value is sent as an empty value, e.g. key= with nothing after the equals
				// sign.
				buf.append(value == null ? "" : URLEncoder.encode(value, "UTF-8"));

			}
			MctkLog.info(LOG_TAG, "myPost url:" + serviceUrl);
			MctkLog.info(LOG_TAG, "myPost content:" + buf.toString());

			URL url = new URL(serviceUrl);

			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setReadTimeout(40000);
			conn.setConnectTimeout(40000);
			out = new PrintWriter(conn.getOutputStream());
			out.print(buf.toString());
			out.flush();
			String line;
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuilder builder = new StringBuilder();
			// readLine drops line terminators, so a multi-line reply is joined without newlines
			// before the trim.
			while ((line = in.readLine()) != null) {
				builder.append(line);
			}
			String result = builder.toString().trim();
			MctkLog.info(LOG_TAG, "myPost response:" + result);
			return result;

		} catch (Throwable e) {
			MctkLog.error(LOG_TAG, "Throwable", e);
			throw new NetException(NetErrorCode.NE000, e);
		} finally {
			// Runs on success and failure; each close checks for null because the failure may have
			// come before that stream was opened.
			if (conn != null)
				conn.disconnect();
			if (out != null)
				out.close();
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	private static SSLSocketFactory applyTrustAllSocketFactory(HttpsURLConnection client) {

		SSLSocketFactory origFactory = client.getSSLSocketFactory();
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, TRUST_ALL_MANAGERS, new SecureRandom());
			client.setSSLSocketFactory(context.getSocketFactory());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return origFactory;
	}

}

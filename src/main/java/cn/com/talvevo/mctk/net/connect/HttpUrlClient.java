/*
 * Sends single GET and POST requests over HttpURLConnection and returns each response body as a
 * UTF-8 string. Every public method opens a connection through openConnection and sets 40-second
 * connect and read timeouts. It then optionally writes headers and a body, reads the response line
 * by line, and releases everything in closeQuietly. Any failure, including a bad URL or a wrong
 * connection type, is rethrown as a NetException carrying the NE000 name and the cause's message.
 */
package cn.com.talvevo.mctk.net.connect;

import android.util.Log;

import cn.com.talvevo.mctk.net.exception.NetErrorCode;
import cn.com.talvevo.mctk.net.exception.NetException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.X509TrustManager;

/**
 * Description:
 * <p>
 * 使用J2SE JAVA API http https 访问方式
 * </p>
 * 
 * 
 */
public class HttpUrlClient {
	private String tag = this.getClass().getSimpleName();
	/**
	 * Created eagerly when the class loads, so getInstance always returns this one object.
	 */
	private static HttpUrlClient instance = new HttpUrlClient();
	private final String postMethod = "POST";
	private final String getMethod = "GET";
	/**
	 * Used both to encode request bodies and to decode responses.
	 */
	private final String charset = "UTF-8";

	public static synchronized HttpUrlClient getInstance() {
		return instance;
	}

	private HttpUrlClient() {
	}

	public class TrustAllManager implements X509TrustManager {

		public void checkClientTrusted(X509Certificate[] chain,
				String authType) throws CertificateException {
		}

		public void checkServerTrusted(X509Certificate[] chain,
				String authType) throws CertificateException {
		}

		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}

	/**
	 * @param url
	 * @return 服务器返回报文,返回String格式编码为UTF-8的
	 */
	public String httpGet(String url) throws NetException {
		BufferedReader br = null;
		HttpURLConnection httpUrlConn = null;
		StringBuffer sb = new StringBuffer();
		try {
			httpUrlConn = openConnection(url);
			// openConnection turns output on for every request, so the GET methods switch it back
			// off.
			httpUrlConn.setDoOutput(false);
			httpUrlConn.setRequestMethod(getMethod);
			httpUrlConn.setReadTimeout(40 * 1000);
			httpUrlConn.setConnectTimeout(40 * 1000);
			// For an error status, getInputStream throws, so the caller gets a NetException
			// instead of the error body.
			InputStream inStream = httpUrlConn.getInputStream();
			br = new BufferedReader(new InputStreamReader(inStream, charset));
			String str = null;
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}

			return sb.toString();
		} catch (Throwable e) {
			throw new NetException(NetErrorCode.NE000.name(), e.getMessage(), e);
		} finally {
			closeQuietly(br, null, httpUrlConn);
		}
	}

	public String httpsGet(String url) throws NetException {
		BufferedReader br = null;
		HttpsURLConnection conn = null;
		StringBuffer sb = new StringBuffer();
		try {
			// A URL that does not open an HTTPS connection fails this cast, and the catch below
			// turns that into a NetException.
			conn = (HttpsURLConnection) openConnection(url);
			conn.setDoOutput(false);
			conn.setRequestMethod(getMethod);
			conn.setReadTimeout(40 * 1000);
			conn.setConnectTimeout(40 * 1000);
			InputStream inStream = conn.getInputStream();
			br = new BufferedReader(new InputStreamReader(inStream, charset));
			String str = null;
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}

			return sb.toString();
		} catch (Throwable e) {
			Log.e(tag, "httpsGet", e);
			throw new NetException(NetErrorCode.NE000.name(), e.getMessage(), e);
		} finally {
			closeQuietly(br, null, conn);
		}
	}

	public String httpsPost(String url, Map<String, String> headers,
			String reqMsg) throws NetException {
		OutputStream os = null;
		BufferedReader br = null;
		HttpsURLConnection conn = null;
		StringBuffer sb = new StringBuffer();
		try {
			conn = (HttpsURLConnection) openConnection(url);
			conn.setRequestMethod(postMethod);
			conn.setReadTimeout(40 * 1000);
			conn.setConnectTimeout(40 * 1000);
			// Headers must be set before getOutputStream, because the connection is opened at that
			// point and properties can no longer change.
			addHeaders(conn, headers);
			// A null reqMsg sends a POST with no body.
			if (reqMsg != null) {
				os = conn.getOutputStream();
				os.write(reqMsg.getBytes(charset));
				os.flush();
			}

			InputStream inStream = conn.getInputStream();
			br = new BufferedReader(new InputStreamReader(inStream, charset));
			String str = null;
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}

			return sb.toString();
		} catch (Throwable e) {
			Log.e(tag, "httpsPost", e);
			throw new NetException(NetErrorCode.NE000.name(), e.getMessage(), e);
		} finally {
			closeQuietly(br, os, conn);
		}
	}

	/**
	 * http post 方式请求服务器。
	 * 
	 * @param url
	 *            请求URL地址。
	 * @param headers
	 *            请求消息头。Content-type要关联的对应的请求值。
	 * @param reqMsg
	 *            请求消息。
	 * @return 服务器返回报文。
	 * @throws NetException
	 */
	public String httpPost(String url, Map<String, String> headers,
			String reqMsg) throws NetException {
		OutputStream os = null;
		BufferedReader br = null;
		HttpURLConnection httpUrlConn = null;
		StringBuffer sb = new StringBuffer();
		try {
			httpUrlConn = openConnection(url);
			httpUrlConn.setRequestMethod(postMethod);
			httpUrlConn.setReadTimeout(40 * 1000);
			httpUrlConn.setConnectTimeout(40 * 1000);
			addHeaders(httpUrlConn, headers);
			if (reqMsg != null) {
				os = httpUrlConn.getOutputStream();
				os.write(reqMsg.getBytes(charset));
				os.flush();
			}
			InputStream inStream = httpUrlConn.getInputStream();
			br = new BufferedReader(new InputStreamReader(inStream, charset));
			String str = null;
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}

			return sb.toString();
		} catch (Throwable e) {
			throw new NetException(NetErrorCode.NE000.name(), e.getMessage(), e);
		} finally {
			closeQuietly(br, os, httpUrlConn);
		}
	}

	/**
	 * 增加消息头.
	 * 
	 * @param conn
	 * @param headers
	 */
	private void addHeaders(HttpURLConnection conn, Map<String, String> headers) {
		if (headers == null) {
			return;
		}
		Set<String> keySet = headers.keySet();
		for (String key : keySet) {
			// addRequestProperty adds a value to a header rather than replacing an earlier value.
			conn.addRequestProperty(key, headers.get(key));
		}
	}

	private void closeQuietly(BufferedReader bufferedReader,
			OutputStream outputStream, HttpURLConnection httpUrlConn) {
		// Closes the writer, then the reader, then disconnects. Each step logs its own failure and
		// continues, so a failing close never hides the result or the original exception.
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (Throwable e) {
				Log.e(tag, "outputStream close", e);
			}
		}
		if (bufferedReader != null) {
			try {
				bufferedReader.close();
			} catch (Throwable e) {
				Log.e(tag, "bufferedReader close", e);
			}
		}
		if (httpUrlConn != null) {
			try {
				httpUrlConn.disconnect();
			} catch (Throwable e) {
				Log.e(tag, "httpUrlConn close", e);
			}
		}
	}

	/**
	 * 
	 * @param strUrl
	 * @return
	 */
	private HttpURLConnection openConnection(String strUrl) {
		HttpURLConnection httpUrlConn;
		try {
			URL url = new URL(strUrl);
			httpUrlConn = (HttpURLConnection) url.openConnection();
		} catch (Throwable e) {
			// Wraps MalformedURLException and I/O errors as unchecked. The public methods'
			// Throwable catch then converts them to NetException.
			throw new RuntimeException(e);
		}
		httpUrlConn.setDoOutput(true);
		httpUrlConn.setDoInput(true);
		httpUrlConn.setUseCaches(false);
		return httpUrlConn;
	}
}

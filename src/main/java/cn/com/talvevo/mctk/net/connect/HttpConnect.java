/*
 * Sends HTTP and HTTPS requests through one lazily built, shared Apache DefaultHttpClient and
 * returns the body bytes of 200 responses. A caller gets the singleton from getInstance and calls
 * one of the two request methods. Each request method builds the client once through initClient,
 * builds a GET or POST from a ConnectParam, and overrides the timeouts on the request itself. It
 * then maps transport exceptions to NetErrorCode values. The client, its scheme ports, proxy and
 * SSL factory stay fixed until abortRequest discards it, which happens only when the parameter
 * asks for an abort.
 */
package cn.com.talvevo.mctk.net.connect;

import android.text.TextUtils;

import app.log4.MctkLog;
import connect.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetErrorCode;
import cn.com.talvevo.mctk.net.exception.NetException;
import cn.com.talvevo.mctk.net.ssl.SocketFactoryProvider;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

public class HttpConnect extends ConnectConfig implements ConnectionStrategy {

	private static final String TAG = "cn.com.talvevo.mctk.net.connect.c";

	private static final String USER_AGENT = "Jilin University Http Client/Android";

	private static final String HTTP_SCHEME = "http";

	private static final String HTTPS_SCHEME = "https";

	/**
	 * Shared by every request and every thread. It is created in initClient and set back to null
	 * only in abortRequest.
	 */
	private static DefaultHttpClient httpClient;

	private static ConnectionStrategy instance;

	/**
	 * Seconds, written by ConnectSettings.setTimeouts and read by requestWithDefaultTimeouts.
	 */
	public static int connectTimeout = 40; // 连接超时时间（秒）

	public static int readTimeout = 300; // 连接响应时间（秒）

	/**
	 * Read only when initClient builds a new client, so setProxy2 affects only a client created
	 * after it.
	 */
	private static String proxyHost2 = null;

	private static int proxyPort2 = 0;
	/**
	 * http重试服务
	 */
	private static HttpRequestRetryHandler retryHandler = new HttpRequestRetryHandler() {

		@Override
		public boolean retryRequest(IOException exception, int executionCount,
				HttpContext context) {
			MctkLog.error(HttpConnect.getTag(), "retryRequest exception =>\n"
					+ exception.toString());
			MctkLog.error(HttpConnect.getTag(),
					"retryRequest executionCount =>" + executionCount);

			// executionCount counts attempts already made, so a request runs at most three times.
			// The order of the checks matters because the attempt limit wins over every later
			// rule.
			if (executionCount >= 3) {
				// 如果超过最大重试次数, 那么就不要继续了
				return false;
			}
			if (exception instanceof NoHttpResponseException) {
				// 如果服务器丢掉了连接, 那么就重试
				return true;
			}
			if (exception instanceof SSLHandshakeException) {
				// 不要重试SSL握手异常
				return false;
			}
			// Only a connect-phase timeout with exactly this message is retried. A read timeout is
			// not retried and surfaces as NE005.
			if (exception instanceof SocketTimeoutException) {
				// 仅连接超时时重试
				if (TextUtils.equals("connect timed out", exception
						.getMessage())) {
					return true;
				} else {
					return false;
				}
			}
			if (exception instanceof ConnectTimeoutException) {
				// 连接超时重试
				return true;
			}
			// Anything not matched above is retried only for requests without a body, so a GET is
			// repeated but a POST is not.
			HttpRequest request = (HttpRequest) context
					.getAttribute(ExecutionContext.HTTP_REQUEST);
			boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
			if (idempotent) {
				// 如果请求被认为是幂等的, 那么就重试
				return true;
			}
			return false;
		}
	};

	private static ResponseHandler<byte[]> responseHandler = new ResponseHandler<byte[]>() {

		@Override
		public byte[] handleResponse(HttpResponse response)
				throws ClientProtocolException, IOException {
			byte[] bytes = null;
			HttpEntity entity = response.getEntity();
			StatusLine statusLine = response.getStatusLine();
			// A non-200 status returns null instead of throwing, so callers get null bytes. A 200
			// with no entity also gives null.
			if (statusLine.getStatusCode() != 200) {
				MctkLog.error("HttpConnect.connServer Error Response",
						statusLine.toString());
				return null;
			}
			if (entity != null) {
				bytes = readBytes(entity.getContent());
			}
			return bytes;

		}
	};

	/**
	 * Private so that instances come only from getInstance.
	 */
	private HttpConnect() {
	}

	public static String getTag() {
		return TAG;
	}

	/**
	 * 
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	public static byte[] readBytes(InputStream inputStream) throws IOException {
		return readAllBytes(inputStream);
	}

	/**
	 * 获得HttpClient
	 * 
	 * @throws NetException
	 */
	private synchronized DefaultHttpClient initClient(int port,
			int connectTimeoutTime, int responseTimeTime) throws NetException {
		// Later calls return the existing client, and their port and timeout arguments are
		// ignored. The request methods therefore also set timeouts per request.
		if (httpClient == null) {
			MctkLog.info("http", "connectTime:" + connectTimeoutTime
					+ ",responseTime:" + responseTimeTime);
			HttpParams httpParams = createParams(connectTimeoutTime,
					responseTimeTime);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Both schemes are registered with the port of the first request, which serves as the
			// default port for URLs without one.
			schemeRegistry.register(new Scheme(HTTP_SCHEME, PlainSocketFactory
					.getSocketFactory(), port));
			SSLSocketFactory sslFactory = SocketFactoryProvider
					.getSocketFactory();
			// Without an SSL factory no client is built and the call fails with NE016.
			if (null == sslFactory) {
				MctkLog.error("httpclient", "SSLSocketFactory = null.");
				throw new NetException(NetErrorCode.NE016);
			}
			sslFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);// 校验主机名
			schemeRegistry.register(new Scheme(HTTPS_SCHEME, sslFactory, port));
			ClientConnectionManager conn = new ThreadSafeClientConnManager(
					httpParams, schemeRegistry);
			httpClient = new DefaultHttpClient(conn, httpParams);
			// 设置代理
			if (!TextUtils.isEmpty(proxyHost2) && proxyPort2 > 0) {
				MctkLog.info("HttpeConnect", "--------proxyName:" + proxyHost2
						+ ",proxyPort:" + proxyPort2);
				// The proxy applies only when both a non-empty host and a positive port were set
				// through setProxy2.
				HttpHost proxy = new HttpHost(proxyHost2, proxyPort2);
				httpClient.getParams().setParameter(
						ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
			httpClient.setHttpRequestRetryHandler(retryHandler);
			MctkLog.debug("CREATE A NEW HTTPCLIENT", httpClient.toString());
		}
		return httpClient;
	}

	/**
	 * 
	 * @param param
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private HttpRequestBase buildRequest(ConnectParam param)
			throws UnsupportedEncodingException {
		String fullUrl = buildRequestUrl(param);
		MctkLog.debug("HttpConnect Request URL1", fullUrl);
		HttpRequestBase request;
		// A null body selects GET. Any non-null body, including an empty string, selects POST with
		// a UTF-8 entity.
		if (param.getBodyParams() == null) {
			request = new HttpGet(fullUrl);
		} else {
			request = new HttpPost(fullUrl);
			((HttpPost) request).setEntity(new StringEntity(param
					.getBodyParams(), "UTF-8"));
		}
		Map<String, String> headers = param.getHeaderParams();
		if (headers != null) {
			// addHeader appends the headers, so a name already present on the request is sent
			// twice rather than replaced.
			for (String key : headers.keySet()) {
				String value = headers.get(key);
				request.addHeader(key, value);
			}
		}
		return request;
	}

	/**
	 * ConnServer instance
	 * 
	 * @return ConnServer instance
	 */
	public static synchronized ConnectionStrategy getInstance() {
		// Synchronized so that concurrent first calls create only one instance.
		if (instance == null) {
			instance = new HttpConnect();
		}
		return instance;
	}

	/**
	 * 
	 * @param param
	 * @return url 返回完整的URL地址.
	 */
	private String buildRequestUrl(ConnectParam param) {
		String protocol = param.getMode() == 1 ? HTTPS_SCHEME
				: HTTP_SCHEME;
		StringBuffer url = new StringBuffer();
		url.append(protocol).append("://").append(param.getIp()).append(":")
				.append(param.getPort()).append("/").append(
						ConnectConfig.buildUrl(param.getPath()));
		return url.toString();
	}

	private HttpParams createParams(int connectTimeoutTime,
			int responseTimeTime) {
		HttpParams httpParams = new BasicHttpParams();
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		// Expect: 100-continue is turned off, so a POST sends its body without waiting for an
		// interim response.
		HttpProtocolParams.setUseExpectContinue(httpParams, false);
		HttpProtocolParams.setUserAgent(httpParams, USER_AGENT);
		// 设置链接超时和 Socket 超时
		HttpConnectionParams.setConnectionTimeout(httpParams,
				connectTimeoutTime * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, responseTimeTime * 1000); // 响应超时
		// 设置从connManager获取Connection 超时
		ConnManagerParams.setTimeout(httpParams, 5 * 1000);
		return httpParams;
	}

	/**
	 * Reads all bytes of the stream.
	 * 
	 * @param stream
	 * @return
	 * @throws IOException
	 */
	private static byte[] readAllBytes(InputStream stream) throws IOException {
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		// Copies the stream in chunks of up to 4096 bytes until end of stream. It does not close
		// the stream.
		byte[] buffer = new byte[4096];
		int len;
		while ((len = stream.read(buffer)) != -1) {
			result.write(buffer, 0, len);
		}
		return result.toByteArray();
	}

	/**
	 * Stores the proxy that initClient applies, which is separate from the proxy fields in
	 * ConnectConfig.
	 */
	public static void setProxy2(String host, int port) {
		HttpConnect.proxyHost2 = host;
		HttpConnect.proxyPort2 = port;
	}

	@Override
	public byte[] requestWithTimeouts(ConnectParam param, int connectTime,
			int responseTime) throws NetException {
		MctkLog.debug("HttpConnect.connServer INPARAM: ", param.toString());
		long startTime = System.currentTimeMillis();
		HttpRequestBase request = null;
		byte[] bytes = null;
		try {
			// The timeouts passed here shape the client only if this call creates it. The two
			// lines after buildRequest make them apply to this request either way.
			DefaultHttpClient client = initClient(param.getPort(), connectTime, responseTime);
			request = buildRequest(param);
			HttpConnectionParams.setConnectionTimeout(request.getParams(), connectTime * 1000);
			HttpConnectionParams.setSoTimeout(request.getParams(), responseTime * 1000);
			// The handler reads the body inside execute, so the returned bytes are complete before
			// the connection is released.
			bytes = client.execute(request, responseHandler);
		} catch (UnsupportedEncodingException e) {
			// Each failure is logged and rethrown as a NetException with a code chosen by
			// exception type. Anything not listed becomes NE000 with the cause attached.
			MctkLog.error(getTag(), "UnsupportedEncodingException", e);
			throw new NetException(NetErrorCode.NE007);
		} catch (ClientProtocolException e) {
			MctkLog.error(getTag(), "ClientProtocolException", e);
			throw new NetException(NetErrorCode.NE006);
		} catch (UnknownHostException e) {
			MctkLog.error(getTag(), "UnknownHostException", e);
			throw new NetException(NetErrorCode.NE001);
		} catch (HttpHostConnectException e) {
			MctkLog.error(getTag(), "HttpHostConnectException", e);
			throw new NetException(NetErrorCode.NE002);
		} catch (BindException e) {
			MctkLog.error(getTag(), "BindException", e);
			throw new NetException(NetErrorCode.NE003);
		} catch (ConnectTimeoutException e) {
			MctkLog.error(getTag(), "ConnectTimeoutException", e);
			throw new NetException(NetErrorCode.NE004);
		} catch (SocketTimeoutException e) {
			MctkLog.error(getTag(), "SocketTimeoutException", e);
			throw new NetException(NetErrorCode.NE005);
		} catch (Exception e) {
			MctkLog.debug(getTag(), "Exception", e);
			throw new NetException(NetErrorCode.NE000, e);
		} finally {
			// Runs on success and on failure. An abort also drops the shared client, so the next
			// call builds a fresh one with current port, timeouts, proxy and SSL factory.
			if (param.isAbort()) {
				this.abortRequest(request);
			}
		}
		MctkLog.debug("HttpConnect.connServer END Time", ""
				+ (System.currentTimeMillis() - startTime));
		// May be null when the status was not 200 or the response had no body.
		return bytes;
	}

	@Override
	public byte[] requestWithDefaultTimeouts(ConnectParam param)
			throws NetException {
		System.out.println("connserver param:" + param.toString());
		MctkLog.debug("HttpConnect.connServer INPARAM: ", param.toString());
		long startTime = System.currentTimeMillis();
		HttpRequestBase request = null;
		byte[] bytes = null;
		try {
			// Same flow as requestWithTimeouts, but the timeouts come from the static fields that
			// ConnectSettings.setTimeouts writes.
			DefaultHttpClient client = initClient(param.getPort(), connectTimeout, readTimeout);
			request = buildRequest(param);
			HttpConnectionParams.setConnectionTimeout(request.getParams(), connectTimeout * 1000);
			HttpConnectionParams.setSoTimeout(request.getParams(), readTimeout * 1000);
			bytes = client.execute(request, responseHandler);
		} catch (UnsupportedEncodingException e) {
			MctkLog.error(getTag(), "UnsupportedEncodingException", e);
			throw new NetException(NetErrorCode.NE007);
		} catch (ClientProtocolException e) {
			MctkLog.error(getTag(), "ClientProtocolException", e);
			throw new NetException(NetErrorCode.NE006);
		} catch (UnknownHostException e) {
			MctkLog.error(getTag(), "UnknownHostException", e);
			throw new NetException(NetErrorCode.NE001);
		} catch (HttpHostConnectException e) {
			MctkLog.error(getTag(), "HttpHostConnectException", e);
			throw new NetException(NetErrorCode.NE002);
		} catch (BindException e) {
			MctkLog.error(getTag(), "BindException", e);
			throw new NetException(NetErrorCode.NE003);
		} catch (ConnectTimeoutException e) {
			MctkLog.error(getTag(), "ConnectTimeoutException", e);
			throw new NetException(NetErrorCode.NE004);
		} catch (SocketTimeoutException e) {
			MctkLog.error(getTag(), "SocketTimeoutException", e);
			throw new NetException(NetErrorCode.NE005);
		} catch (Exception e) {
			MctkLog.error(getTag(), "Exception", e);
			throw new NetException(NetErrorCode.NE000, e);
		} finally {
			if (param.isAbort()) {
				this.abortRequest(request);
			}
		}
		MctkLog.debug("HttpConnect.connServer END Time", ""
				+ (System.currentTimeMillis() - startTime));
		return bytes;
	}

	/**
	 * Synchronized with initClient, so a new client cannot be built while the old one is being
	 * discarded.
	 */
	private synchronized void abortRequest(HttpRequestBase request) {
		if (request != null) {
			request.abort();
		}
		if (httpClient != null) {
			// Shutting down the manager closes the pooled connections of the one client that every
			// request shares.
			httpClient.getConnectionManager().shutdown();
		}
		HttpConnect.httpClient = null;
	}
}

/*
 * Static entry points that copy caller settings into shared static state read by the HTTP layer.
 * Timeouts go into HttpConnect, SSL checking and trust certificates into SocketFactoryProvider,
 * and proxy and base URL into ConnectConfig.
 */
package cn.com.talvevo.mctk.net.connect;

import android.content.Context;

import java.util.List;

import app.log4.MctkLog;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.mctk.net.ssl.SocketFactoryProvider;
import cn.com.talvevo.mctk.net.utils.CertKeyStores;

/**
 * 自定义参数设置
 * 
 * 
 */
public class ConnectSettings {

	/**
	 * HTTP连接配置。设置连接超时与响应超时
	 * 
	 * @param connectTimeoutSec
	 *            最大连接时间(单位秒)
	 * @param responseTimeSec
	 *            等待服务器响应的最大时间(单位秒)
	 */
	public static final void setTimeouts(int connectTimeoutSec,
			int responseTimeSec) {
		// Both values are seconds. HttpConnect multiplies them by 1000 and applies them to every
		// request made through requestWithDefaultTimeouts.
		HttpConnect.connectTimeout = connectTimeoutSec;
		HttpConnect.readTimeout = responseTimeSec;
	}

	/**
	 * 设置HTTPS通讯，服务器SSL证书校验。
	 * 
	 * @param context
	 *            应用上下文环境
	 * @param isCheck
	 *            <tt>true</tt> 开启证书校验<br>
	 *            <tt>false</tt> 关闭证书校验
	 */
	public static final void setSslCheck(Context context, boolean isCheck) {
		MctkLog.error("httpclient", "isCheck = >" + isCheck);
		SocketFactoryProvider.checkEnabled = isCheck;
		if (isCheck) {
			List<CertificateParser2> cpList = SocketFactoryProvider.certificates;
			// Certificates are loaded only when the list is null or empty, so repeated calls reuse
			// the loaded list.
			if (null == cpList || cpList.size() == 0) {
				// HttpConnect fetches the SSL factory only when it builds its shared client, so
				// this setting reaches only a client created after the call.
				SocketFactoryProvider.certificates = CertKeyStores
						.loadTrustCerts(context);
			}
		} else {
			SocketFactoryProvider.certificates = null;
		}
	}

	/**
	 * 设置代理服务器
	 * 
	 * @param host 代理服务器IP
	 * @param port 代理服务器端口号
	 */
	public static final void setProxy(String host, int port) {
		ConnectConfig.setProxy(host, port);
	}

	/**
	 * 设置连接通用URL地址。<br>
	 * 请求路径会拼接在该地址之后。
	 * 
	 * @param baseUrlv
	 *            PKI应用服务器地址
	 */
	public static final void setBaseUrl(String baseUrlv) {
		ConnectConfig.setBaseUrl(baseUrlv);
	}
}

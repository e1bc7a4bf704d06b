/*
 * Adapts the SOAP connectors to the ConnectionStrategy and AbstractConnector calls. Each request
 * picks the HTTP or HTTPS SOAP connector by cp.getMode() through ConnectorFactory, logs the
 * result, and returns it as text or bytes.
 */
package cn.com.talvevo.mctk.net.connect;

import android.text.TextUtils;

import cn.com.talvevo.mctk.net.exception.NetException;

import app.log4.MctkLog;

import connect.ConnectParam;

public class SoapConnector extends AbstractConnector {

	private static ConnectionStrategy instance;

	private SoapConnector() {

	}

	public static synchronized ConnectionStrategy getInstance() {

		if (instance == null) {
			instance = new SoapConnector();
		}
		return instance;
	}

	@Override
	public byte[] requestWithDefaultTimeouts(ConnectParam cp) throws NetException {

		// A mode other than 0 or 1 makes the factory return null, so this line throws
		// NullPointerException rather than NetException.
		String result = ConnectorFactory.getConnector(cp.getMode()).call(cp);
		MctkLog.info(SoapConnector.SOAP_TYPE, "result:" + result);
		// An empty or null reply becomes null, not an empty array, so callers must check for null;
		// getBytes uses the platform default charset.
		if (!TextUtils.isEmpty(result)) {
			return result.getBytes();
		}
		return null;
	}

	@Override
	public byte[] requestWithTimeouts(ConnectParam cp, int connectTimeoutSecond, int socketTimeoutSecond)
			throws NetException {

		return null;
	}

	@Override
	public byte[] requestBytes(ConnectParam cp, int timeout) throws NetException {

		String result = ConnectorFactory.getConnector(cp.getMode()).callWithTimeout(cp, timeout);
		MctkLog.info(SoapConnector.SOAP_TYPE, "result:" + result);
		if (!TextUtils.isEmpty(result)) {
			return result.getBytes();
		}
		return null;
	}

	@Override
	public String requestString(ConnectParam cp) throws NetException {

		// Unlike the byte methods, the string methods pass an empty reply through unchanged.
		String result = ConnectorFactory.getConnector(cp.getMode()).call(cp);
		MctkLog.info(SoapConnector.SOAP_TYPE, "result:" + result);
		return result;
	}

	@Override
	public String requestStringWithTimeout(ConnectParam cp, int timeout) throws NetException {

		String result = ConnectorFactory.getConnector(cp.getMode()).callWithTimeout(cp, timeout);
		MctkLog.info(SoapConnector.SOAP_TYPE, "result:" + result);
		return result;
	}
}

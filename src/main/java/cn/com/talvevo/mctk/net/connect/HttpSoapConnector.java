/*
 * Sends SOAP 1.1 requests over plain HTTP through ksoap2 and returns the reply as a string.
 * callWithTimeout builds the URL with buildUrl, wraps the ConnectParam namespace, method name and
 * body map into a SoapObject, sends it with HttpTransportSE, and maps each failure kind to a
 * NetErrorCode; call uses the 40000 ms default. One lazily created instance is shared.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.exception.NetErrorCode;
import cn.com.talvevo.mctk.net.exception.NetException;

import app.log4.MctkLog;

import connect.ConnectParam;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class HttpSoapConnector extends AbstractServiceConnector {

	private String TAG = getClass().getSimpleName();

	private static HttpSoapConnector INSTANCE;

	private HttpSoapConnector() {
	}

	/**
	 * Synchronized so concurrent first calls create only one instance; the instance holds nothing
	 * but its log tag.
	 */
	public static synchronized HttpSoapConnector getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new HttpSoapConnector();
		}

		return INSTANCE;
	}

	public String call(ConnectParam cp) throws NetException {
		return callWithTimeout(cp, DEFAULT_TIMEOUT_MS);
	}

	public String callWithTimeout(ConnectParam cp, int timeout) throws NetException {
		String serviceUrl = buildUrl(cp);
		SoapObject soapReq = new SoapObject(cp.getNameSpace(), cp.getMethodName());
		// Properties are added in the body map's iteration order; a null map sends the method
		// element with no parameters.
		if (cp.getBodyMap() != null) {
			Map<String, Object> bodyMap = cp.getBodyMap();
			Set<Entry<String, Object>> entrySet = bodyMap.entrySet();
			for (Entry<String, Object> item : entrySet) {
				soapReq.addProperty(item.getKey(), item.getValue());
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = soapReq;
		try {
			HttpTransportSE ht = new HttpTransportSE(serviceUrl, timeout);
			MctkLog.info(TAG, "serviceUrl:" + serviceUrl + ",methodName:" + cp.getMethodName() + ",timeOut:" + timeout);
			MctkLog.info(TAG, "SoapObject:" + soapReq);
			ht.call(null, envelope);
			Object soapResp = null;
			// getResponse returns the body's result object; with none, an empty string is returned
			// rather than null. A SOAP fault thrown by getResponse is an IOException in ksoap2 and
			// so ends up as NE014.
			if (envelope.getResponse() != null) {
				soapResp = envelope.getResponse();

				if (soapResp != null) {
					return soapResp.toString();
				}
			}
			return "";
		} catch (HttpResponseException e) {
			e.printStackTrace();
			MctkLog.error(TAG, "HttpResponseException", e);
			throw new NetException(NetErrorCode.NE013);
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			MctkLog.error(TAG, "SocketTimeoutException", e);
			throw new NetException(NetErrorCode.NE005);
		} catch (IOException e) {
			e.printStackTrace();
			MctkLog.error(TAG, "IOException", e);
			throw new NetException(NetErrorCode.NE014);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			MctkLog.error(TAG, "XmlPullParserException", e);
			throw new NetException(NetErrorCode.NE009);
		} catch (Throwable e) {
			e.printStackTrace();
			MctkLog.error(TAG, "requestServiceException", e);
			throw new NetException(NetErrorCode.NE000);
		}
	}
}

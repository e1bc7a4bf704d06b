/*
 * Sends SOAP requests over HTTPS through ksoap2's HttpsTransportSE and returns the reply as a
 * string. It follows the same steps as the HTTP connector: buildUrl, a SoapObject filled from the
 * body map, one call, and error mapping to NetErrorCode. It also builds a service path from the
 * ConnectParam path and reads the transport's port from the paramName field. One lazily created
 * instance is shared, and call uses the 40000 ms default.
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
import org.ksoap2.transport.HttpsTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 网络连接soap请求构建
 */
public class HttpsSoapConnector extends AbstractServiceConnector {

    private String logTag = getClass().getSimpleName();

    private static HttpsSoapConnector INSTANCE;

    private HttpsSoapConnector() {
    }

    public static synchronized HttpsSoapConnector getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HttpsSoapConnector();
        }
        return INSTANCE;
    }

    /**
     * Produces only the path part: a slash plus cp.getPath(), so path ws gives /ws, and a null
     * path gives /null because append writes the text null.
     */
    private String buildServicePath(ConnectParam cp) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("/")
              .append(cp.getPath());
        return buffer.toString();
    }

    public String call(ConnectParam cp) throws NetException {
        return callWithTimeout(cp, DEFAULT_TIMEOUT_MS);
    }

    public String callWithTimeout(ConnectParam cp, int timeout) throws NetException {
        String serviceUrl = buildUrl(cp);
        String serviceWsop = buildServicePath(cp);
        // Properties are added in the body map's iteration order; a null map sends the method
        // element with no parameters.
        SoapObject soapReq = new SoapObject(cp.getNameSpace(), cp.getMethodName());
        if (cp.getBodyMap() != null) {
            Map<String, Object> bodyMap = cp.getBodyMap();
            Set<Entry<String, Object>> entrySet = bodyMap.entrySet();
            for (Entry<String, Object> item : entrySet) {
                soapReq.addProperty(item.getKey(), item.getValue());
            }
        }

        // This connector uses envelope version VER10 while the HTTP one uses VER11, so the two
        // modes send different envelope namespaces; changing it changes what the server receives.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        envelope.bodyOut = soapReq;
        try {
            // The port comes from paramName parsed as an int, not from cp.getPort(); a null or
            // non-numeric paramName throws NumberFormatException, which the Throwable clause turns
            // into NE000.
            HttpsTransportSE ht = new HttpsTransportSE(serviceUrl,
                    Integer.parseInt(cp.getParamName()), serviceWsop, timeout);
            MctkLog.info(logTag, "serviceUrl:" + serviceUrl + ",methodName:" + cp.getMethodName()
                    + ",timeOut:" + timeout + ",wsop:" + serviceWsop);

            MctkLog.info(logTag, "SoapObject:" + soapReq);
            ht.call(null, envelope);
            Object soapResp = null;
            // With no response object an empty string is returned, never null; a SOAP fault thrown
            // by getResponse is an IOException in ksoap2 and becomes NE014.
            if (envelope.getResponse() != null) {
                soapResp = envelope.getResponse();
                if (soapResp != null) {
                    return soapResp.toString();
                }
            }
            return "";
        } catch (HttpResponseException e) {
            e.printStackTrace();
            MctkLog.error(logTag, "HttpResponseException", e);
            throw new NetException(NetErrorCode.NE013);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            MctkLog.error(logTag, "SocketTimeoutException", e);
            throw new NetException(NetErrorCode.NE005);
        } catch (IOException e) {
            e.printStackTrace();
            MctkLog.error(logTag, "IOException", e);
            throw new NetException(NetErrorCode.NE014);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            MctkLog.error(logTag, "XmlPullParserException", e);
            throw new NetException(NetErrorCode.NE009);
        } catch (Throwable e) {
            e.printStackTrace();
            MctkLog.error(logTag, "requestServiceException", e);
            throw new NetException(NetErrorCode.NE000);
        }
    }
}

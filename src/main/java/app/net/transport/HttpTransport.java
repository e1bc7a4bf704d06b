/*
 * Sends HTTP requests through the connector that ConnectorFactory returns for "httpclient", using
 * one lazily created shared instance. The byte methods do the work, and the String methods decode
 * those bytes with the platform default charset. Default-timeout calls only null-check the param.
 * The timeout variants also reject negative times and a null header map before they delegate.
 */
package app.net.transport;

import cn.com.talvevo.mctk.net.exception.NetException;
import connect.ConnectParam;
import connect.ConnectorFactory;

import java.util.Objects;

/**
 * http请求响应
 */

public class HttpTransport implements ConnectTransport{

    private static HttpTransport instance = null;

    private HttpTransport() {

    }

    /**
     * Being synchronized stops two threads that arrive on the first call from each creating a
     * separate instance.
     */
    public static synchronized HttpTransport getInstance() {
        if (instance == null) {
            instance = new HttpTransport();
        }
        return instance;
    }
    @Override
    public String requestString(ConnectParam connectParam) throws NetException {
        return new String(requestBytes(connectParam));
    }

    @Override
    public byte[] requestBytes(ConnectParam connectParam) throws NetException {
        Objects.requireNonNull(connectParam, "ConnectParam is null");
        return ConnectorFactory.getConnector("httpclient").requestWithDefaultTimeouts(connectParam);
    }

    public byte[] requestBytesWithTimeouts(ConnectParam connectParam, int connectTime,
                                       int requestTime) throws NetException{
        // Zero passes this check, and only negative values are rejected. The same holds for
        // requestTime below.
        if (connectTime < 0)
            throw new IllegalArgumentException("connectTime  < 0");
        if (requestTime < 0)
            throw new IllegalArgumentException("requestTime  < 0");

        Objects.requireNonNull(connectParam, "ConnectParam is null");
        Objects.requireNonNull(connectParam.getHeaderParams(), "HeaderParam is null");

        return ConnectorFactory.getConnector("httpclient").requestWithTimeouts(
                connectParam, connectTime, requestTime);
    }
    public String requestStringWithTimeouts(ConnectParam connectParam, int connectTime,
                                            int requestTime) throws NetException{
        return new String(requestBytesWithTimeouts(connectParam,connectTime,requestTime));
    }
}

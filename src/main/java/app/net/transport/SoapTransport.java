/*
 * Sends SOAP requests through the connector that ConnectorFactory returns for "soap", using one
 * lazily created shared instance. Here the String methods do not decode bytes. They cast the
 * connector to SoapConnector and call its own String methods. The timeout variants take only a
 * connect time, and every method null-checks the param first.
 */
package app.net.transport;

import cn.com.talvevo.mctk.net.connect.SoapConnector;
import cn.com.talvevo.mctk.net.exception.NetException;
import connect.ConnectParam;
import connect.ConnectorFactory;

import java.util.Objects;

/**
 * soap请求响应
 */

public class SoapTransport implements ConnectTransport{

    private static SoapTransport instance = null;

    private SoapTransport() {

    }

    public static synchronized SoapTransport getInstance() {
        if (instance == null) {
            instance = new SoapTransport();
        }
        return instance;
    }
    /**
     * 返回响应的String值。
     */
    @Override
    public String requestString(ConnectParam connectParam) throws NetException {
        Objects.requireNonNull(connectParam, "ConnectParam is null ");

        // The cast throws ClassCastException if the connector returned for "soap" is not a
        // SoapConnector.
        return ((SoapConnector) ConnectorFactory.getConnector("soap")).requestString(connectParam);
    }


    /**
     * 返回响应的byte[]值。
     */
    @Override
    public byte[] requestBytes(ConnectParam connectParam) throws NetException {
        Objects.requireNonNull(connectParam, "ConnectParam is null ");
        return ConnectorFactory.getConnector("soap").requestWithDefaultTimeouts(connectParam);
    }

    /**
     * connectTime goes to the connector as given, and this class does no range check on it.
     */
    public byte[] requestBytesWithTimeout(ConnectParam connectParam, int connectTime) throws NetException {

        Objects.requireNonNull(connectParam, "ConnectParam is null ");

        return ((SoapConnector) ConnectorFactory.getConnector("soap")).requestBytes(connectParam, connectTime);
    }
    public String requestStringWithTimeout(ConnectParam connectParam, int connectTime) throws NetException{
        Objects.requireNonNull(connectParam, "ConnectParam is null ");
        return ((SoapConnector) ConnectorFactory.getConnector("soap")).requestStringWithTimeout(connectParam, connectTime);
    }
}

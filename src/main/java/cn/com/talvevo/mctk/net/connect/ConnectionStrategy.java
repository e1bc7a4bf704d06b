/*
 * Contract for the socket and SOAP transports: a ConnectParam goes in and raw response bytes come
 * out, with explicit or default timeouts; the constants name the transport kinds.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.exception.NetException;

import connect.ConnectParam;

public interface ConnectionStrategy {

	public byte[] requestWithTimeouts(ConnectParam cp, int connectTimeoutSecond, int socketTimeoutSecond)
			throws NetException;

	public byte[] requestWithDefaultTimeouts(ConnectParam cp) throws NetException;

	public final static String SOCKET_TYPE = "socket";

	public final static String HTTP_CLIENT_TYPE = "httpclient";

	public final static String SOAP_TYPE = "soap";

}

/*
 * Contract for SOAP connectors: send a ConnectParam, get the reply text; call uses the 40000 ms
 * default.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.exception.NetException;

import connect.ConnectParam;

/**
 * 构建请求连接
 */
public interface ServiceConnector {

	int DEFAULT_TIMEOUT_MS = 40 * 1000;

	String call(ConnectParam cp) throws NetException;

	String callWithTimeout(ConnectParam cp, int timeout) throws NetException;

}

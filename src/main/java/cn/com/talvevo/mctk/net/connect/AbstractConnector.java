/*
 * Declares text and byte requests with a caller-given timeout next to the ConnectionStrategy byte
 * requests, so one connector serves both; SoapConnector extends it.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.exception.NetException;

import connect.ConnectParam;

public abstract class AbstractConnector implements ConnectionStrategy {

	public abstract byte[] requestBytes(ConnectParam cp, int timeout) throws NetException;

	public abstract String requestString(ConnectParam cp) throws NetException;

	public abstract String requestStringWithTimeout(ConnectParam cp, int timeout) throws NetException;

}

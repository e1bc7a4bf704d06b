/*
 * Builds the endpoint URL that both SOAP connectors hand to their ksoap2 transports, from a
 * ConnectParam.
 */
package cn.com.talvevo.mctk.net.connect;

import connect.ConnectParam;

public abstract class AbstractServiceConnector implements ServiceConnector {

	public String buildUrl(ConnectParam cp) {

		StringBuffer buffer = new StringBuffer();
		if (cp.getMode() == 0) {

			buffer.append("http");
			buffer.append("://");

		} else {

			buffer.append("https");
			buffer.append("://");
		}
		buffer.append(cp.getIp()).append(":").append(cp.getPort()).append("/").append(cp.getPath());
		return buffer.toString();
	}
}

/*
 * Maps a mode to the shared SOAP connector: 0 gives the HTTP one, 1 the HTTPS one, any other value
 * null.
 */
package cn.com.talvevo.mctk.net.connect;

public class ConnectorFactory {

	public static ServiceConnector getConnector(int model) {

		if (0 == model)
			return HttpSoapConnector.getInstance();
		else if (1 == model)
			return HttpsSoapConnector.getInstance();
		else
			return null;
	}
}

/*
 * Chooses a connection strategy from a mode string. "socket", "httpclient" and "soap" each return
 * that connector's getInstance() result, and any other value, including null, falls back to the
 * HTTP connector.
 */
package connect;

import cn.com.talvevo.mctk.net.connect.ConnectionStrategy;
import cn.com.talvevo.mctk.net.connect.HttpConnect;
import cn.com.talvevo.mctk.net.connect.SocketConnector;
import cn.com.talvevo.mctk.net.connect.SoapConnector;

public class ConnectorFactory {

    public static ConnectionStrategy getConnector(String mode) {
        if ("socket".equals(mode)) {
            return SocketConnector.getInstance();
        } else if ("httpclient".equals(mode)) {
            return HttpConnect.getInstance();
        } else if ("soap".equals(mode)) {
            return SoapConnector.getInstance();
        }
        return HttpConnect.getInstance();

    }

}

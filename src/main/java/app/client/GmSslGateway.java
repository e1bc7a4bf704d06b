package app.client;

import android.text.TextUtils;

import cn.com.talvevo.pnxclient.net.GMSSLSocket;

import gateway.auth.model.GatewayInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * GM SSL gateway
 * 
 */
public class GmSslGateway {
    /**
     * instance of socket
     */
    private GMSSLSocket socket = new GMSSLSocket();
    /**
     * handle
     */
    private long handle;
    /**
     * save local servers
     */
    private Map<String, Long> localServers = new HashMap<String, Long>();

    /**
     * close local server
     * 
     * @param localServer
     * @return result of closing, -1 for an empty name
     */
    public int closeLocalServer(String localServer) {
        if (TextUtils.isEmpty(localServer)) {
            return -1;
        }

        // The handle stored at start is used for both closing and release, in that order.
        Long h = localServers.remove(localServer);
        if (h == null) {
            return -1;
        }
        int ret = socket.closeLocalServer(h, localServer);
        socket.disInit(h);

        return ret;
    }

    /**
     * start local server
     * 
     * @param gatewayInfo
     * @return local server, or null if initialization failed
     */
    public String startLocalServer(GatewayInfo gatewayInfo) {
        // A zero handle means initialization failed; nothing is stored in that case.
        handle = socket.doInit();
        if (handle == 0) {
            return null;
        }
        socket.setAppInfo(handle, gatewayInfo.getToken(), "321", 0, 1);
        // The gateway address and proxy port are passed for both endpoints, and the app values are
        // fixed.
        String localServer = socket.createLocalServer(handle, gatewayInfo
                .getGwAddress(), gatewayInfo.getGwProxyPort(), gatewayInfo
                .getGwAddress(), gatewayInfo.getGwProxyPort());
        // 保存，用于退出时通过句柄关闭本地服务
        localServers.put(localServer, handle);
        return localServer;
    }

    /**
     * get error message
     * 
     * @return error message of the last handle
     */
    public String getErrorMessage() {
        return socket.getErrorMsg(handle);
    }
}

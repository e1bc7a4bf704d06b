package app.client;

import android.text.TextUtils;

import cn.com.talvevo.pnxclient.net.SecuritySocket;

import gateway.auth.model.AppInfo;
import gateway.auth.model.GatewayInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * SecureGateway starts and closes local servers through SecuritySocket
 * 
 */
public class SecureGateway {
    /**
     * instance of connection
     */
    private SecuritySocket socket = new SecuritySocket();
    /**
     * handle
     */
    private long handle;
    /**
     * local servers
     */
    private Map<String, Long> localServers = new HashMap<String, Long>();

    /**
     * close local server
     * 
     * @param localServer
     * @return result of closing, -1 for an empty or unknown name
     */
    public int closeLocalServer(String localServer) {
        if (TextUtils.isEmpty(localServer)) {
            return -1;
        }

        // Each local server has its own handle. The server is closed before its handle is released
        // by disInit.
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
        // Holds the handle of the most recent start, so getErrorMessage reports on that attempt,
        // including a failed one with handle 0.
        handle = socket.doInit();
        if (handle == 0) {
            return null;
        }

        AppInfo appInfo = gatewayInfo.getAppInfo();
        // Transfer mode and protocol type must be numeric strings, or Integer.valueOf throws
        // NumberFormatException.
        int transMode = Integer.valueOf(appInfo.getTrans_mode());
        int protocolType = Integer.valueOf(appInfo.getProtocol_type());

        socket.setAppInfo(handle, gatewayInfo.getToken(), appInfo.getAlias(),
                transMode, protocolType);
        socket.setAppAttributes(handle, appInfo.getAttributes());
        String localServer = socket.createLocalServer(handle, gatewayInfo
                .getGwAddress(), gatewayInfo.getGwProxyPort(), appInfo
                .getAppServerAddress(), appInfo.getAppServerPort());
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

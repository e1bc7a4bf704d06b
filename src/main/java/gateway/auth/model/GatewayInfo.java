package gateway.auth.model;

import java.io.Serializable;

public class GatewayInfo implements Serializable {
    private static final long serialVersionUID = -2659483335548685329L;
    private String gwAddress;
    private String gwProxyPort;
    private String token;
    private AppInfo appInfo;

    /**
     * @return the appInfo
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * @return the gwAddress
     */
    public String getGwAddress() {
        return gwAddress;
    }

    public String getGwProxyPort() {
        return gwProxyPort;
    }

    /**
     * @return the token
     */
    public String getToken() {
        return token;
    }

    /**
     * @param appInfo
     *            the appInfo to set
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * @param gwAddress
     *            the gwAddress to set
     */
    public void setGwAddress(String gwAddress) {
        this.gwAddress = gwAddress;
    }

    public void setGwProxyPort(String gwProxyPort) {
        this.gwProxyPort = gwProxyPort;
    }

    /**
     * @param token
     *            the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }
}

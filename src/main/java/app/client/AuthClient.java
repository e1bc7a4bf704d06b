package app.client;

import android.text.TextUtils;

import cn.com.talvevo.mctk.auth.exception.DalvoNexClientException;

import authclient.ResponseParser;

import app.log4.MctkLog;
import app.net.transport.TransportFactory;
import app.settings.ConfigLoader;
import connect.ConnectParam;
import device2.DeviceInfo;

import gateway.auth.model.AddressRules;
import gateway.auth.model.AppInfo;
import gateway.auth.model.AskInfo;
import gateway.auth.model.AuthRequest;
import gateway.auth.model.AuthResult;
import gateway.auth.model.AuthResultParser;
import gateway.auth.model.CertPlugin;
import gateway.auth.model.GatewayInfo;
import gateway.auth.model.IpRange;
import gateway.auth.model.PortRange;
import gateway.auth.model.QrAuthRequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for gateway authentication and local proxy servers.
 * 
 */
public class AuthClient {
    /**
     * the address of gateway
     */
    private String gatewayAddress;
    /**
     * the port of gateway
     */
    private int gatewayPort = 443;
    /**
     * the result of authentication
     */
    private AuthResult authResult;
    /**
     * current application
     */
    private AppInfo currentAppInfo = null;

    private SecureGateway gateway;

    private GmSslGateway gmGateway;
    /**
     * ssl mode used for gateway connections
     */
    private int sslMode = 1;

    /**
     * set gateway port
     * 
     * @param gatewayPort
     *            integer representation of gateway port
     */
    public void setGatewayPort(int gatewayPort) {
        this.gatewayPort = gatewayPort;
    }

    /**
     * set gateway address
     * 
     * @param gatewayAddress
     *            String representation of gateway address
     */
    public void setGatewayAddress(String gatewayAddress) {
        this.gatewayAddress = gatewayAddress;
    }

    /**
     * desc:(get original data of the certificate plugin from the gateway answer)
     * 
     * @param ask
     *            the parsed result from gateway
     * @return original data of the certificate plugin
     * @throws DalvoNexClientException
     *            if there is no original data
     */
    private String extractCertOriginal(AskInfo ask) throws DalvoNexClientException {
        String plugCert = null;
        CertPlugin plugin = ask.getCertplugin();
        if (plugin != null) {
            plugCert = plugin.getOriginal();
        }

        if (DeviceInfo.isEmpty(plugCert)) {
            throw new DalvoNexClientException("C0200501");
        }

        return plugCert;
    }

    /**
     * desc:find a app info by address and port
     * 
     * @param address
     * @param port
     * @return app info, or null if none matches
     */
    private AppInfo findAppInfo(String address, int port) {
        if (currentAppInfo != null
                && currentAppInfo.getAppServerAddress().equals(address) && currentAppInfo.getAppServerPort().equals(port)) {
            return currentAppInfo;
        }

        AppInfo[] list = authResult.getAppinfos();
        for (int i = 0; i < list.length; i++) {
            AppInfo current = list[i];
            if (isAppAllowed(current, address, port)) {
                current.setAppServerAddress(address);
                current.setAppServerPort("" + port);
                return current;
            }
        }

        return null;
    }

    /**
     * desc:initialize ssl mode
     */
    private void initSslMode() {
        // Any failure, including an Error, is only logged, so the client still starts with the
        // default mode.
        try {
            sslMode = ConfigLoader.getSslMode();
        } catch (Throwable e) {
            MctkLog.error("initSSLMode", "initSSLMode", e);
        }
        MctkLog.info("initSSLMode", "sslmode=>" + sslMode);
    }

    /**
     * desc:(check address is in range)
     * 
     * @param range
     *            ip range
     * @param address
     *            address to be checked
     * @return true or false
     */
    private boolean isAddressInRange(IpRange range, String address) {
        String start = range.getStartAddre();
        String end = range.getEndAddre();
        if (DeviceInfo.isEmpty(start)) {
            return false;
        }

        if (start.equals(address) || end.equals(address)) {
            return true;
        }

        if (!"0".equals(range.getIsdomain())) {
            return false;
        }

        // same prefix, last part strictly between start and end
        int i = start.lastIndexOf(".");
        boolean match = address.startsWith(start.substring(0, i + 1));
        if (!match)
            return false;

        int addr = Integer.valueOf(address.substring(i + 1));
        int startN = Integer.valueOf(start.substring(i + 1));
        int endN = Integer.valueOf(end.substring(i + 1));
        match = addr > startN && addr < endN;
        return match;
    }

    /**
     * desc:check app is allowed
     * 
     * @param app 
     *            application to be checked
     * @param address
     *            application server address
     * @param port
     *            application server port
     * @return true if address and port match the app's rules
     */
    private boolean isAppAllowed(AppInfo app, String address, int port) {
        boolean allowByIp = "1".equals(app.getAccess_type());
        boolean iMatch = false;
        boolean pMatch = false;
        if (allowByIp) {
            AddressRules allAppAddress = app.getAppAddress();
            List<IpRange> iprs = allAppAddress.getIpList();
            for (IpRange ipr : iprs) {
                iMatch = isAddressInRange(ipr, address);
                if (iMatch) {
                    break;
                }
            }
            List<PortRange> portrs = allAppAddress.getTcpPorts();
            for (PortRange pr : portrs) {
                int startPort = Integer.valueOf(pr.getStartPort());
                int endPort = Integer.valueOf(pr.getEndPort());
                // Port ranges include both ends, unlike the strict comparison for the last address
                // part.
                if (port >= startPort && port <= endPort) {
                    pMatch = true;
                    break;
                }
            }
        }

        boolean allowByUrl = "2".equals(app.getAccess_type());
        return allowByIp && iMatch && pMatch;
    }

    /**
     * desc:ask gateway for result
     * 
     * @param address
     *            gateway address
     * @param port
     *            gateway port
     * @return original data of the certificate plugin
     * @throws Exception
     */
    public String askGateway(String address, int port) throws Exception {
        long start = System.currentTimeMillis();
        // Stored so that the later login, logout and server calls go to the same gateway.
        this.gatewayAddress = address;
        this.gatewayPort = port;
        MctkLog.info("AskGWServer INPARAM: ", "gw_ip=" + address + ", gw_port=" + port);

        ConnectParam param = new ConnectParam(address, port, "/clientAsk", sslMode);
        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("Service-Type", "clientAskService");
        param.setHeaderParams(paramMap);
        param.setAbort(false);

        byte[] response = TransportFactory.getHttpTransport().send(param);
        MctkLog.info("AskGWServer OUTPARAM: ", new String(response, "UTF-8"));

        AskInfo ask = ResponseParser.parseAuthenResponse(response);
        if (ask == null) {
            throw new DalvoNexClientException("C0200501");
        }

        // Only error code "0" counts as success; any other code, including null, is reported with
        // its message.
        if (!"0".equals(ask.getErrorcode())) {
            String errorString = "[" + ask.getErrorcode() + "] "
                    + ask.getErrormsg();
            throw new DalvoNexClientException("C0200501", errorString);
        }

        MctkLog.info("askGWServer", "END Time:"
                + (System.currentTimeMillis() - start));

        return this.extractCertOriginal(ask);
    }

    /**
     * desc:authenticate gateway client
     * 
     * @param request
     * @return authentication result
     * @throws Exception
     */

    public AuthResult authenticate(AuthRequest request) throws Exception {

        long start = System.currentTimeMillis();

        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("Service-Type", "clientLoginService");
        paramMap.put("authmode", request.getAuthmode());
        paramMap.put("ALGID", request.getALGID());
        paramMap.put("SIGNALGID", request.getSIGNALGID());
        paramMap.put("CERTB64", request.getCERTB64());
        paramMap.put("SIGNDATA", request.getSINGDATA());
        paramMap.put("ORIGINAL", request.getORIGINAL());
        paramMap.put("clientip", request.getClientip());
        paramMap.put("CustomAttributes", request.getCustomAttributes());
        if (!TextUtils.isEmpty(request.getHardwarefinger())) {
            paramMap.put("hardwarefinger", request.getHardwarefinger());
        }
        ConnectParam param = new ConnectParam(gatewayAddress, gatewayPort, "/clientAuth", sslMode);

        param.setHeaderParams(paramMap);

        byte[] response = TransportFactory.getHttpTransport().send(param);

        // A null response returns null and leaves the previous authResult in place.
        if (response == null) {
            return null;
        }

        // the response carries the session token, so only its size is logged
        MctkLog.info("AuthGWServer OUTPARAM: ", "length=" + response.length);

        // Replaces the stored result whose token and app list later calls depend on.
        authResult = ResponseParser.parseInitResponse(response);

        MctkLog.info("authGWServer END Time", ""
                + (System.currentTimeMillis() - start));

        return authResult;
    }

    /**
     * desc:authenticate gateway client for OAuth
     * 
     * @param request
     * @return authentication result
     * @throws Exception
     */
    public AuthResult authenticateForOAuth(AuthRequest request) throws Exception {
        long start = System.currentTimeMillis();

        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("Service-Type", "clientLoginService");
        paramMap.put("authmode", request.getAuthmode());
        paramMap.put("ALGID", request.getALGID());
        paramMap.put("SIGNALGID", request.getSIGNALGID());
        paramMap.put("CERTB64", request.getCERTB64());
        paramMap.put("SIGNDATA", request.getSINGDATA());
        paramMap.put("ORIGINAL", request.getORIGINAL());
        paramMap.put("clientip", request.getClientip());
        paramMap.put("client_id", request.getClient_id());
        paramMap.put("redirect_uri", request.getRedirect_uri());
        paramMap.put("CustomAttributes", request.getCustomAttributes());

        ConnectParam param = new ConnectParam(gatewayAddress, gatewayPort, "/clientAuth", sslMode);
        param.setHeaderParams(paramMap);
        byte[] response = TransportFactory.getHttpTransport().send(param);
        if (response == null) {
            return null;
        }
        // the response carries the session token, so only its size is logged
        MctkLog.info("AuthGWServer OUTPARAM: ", "length=" + response.length);
        authResult = ResponseParser.parseAuthorizeResponse(response);
        MctkLog.info("", "authGWServerForOAuth END Time :"
                + (System.currentTimeMillis() - start));
        return authResult;
    }

    /**
     * desc:close server
     * 
     * @param server
     *            server to be closed
     * @return result of closing the server
     * @throws DalvoNexClientException
     *            if no server was started
     */
    public int closeServer(String server) throws DalvoNexClientException {
        // The gateway is only created by startLocalServer, so closing before any start fails with
        // C0200601.
        if (gateway == null) {
            throw new DalvoNexClientException("C0200601");
        }
        return gateway.closeLocalServer(server);
    }

    /**
     * desc:close GM SSL local server
     * 
     * @param server
     *            server to be closed
     * @return result of closing the server
     * @throws DalvoNexClientException
     *            if no server was started
     */
    public int closeGmServer(String server) throws DalvoNexClientException {
        if (gmGateway == null) {
            throw new DalvoNexClientException("C0200601");
        }
        return gmGateway.closeLocalServer(server);
    }

    /**
     * desc:start local server
     * 
     * @param ipAddress
     *            application server address
     * @param framePort
     *            application server port
     * @return local server
     * @throws DalvoNexClientException
     */
    public String startLocalServer(String ipAddress, int framePort)
            throws DalvoNexClientException {
        // Created once and reused, so its map keeps every server started through this client.
        if (gateway == null) {
            gateway = new SecureGateway();
        }

        // currentAppInfo is replaced even when no app matches, in which case C0200602 is thrown.
        currentAppInfo = findAppInfo(ipAddress, framePort);
        if (currentAppInfo == null) {
            throw new DalvoNexClientException("C0200602");
        }

        GatewayInfo gatewayInfo = new GatewayInfo();
        gatewayInfo.setGwAddress(gatewayAddress);
        // Proxy port and token come from the last authentication result.
        gatewayInfo.setGwProxyPort(authResult.getProxyPort());
        gatewayInfo.setToken(authResult.getToken());
        gatewayInfo.setAppInfo(currentAppInfo);

        String localServer = gateway.startLocalServer(gatewayInfo);
        if (DeviceInfo.isEmpty(localServer)) {
            throw new DalvoNexClientException("C0200603", gateway
                    .getErrorMessage());
        }

        return localServer;
    }

    /**
     * desc:start GM SSL local server
     * 
     * @param ipAddress
     *            gateway address
     * @param framePort
     *            gateway proxy port
     * @return local server
     * @throws DalvoNexClientException
     */
    public String startGmLocalServer(String ipAddress, int framePort)
            throws DalvoNexClientException {
        if (gmGateway == null) {
            gmGateway = new GmSslGateway();
        }

        GatewayInfo gatewayInfo = new GatewayInfo();
        gatewayInfo.setGwAddress(ipAddress);
        gatewayInfo.setGwProxyPort(String.valueOf(framePort));
        gatewayInfo.setToken("123");

        String localServer = gmGateway.startLocalServer(gatewayInfo);
        if (DeviceInfo.isEmpty(localServer)) {
            throw new DalvoNexClientException("C0200603", gmGateway
                    .getErrorMessage());
        }

        return localServer;
    }

    public byte[] getAttributeBytes(String host, int port, String attr)
            throws DalvoNexClientException {
        // Also replaces currentAppInfo. The result is null when the app has no such attribute. The
        // bytes use the platform default charset.
        AppInfo appinfo = findAppInfo(host, port);
        currentAppInfo = appinfo;
        if (currentAppInfo == null) {
            throw new DalvoNexClientException("C0200602");
        }

        String attValue = (String) currentAppInfo.getAttributeMap().get(attr);
        if (attValue == null) {
            return null;
        }

        return attValue.getBytes();
    }

    /**
     * get last authentication result
     * 
     * @return authentication result
     */
    public AuthResult getAuthResult() {
        return authResult;
    }

    /**
     * provide current gateway port
     * 
     * @return gateway port
     */
    public int getGatewayPort() {
        return gatewayPort;
    }

    /**
     *provide current application
     * 
     * @return current application
     */
    public AppInfo getAppInfo() {
        return currentAppInfo;
    }

    /**
     *provide current gateway address
     * 
     * @return gateway address
     */
    public String getGatewayAddress() {
        return gatewayAddress;
    }

    /**
     * desc:log out from the gateway
     * 
     * @return true
     * @throws DalvoNexClientException
     *            if not logged in or the request fails
     */
    public boolean logout() throws DalvoNexClientException {
        // A token from an earlier authentication is required. The answer of the gateway is not
        // examined, and authResult is kept afterwards.
        if (authResult == null || authResult.getToken() == null) {
            MctkLog.error("logout", "authResult:" + authResult);
            throw new DalvoNexClientException("C0200503");
        }

        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", authResult.getToken());

        ConnectParam param = new ConnectParam(gatewayAddress, gatewayPort, "/jit_client/logoutService", sslMode);

        param.setHeaderParams(paramMap);

        // Any failure while sending, including an Error, surfaces as C0200501.
        try {
            TransportFactory.getHttpTransport().send(param);
        } catch (Throwable e) {
            MctkLog.error("logout", "Throwable", e);
            throw new DalvoNexClientException("C0200501");
        }

        return true;
    }

    /**
     * desc:(get oauth-code)
     * 
     * @param request
     * @return authorization result
     * @throws Exception
     */
    public AuthResult getOAuthCode(AuthRequest request) throws Exception {
        long start = System.currentTimeMillis();
        ConnectParam param = new ConnectParam(gatewayAddress, gatewayPort, "", sslMode);
        StringBuilder buf = new StringBuilder();
        buf.append("jit_oauth_authorization?");
        buf.append("service_token=");
        buf.append(request.getServer_token());
        buf.append("&response_type=code");
        buf.append("&display=mobile");
        buf.append("&client_id=").append(request.getClient_id());
        buf.append("&redirect_uri=").append(request.getRedirect_uri());
        // Replaces the empty path given to the constructor.
        param.setPath(buf.toString());

        byte[] response = TransportFactory.getHttpTransport().send(param);
        if (response == null) {
            return null;
        }

        // the response carries the authorization code, so only its size is logged
        MctkLog.info("oAuthForCode OUTPARAM: ", "length=" + response.length);

        // Returned only; unlike authenticate, this does not replace the stored authResult.
        AuthResult result = ResponseParser.parseAuthorizeResponse(response);
        MctkLog.info("oAuthForCode END Time", ""
                + (System.currentTimeMillis() - start));

        return result;
    }

    /**
     * desc:send a QR code authorization request
     * 
     * @param request
     * @return parsed answer of the gateway
     * @throws Exception
     */
    public AuthResultParser queryQrAuthorization(QrAuthRequestBuilder request)
            throws Exception {
        if (authResult == null || authResult.getToken() == null) {
            throw new DalvoNexClientException("C0200503");
        }

        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("Service-Type", "qr_authorization");
        ConnectParam param = new ConnectParam(gatewayAddress, gatewayPort, "qr_authorization", sslMode);
        param.setHeaderParams(paramMap);
        // The token must be set before toXml so that it is part of the body.
        request.setToken(authResult.getToken());
        param.setBodyParams(request.toXml());
        byte[] response = TransportFactory.getHttpTransport().send(param);
        return AuthResultParser.parse(response);
    }

    public AuthClient() {
        initSslMode();
    }

    public AuthClient(String address, int port) {
        initSslMode();
        this.gatewayAddress = address;
        this.gatewayPort = port;
    }

}

package gateway.auth.model;

import java.io.Serializable;
import java.util.Arrays;

public class AuthResult implements Serializable {
    private static final long serialVersionUID = 7649935682084468648L;
    private String errorcode = null;
    private String errormsg = null;
    private String token = null;
    private String username = null;
    private String serialnumber = null;
    private String certtype = null;
    private String authmode = null;
    private String logon_as_need = null;
    private String auto_logon = null;
    private String clientlog = null;
    private String update_period = null;
    private String proxyPort = null;
    private String authorizationCode = null;
    private String enckey = null;
    private AppInfo appinfos[] = null;

    /**
     * @return the appinfos
     */
    public AppInfo[] getAppinfos() {
        return appinfos;
    }

    /**
     * @return the authmode
     */
    public String getAuthmode() {
        return authmode;
    }

    /**
     * @return the authorizationCode
     */
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    /**
     * @return the auto_logon
     */
    public String getAuto_logon() {
        return auto_logon;
    }

    /**
     * @return the certtype
     */
    public String getCerttype() {
        return certtype;
    }

    /**
     * @return the clientlog
     */
    public String getClientlog() {
        return clientlog;
    }

    /**
     * @return the enckey
     */
    public String getEnckey() {
        return enckey;
    }

    /**
     * @return the errorcode
     */
    public String getErrorcode() {
        return errorcode;
    }

    /**
     * @return the errormsg
     */
    public String getErrormsg() {
        return errormsg;
    }

    /**
     * @return the logon_as_need
     */
    public String getLogon_as_need() {
        return logon_as_need;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    /**
     * @return the serialnumber
     */
    public String getSerialnumber() {
        return serialnumber;
    }

    /**
     * @return the token
     */
    public String getToken() {
        return token;
    }

    /**
     * @return the update_period
     */
    public String getUpdate_period() {
        return update_period;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param appinfos
     *            the appinfos to set
     */
    public void setAppinfos(AppInfo appinfos[]) {
        this.appinfos = appinfos;
    }

    /**
     * @param authmode
     *            the authmode to set
     */
    public void setAuthmode(String authmode) {
        this.authmode = authmode;
    }

    /**
     * @param authorizationCode
     *            the authorizationCode to set
     */
    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    /**
     * @param auto_logon
     *            the auto_logon to set
     */
    public void setAuto_logon(String auto_logon) {
        this.auto_logon = auto_logon;
    }

    /**
     * @param certtype
     *            the certtype to set
     */
    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    /**
     * @param clientlog
     *            the clientlog to set
     */
    public void setClientlog(String clientlog) {
        this.clientlog = clientlog;
    }

    /**
     * @param enckey
     *            the enckey to set
     */
    public void setEnckey(String enckey) {
        this.enckey = enckey;
    }

    /**
     * @param errorcode
     *            the errorcode to set
     */
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * @param errormsg
     *            the errormsg to set
     */
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    /**
     * @param logon_as_need
     *            the logon_as_need to set
     */
    public void setLogon_as_need(String logon_as_need) {
        this.logon_as_need = logon_as_need;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    /**
     * @param serialnumber
     *            the serialnumber to set
     */
    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    /**
     * @param token
     *            the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @param update_period
     *            the update_period to set
     */
    public void setUpdate_period(String update_period) {
        this.update_period = update_period;
    }

    /**
     * @param username
     *            the username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "AuthResult{" +
                "errorcode='" + errorcode + '\'' +
                ", errormsg='" + errormsg + '\'' +
                ", token='" + (token == null ? null : "***") + '\'' +
                ", username='" + username + '\'' +
                ", serialnumber='" + serialnumber + '\'' +
                ", certtype='" + certtype + '\'' +
                ", authmode='" + authmode + '\'' +
                ", logon_as_need='" + logon_as_need + '\'' +
                ", auto_logon='" + auto_logon + '\'' +
                ", clientlog='" + clientlog + '\'' +
                ", update_period='" + update_period + '\'' +
                ", proxyPort='" + proxyPort + '\'' +
                ", authorizationCode='" + authorizationCode + '\'' +
                ", enckey='" + enckey + '\'' +
                ", appinfos=" + Arrays.toString(appinfos) +
                '}';
    }
}

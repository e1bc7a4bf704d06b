package gateway.auth.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AppInfo implements Serializable {
    private static final long serialVersionUID = -8582127585192544783L;
    private String access_type = null;
    private String appServerAddress;
    private String appServerPort;
    private String accessctrl = null;
    private String alias = null;
    private String app_type = null;
    private String appdesc = null;
    private String appflag = null;
    private String appname = null;
    private Map<String, String> attributeMap;
    private String conn_timeout = null;
    private String deployment_type = null;
    private String hideflag = null;
    private String iphide = null;
    private String openflag = null;
    private String plugin_name = null;
    private String protect_type = null;
    private String protocol_type = null;
    private String role_replace = null;
    private String trans_mode = null;
    private String url = null;
    private String attributes = null;
    private AddressRules appAddress = null;

    /**
     * @return the access_type
     */
    public String getAccess_type() {
        return access_type;
    }

    /**
     * @return the accessctrl
     */
    public String getAccessctrl() {
        return accessctrl;
    }

    /**
     * @return the alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * @return the appAddress
     */
    public AddressRules getAppAddress() {
        if (appAddress == null) {
            appAddress = new AddressRules();
        }
        return appAddress;
    }

    /**
     * @return the appServerAddress
     */
    public String getAppServerAddress() {
        return appServerAddress;
    }

    /**
     * @return the appServerPort
     */
    public String getAppServerPort() {
        return appServerPort;
    }

    /**
     * @return the app_type
     */
    public String getApp_type() {
        return app_type;
    }

    /**
     * @return the appdesc
     */
    public String getAppdesc() {
        return appdesc;
    }

    /**
     * @return the appflag
     */
    public String getAppflag() {
        return appflag;
    }

    /**
     * @return the appname
     */
    public String getAppname() {
        return appname;
    }

    /**
     * @return the attributeMap
     */
    public Map<String, String> getAttributeMap() {
        if (attributeMap == null) {
            attributeMap = new HashMap<String, String>();
        }
        return attributeMap;
    }

    /**
     * @return the attributes
     */
    public String getAttributes() {
        return attributes;
    }

    /**
     * @return the conn_timeout
     */
    public String getConn_timeout() {
        return conn_timeout;
    }

    /**
     * @return the deployment_type
     */
    public String getDeployment_type() {
        return deployment_type;
    }

    /**
     * @return the hideflag
     */
    public String getHideflag() {
        return hideflag;
    }

    /**
     * @return the iphide
     */
    public String getIphide() {
        return iphide;
    }

    /**
     * @return the openflag
     */
    public String getOpenflag() {
        return openflag;
    }

    /**
     * @return the plugin_name
     */
    public String getPlugin_name() {
        return plugin_name;
    }

    /**
     * @return the protect_type
     */
    public String getProtect_type() {
        return protect_type;
    }

    /**
     * @return the protocol_type
     */
    public String getProtocol_type() {
        return protocol_type;
    }

    /**
     * @return the role_replace
     */
    public String getRole_replace() {
        return role_replace;
    }

    /**
     * @return the trans_mode
     */
    public String getTrans_mode() {
        return trans_mode;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param access_type
     *            the access_type to set
     */
    public void setAccess_type(String access_type) {
        this.access_type = access_type;
    }

    /**
     * @param accessctrl
     *            the accessctrl to set
     */
    public void setAccessctrl(String accessctrl) {
        this.accessctrl = accessctrl;
    }

    /**
     * @param alias
     *            the alias to set
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * @param appAddress
     *            the appAddress to set
     */
    public void setAppAddress(AddressRules appAddress) {
        this.appAddress = appAddress;
    }

    /**
     * @param appServerAddress
     *            the appServerAddress to set
     */
    public void setAppServerAddress(String appServerAddress) {
        this.appServerAddress = appServerAddress;
    }

    /**
     * @param appServerPort
     *            the appServerPort to set
     */
    public void setAppServerPort(String appServerPort) {
        this.appServerPort = appServerPort;
    }

    /**
     * @param app_type
     *            the app_type to set
     */
    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    /**
     * @param appdesc
     *            the appdesc to set
     */
    public void setAppdesc(String appdesc) {
        this.appdesc = appdesc;
    }

    /**
     * @param appflag
     *            the appflag to set
     */
    public void setAppflag(String appflag) {
        this.appflag = appflag;
    }

    /**
     * @param appname
     *            the appname to set
     */
    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * @param attributeMap
     *            the attributeMap to set
     */
    public void setAttributeMap(Map<String, String> attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * @param attributes
     *            the attributes to set
     */
    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    /**
     * @param conn_timeout
     *            the conn_timeout to set
     */
    public void setConn_timeout(String conn_timeout) {
        this.conn_timeout = conn_timeout;
    }

    /**
     * @param deployment_type
     *            the deployment_type to set
     */
    public void setDeployment_type(String deployment_type) {
        this.deployment_type = deployment_type;
    }

    /**
     * @param hideflag
     *            the hideflag to set
     */
    public void setHideflag(String hideflag) {
        this.hideflag = hideflag;
    }

    /**
     * @param iphide
     *            the iphide to set
     */
    public void setIphide(String iphide) {
        this.iphide = iphide;
    }

    /**
     * @param openflag
     *            the openflag to set
     */
    public void setOpenflag(String openflag) {
        this.openflag = openflag;
    }

    /**
     * @param plugin_name
     *            the plugin_name to set
     */
    public void setPlugin_name(String plugin_name) {
        this.plugin_name = plugin_name;
    }

    /**
     * @param protect_type
     *            the protect_type to set
     */
    public void setProtect_type(String protect_type) {
        this.protect_type = protect_type;
    }

    /**
     * @param protocol_type
     *            the protocol_type to set
     */
    public void setProtocol_type(String protocol_type) {
        this.protocol_type = protocol_type;
    }

    /**
     * @param role_replace
     *            the role_replace to set
     */
    public void setRole_replace(String role_replace) {
        this.role_replace = role_replace;
    }

    /**
     * @param trans_mode
     *            the trans_mode to set
     */
    public void setTrans_mode(String trans_mode) {
        this.trans_mode = trans_mode;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "AppInfo [access_type=" + access_type + ", accessctrl=" + accessctrl + ", alias="
                + alias + ", app_type=" + app_type + ", appdesc=" + appdesc + ", appflag="
                + appflag + ", appname=" + appname + ", conn_timeout=" + conn_timeout
                + ", deployment_type=" + deployment_type + ", hideflag=" + hideflag + ", iphide="
                + iphide + ", openflag=" + openflag + ", plugin_name=" + plugin_name
                + ", protect_type=" + protect_type + ", protocol_type=" + protocol_type
                + ", role_replace=" + role_replace + ", trans_mode=" + trans_mode + ", url=" + url
                + ", attributes=" + attributes + "]";
    }
}

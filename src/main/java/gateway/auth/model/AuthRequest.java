package gateway.auth.model;

import java.io.Serializable;

public class AuthRequest implements Serializable {
    private static final long serialVersionUID = 5395299417556886228L;
    private String hardwarefinger = null;
    private String hardwareext = null;
    private String clientip = null;
    private String CERTB64 = null;
    private String ORIGINAL = null;
    private String ALGID = null;
    private String SIGNALGID = null;
    private String SINGDATA = null;
    private String USERNAME = null;
    private String PASSWORD = null;
    private String CustomAttributes = null;
    private String authmode = null;
    private String client_id = null;
    private String redirect_uri = null;
    private String server_token = null;

    /**
     * @return the aLGID
     */
    public String getALGID() {
        return ALGID;
    }

    /**
     * @return the authmode
     */
    public String getAuthmode() {
        return authmode;
    }

    /**
     * @return the cERTB64
     */
    public String getCERTB64() {
        return CERTB64;
    }

    /**
     * @return the client_id
     */
    public String getClient_id() {
        return client_id;
    }

    /**
     * @return the clientip
     */
    public String getClientip() {
        return clientip;
    }

    /**
     * @return the customAttributes
     */
    public String getCustomAttributes() {
        return CustomAttributes;
    }

    /**
     * @return the hardwareext
     */
    public String getHardwareext() {
        return hardwareext;
    }

    /**
     * @return the hardwarefinger
     */
    public String getHardwarefinger() {
        return hardwarefinger;
    }

    /**
     * @return the oRIGINAL
     */
    public String getORIGINAL() {
        return ORIGINAL;
    }

    /**
     * @return the pASSWORD
     */
    public String getPASSWORD() {
        return PASSWORD;
    }

    /**
     * @return the redirect_uri
     */
    public String getRedirect_uri() {
        return redirect_uri;
    }

    /**
     * @return the sIGNALGID
     */
    public String getSIGNALGID() {
        return SIGNALGID;
    }

    /**
     * @return the sINGDATA
     */
    public String getSINGDATA() {
        return SINGDATA;
    }

    /**
     * @return the server_token
     */
    public String getServer_token() {
        return server_token;
    }

    /**
     * @return the uSERNAME
     */
    public String getUSERNAME() {
        return USERNAME;
    }

    /**
     * @param aLGID
     *            the aLGID to set
     */
    public void setALGID(String aLGID) {
        ALGID = aLGID;
    }

    /**
     * @param authmode
     *            the authmode to set
     */
    public void setAuthmode(String authmode) {
        this.authmode = authmode;
    }

    /**
     * @param cERTB64
     *            the cERTB64 to set
     */
    public void setCERTB64(String cERTB64) {
        CERTB64 = cERTB64;
    }

    /**
     * @param client_id
     *            the client_id to set
     */
    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * @param clientip
     *            the clientip to set
     */
    public void setClientip(String clientip) {
        this.clientip = clientip;
    }

    /**
     * @param customAttributes
     *            the customAttributes to set
     */
    public void setCustomAttributes(String customAttributes) {
        CustomAttributes = customAttributes;
    }

    /**
     * @param hardwareext
     *            the hardwareext to set
     */
    public void setHardwareext(String hardwareext) {
        this.hardwareext = hardwareext;
    }

    /**
     * @param hardwarefinger
     *            the hardwarefinger to set
     */
    public void setHardwarefinger(String hardwarefinger) {
        this.hardwarefinger = hardwarefinger;
    }

    /**
     * @param oRIGINAL
     *            the oRIGINAL to set
     */
    public void setORIGINAL(String oRIGINAL) {
        ORIGINAL = oRIGINAL;
    }

    /**
     * @param pASSWORD
     *            the pASSWORD to set
     */
    public void setPASSWORD(String pASSWORD) {
        PASSWORD = pASSWORD;
    }

    /**
     * @param redirect_uri
     *            the redirect_uri to set
     */
    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    /**
     * @param sIGNALGID
     *            the sIGNALGID to set
     */
    public void setSIGNALGID(String sIGNALGID) {
        SIGNALGID = sIGNALGID;
    }

    /**
     * @param sINGDATA
     *            the sINGDATA to set
     */
    public void setSINGDATA(String sINGDATA) {
        SINGDATA = sINGDATA;
    }

    /**
     * @param server_token
     *            the server_token to set
     */
    public void setServer_token(String server_token) {
        this.server_token = server_token;
    }

    /**
     * @param uSERNAME
     *            the uSERNAME to set
     */
    public void setUSERNAME(String uSERNAME) {
        USERNAME = uSERNAME;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "AuthRequest [authmode=" + authmode + ", CERTB64=" + CERTB64 + ", ORIGINAL="
                + ORIGINAL + ", ALGID=" + ALGID + ", SIGNALGID=" + SIGNALGID + ", SINGDATA="
                + SINGDATA + ", USERNAME=" + USERNAME + ", PASSWORD=" + (PASSWORD == null ? null : "******")
                + ", hardwarefinger=" + hardwarefinger + ", hardwareext=" + hardwareext
                + ", clientip=" + clientip + ", CustomAttributes=" + CustomAttributes
                + ", client_id=" + client_id + ", redirect_uri=" + redirect_uri + ", server_token="
                + server_token + "]";
    }
}

package gateway.auth.model;

import java.io.Serializable;

public class AskInfo implements Serializable {
    private static final long serialVersionUID = -6116823403755787696L;
    private CertPlugin certplugin = null;
    private String errorcode = null;
    private String errormsg = null;
    private String gateway_name = null;
    private String version = null;

    /**
     * @return the certplugin
     */
    public CertPlugin getCertplugin() {
        return certplugin;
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
     * @return the gateway_name
     */
    public String getGateway_name() {
        return gateway_name;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param certplugin
     *            the certplugin to set
     */
    public void setCertplugin(CertPlugin certplugin) {
        this.certplugin = certplugin;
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
     * @param gateway_name
     *            the gateway_name to set
     */
    public void setGateway_name(String gateway_name) {
        this.gateway_name = gateway_name;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "AskInfo [certplugin=" + certplugin + ", errorcode=" + errorcode + ", errormsg="
                + errormsg + ", gateway_name=" + gateway_name + ", version=" + version + "]";
    }
}

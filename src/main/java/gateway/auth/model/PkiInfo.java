package gateway.auth.model;

import java.io.Serializable;

public class PkiInfo implements Serializable {
    private static final long serialVersionUID = -2170049321992765450L;
    private String address = null;
    private String port = null;
    private String errorcode = null;
    private String errormsg = null;
    private String version = null;

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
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

    public String getPort() {
        return port;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param address
     *            the address to set
     */
    public void setAddress(String address) {
        this.address = address;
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

    public void setPort(String port) {
        this.port = port;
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
        return "PKIInfo [address=" + address + ", port=" + port + ", errorcode=" + errorcode
                + ", errormsg=" + errormsg + ", version=" + version + "]";
    }
}

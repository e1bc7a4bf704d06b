package gateway.auth.model;

import java.io.Serializable;

public class PortRange implements Serializable {
    private static final long serialVersionUID = -6840853552591541020L;
    private String startPort;
    private String endPort;

    /**
     * @return the endPort
     */
    public String getEndPort() {
        return endPort;
    }

    /**
     * @return the startPort
     */
    public String getStartPort() {
        return startPort;
    }

    /**
     * @param endPort
     *            the endPort to set
     */
    public void setEndPort(String endPort) {
        this.endPort = endPort;
    }

    /**
     * @param startPort
     *            the startPort to set
     */
    public void setStartPort(String startPort) {
        this.startPort = startPort;
    }
}

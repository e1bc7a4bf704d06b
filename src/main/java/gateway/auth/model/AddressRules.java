/*
 * Holds two lists, address ranges and TCP port ranges, for one app's access rules; each getter
 * creates an empty list on first use, so callers always get a non-null list they can add to
 * directly.
 */
package gateway.auth.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressRules implements Serializable {
    private static final long serialVersionUID = -5547201356065537618L;
    private List<IpRange> ipList;
    private List<PortRange> tcpPorts;

    /**
     * @return the ipList
     */
    public List<IpRange> getIpList() {
        // Passing null to the setter is undone here: the next get stores and returns a fresh empty
        // list.
        if (ipList == null) {
            ipList = new ArrayList<IpRange>();
        }
        return ipList;
    }

    /**
     * @return the tcpPorts
     */
    public List<PortRange> getTcpPorts() {
        if (tcpPorts == null) {
            tcpPorts = new ArrayList<PortRange>();
        }
        return tcpPorts;
    }

    /**
     * @param ipList
     *            the ipList to set
     */
    public void setIpList(List<IpRange> ipList) {
        this.ipList = ipList;
    }

    /**
     * @param tcpPorts
     *            the tcpPorts to set
     */
    public void setTcpPorts(List<PortRange> tcpPorts) {
        this.tcpPorts = tcpPorts;
    }
}

package gateway.auth.model;

import java.io.Serializable;

public class IpRange implements Serializable {
    private static final long serialVersionUID = 4746110496622832710L;
    private String startAddre = null;
    private String endAddre = null;
    private String isdomain = null;
    private String realip = null;

    /**
     * @return the endAddre
     */
    public String getEndAddre() {
        return endAddre;
    }

    /**
     * @return the isdomain
     */
    public String getIsdomain() {
        return isdomain;
    }

    /**
     * @return the realip
     */
    public String getRealip() {
        return realip;
    }

    /**
     * @return the startAddre
     */
    public String getStartAddre() {
        return startAddre;
    }

    /**
     * @param endAddre
     *            the endAddre to set
     */
    public void setEndAddre(String endAddre) {
        this.endAddre = endAddre;
    }

    /**
     * @param isdomain
     *            the isdomain to set
     */
    public void setIsdomain(String isdomain) {
        this.isdomain = isdomain;
    }

    /**
     * @param realip
     *            the realip to set
     */
    public void setRealip(String realip) {
        this.realip = realip;
    }

    /**
     * @param startAddre
     *            the startAddre to set
     */
    public void setStartAddre(String startAddre) {
        this.startAddre = startAddre;
    }
}

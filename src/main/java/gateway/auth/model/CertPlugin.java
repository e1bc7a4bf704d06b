package gateway.auth.model;

import java.io.Serializable;
import java.util.Arrays;

public class CertPlugin implements Serializable {
    private static final long serialVersionUID = 5842506057520797911L;
    private String authmode = null;
    private String authname = null;
    private String typeid = null;
    private String[] dnList = null;
    private String original = null;

    /**
     * @return the authmode
     */
    public String getAuthmode() {
        return authmode;
    }

    /**
     * @return the authname
     */
    public String getAuthname() {
        return authname;
    }

    /**
     * @return the dnList
     */
    public String[] getDnList() {
        return dnList;
    }

    /**
     * @return the original
     */
    public String getOriginal() {
        return original;
    }

    /**
     * @return the typeid
     */
    public String getTypeid() {
        return typeid;
    }

    /**
     * @param authmode
     *            the authmode to set
     */
    public void setAuthmode(String authmode) {
        this.authmode = authmode;
    }

    /**
     * @param authname
     *            the authname to set
     */
    public void setAuthname(String authname) {
        this.authname = authname;
    }

    /**
     * @param dnList
     *            the dnList to set
     */
    public void setDnList(String[] dnList) {
        this.dnList = dnList;
    }

    /**
     * @param original
     *            the original to set
     */
    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * @param typeid
     *            the typeid to set
     */
    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "CertPlugin [authmode=" + authmode + ", authname=" + authname + ", dnList="
                + Arrays.toString(dnList) + ", original=" + original + ", typeid=" + typeid + "]";
    }
}

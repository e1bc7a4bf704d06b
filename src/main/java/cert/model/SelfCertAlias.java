/*
 * Extends SelfCert with alias, ckid and extra strings, keeping both parent constructors.
 */
package cert.model;

public class SelfCertAlias extends SelfCert {
    private String alias;
    private String ckid;

    private String extra;

    public SelfCertAlias() {
        super();
    }

    public SelfCertAlias(String fromURI) {
        super(fromURI);
    }

    public String getAlias() {
        return alias;
    }

    public String getCkid() {
        return ckid;
    }

    public String getExtra() {
        return extra;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Prints alias and ckid, then a newline and the parent's string; extra is left out.
        return "SelfCertAlias{" +
                "alias='" + alias + '\'' +
                ", ckid='" + ckid + '\'' +
                '}'+"\n"+super.toString();
    }
}

package app.pki.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.z0_2;

public class NetscapeRevocationUrlExtension extends z0_2 {
    /**
     * Copies only the string value into a new instance, which gives it a labelled toString.
     */
    public NetscapeRevocationUrlExtension(z0_2 string) {
        super(string.getString());
    }
    
    @Override
    public String toString() {
        return "NetscapeRevocationURL: " + this.getString();
    }
}

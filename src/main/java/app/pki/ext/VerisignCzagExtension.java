package app.pki.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.z0_2;

public class VerisignCzagExtension extends z0_2 {
    /**
     * Rewraps the string value so toString adds the extension label.
     */
    public VerisignCzagExtension(z0_2 string) {
        super(string.getString());
    }
    
    @Override
    public String toString() {
        return "VerisignCzagExtension: " + this.getString();
    }
}

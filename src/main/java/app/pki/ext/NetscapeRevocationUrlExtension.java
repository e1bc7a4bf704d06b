/*
 * Copies an IA5 string's text into a new DERIA5String whose toString labels it as a revocation
 * URL.
 */
package app.pki.ext;

import org.bouncycastle.asn1.DERIA5String;

public class NetscapeRevocationUrlExtension extends DERIA5String {
    public NetscapeRevocationUrlExtension(DERIA5String string) {
        super(string.getString());
    }
    
    @Override
    public String toString() {
        return "NetscapeRevocationURL: " + this.getString();
    }
}

/*
 * Copies an IA5 string's text into a new DERIA5String whose toString prefixes it with the
 * extension name.
 */
package app.pki.ext;

import org.bouncycastle.asn1.DERIA5String;

public class VerisignCzagExtension extends DERIA5String {
    public VerisignCzagExtension(DERIA5String string) {
        super(string.getString());
    }
    
    @Override
    public String toString() {
        return "VerisignCzagExtension: " + this.getString();
    }
}

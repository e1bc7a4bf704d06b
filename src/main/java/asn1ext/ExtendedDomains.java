/*
 * Turns between a list of strings and an ASN.1 sequence of printable strings. The sequence
 * constructor reads each element's string in order, and toAsn1 writes each entry back as a
 * DERPrintableString inside a DER sequence.
 */
package asn1ext;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of the document type list extension: a sequence of short printable strings.
 */
public class ExtendedDomains {
    private List<String> domains = new ArrayList<>();

    public ExtendedDomains() {
    }

    public ExtendedDomains(ASN1Sequence sequence) {
        for (int i = 0; i < sequence.size(); i++) {
            // Each element is cast to ASN1String, so any element that is not a string type throws
            // ClassCastException.
            domains.add(((ASN1String) sequence.getObjectAt(i)).getString());
        }
    }

    public int size() {
        return domains.size();
    }

    public String getDomain(int index) {
        return domains.get(index);
    }

    public void setDomains(List<String> domains) {
        // Copies the given list, so later changes to the caller's list do not reach this object; a
        // null list throws NullPointerException.
        this.domains = new ArrayList<>(domains);
    }

    public ASN1Primitive toAsn1() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        for (String domain : domains) {
            vector.add(new DERPrintableString(domain));
        }
        return new DERSequence(vector);
    }
}

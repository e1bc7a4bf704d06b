/*
 * Declares access to an ASN.1 integer value, its tag number and its DER tagged form.
 */
package app.pki.asn1;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERTaggedObject;

public interface TaggedValueSource {

    ASN1Integer getValue();
    
    int getTagNumber();
    
    DERTaggedObject getTag();
}

/*
 * Defines three nested object identifiers, each appending ".1" to its parent, so the third is
 * 2.23.136.1.1.1.
 */
package asn12;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    String OID_ROOT = "2.23.136";
    ASN1ObjectIdentifier OID_LEVEL1 = new ASN1ObjectIdentifier(OID_ROOT + ".1");
    ASN1ObjectIdentifier OID_LEVEL2 = new ASN1ObjectIdentifier(OID_LEVEL1 + ".1");
    ASN1ObjectIdentifier OID_LEVEL3 = new ASN1ObjectIdentifier(OID_LEVEL2 + ".1");
}

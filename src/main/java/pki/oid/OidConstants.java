package pki.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers held as ASN1ObjectIdentifier values built from dotted strings.
 */
public interface OidConstants {
    ASN1ObjectIdentifier jitBaseOid = new ASN1ObjectIdentifier("1.2.410.200004.1.4");

    ASN1ObjectIdentifier jitCertPolicyOid = new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");

}

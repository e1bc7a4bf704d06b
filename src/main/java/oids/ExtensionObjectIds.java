package oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers of the private certificate extensions that the certificate parser reads
 * beside the X.509 ones: the identity extensions of GM/T 0015-2012 (arc 1.2.156.10260.4.1) and
 * the document type list. The code names the document type list but not its number; it is taken
 * as the next number of the same arc.
 */
public class ExtensionObjectIds {
    public static final ASN1ObjectIdentifier PRIVATE_ARC = new ASN1ObjectIdentifier("1.2.156.10260.4.1");
    public static final ASN1ObjectIdentifier PERSONAL_ID_CODE = PRIVATE_ARC.branch("1");
    public static final ASN1ObjectIdentifier SOCIAL_SECURITY_NUMBER = PRIVATE_ARC.branch("2");
    public static final ASN1ObjectIdentifier BUSINESS_REGISTRATION_NUMBER = PRIVATE_ARC.branch("3");
    public static final ASN1ObjectIdentifier ORGANIZATION_CODE = PRIVATE_ARC.branch("4");
    public static final ASN1ObjectIdentifier TAX_NUMBER = PRIVATE_ARC.branch("5");
    public static final ASN1ObjectIdentifier DOCUMENT_TYPE_LIST = PRIVATE_ARC.branch("6");
}

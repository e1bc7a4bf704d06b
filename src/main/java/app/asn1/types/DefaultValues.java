/*
 * Holds the version object, built from 1, that every SignedRequestInfo made from fields shares.
 */
package app.asn1.types;

import org.bouncycastle.asn1.ASN1Integer;

public class DefaultValues {
    public static ASN1Integer defaultVersion = new ASN1Integer(0X01);

}

/*
 * Declares a base object identifier and four children built by appending .1 to .4 to its dotted
 * text. For example, secondOid is 1.3.6.1.5.5.8.1.2.
 */
package app.oid2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface PkixOids {

	public static final ASN1ObjectIdentifier baseOid = new ASN1ObjectIdentifier(
			"1.3.6.1.5.5.8.1");

	public static final ASN1ObjectIdentifier secondOid = new ASN1ObjectIdentifier(
			baseOid + ".2");

	public static final ASN1ObjectIdentifier fourthOid = new ASN1ObjectIdentifier(
			baseOid + ".4");

	public static final ASN1ObjectIdentifier firstOid = new ASN1ObjectIdentifier(
			baseOid + ".1");
	
	public static final ASN1ObjectIdentifier thirdOid = new ASN1ObjectIdentifier(
			baseOid + ".3");
}

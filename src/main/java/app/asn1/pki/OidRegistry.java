/*
 * Declares object identifier constants under one fixed root. Each child is formed by appending a
 * single arc to its parent's dotted string, so arcTwoOne resolves to the root followed by .2.1.
 */
package app.asn1.pki;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * define registry of oid
 * 
 */
public interface OidRegistry {
	ASN1ObjectIdentifier root = new ASN1ObjectIdentifier(
			"1.3.36.8");
	ASN1ObjectIdentifier arcTwo = new ASN1ObjectIdentifier(
			root + ".2");
	ASN1ObjectIdentifier arcOne = new ASN1ObjectIdentifier(
			root + ".1");
	ASN1ObjectIdentifier arcFour = new ASN1ObjectIdentifier(
			root + ".4");
	ASN1ObjectIdentifier arcTwoOne = new ASN1ObjectIdentifier(
			arcTwo + ".1");
	ASN1ObjectIdentifier arcFourOne = new ASN1ObjectIdentifier(
			arcFour + ".1");
	ASN1ObjectIdentifier arcOneOne = new ASN1ObjectIdentifier(
			arcOne + ".1");
}

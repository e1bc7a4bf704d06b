/*
 * Defines a tree of ASN.1 object identifiers for Bouncy Castle, each child built by appending one
 * arc to its parent's dotted string. Implementing classes inherit the constants, and ituDataOid
 * stands alone with its own literal.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
	/**
	 * Fields initialize in declaration order, and a forward reference by simple name does not
	 * compile, so every parent must stay above its children.
	 */
	public static final ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.3.36.8");
	/**
	 * Concatenation uses the parent's dotted string, giving "1.3.36.8.1" here.
	 */
	public static final ASN1ObjectIdentifier baseOid = new ASN1ObjectIdentifier(rootOid + ".1");
	public static final ASN1ObjectIdentifier baseChildOid = new ASN1ObjectIdentifier(baseOid + ".1");
	/**
	 * Arcs 1 through 15 under this branch follow, e.g. branch3Arc10Oid becomes "1.3.36.8.3.10";
	 * each arc number is decimal text, so 10 is one arc, not two.
	 */
	public static final ASN1ObjectIdentifier branch3Oid = new ASN1ObjectIdentifier(rootOid + ".3");
	public static final ASN1ObjectIdentifier branch3Arc1Oid = new ASN1ObjectIdentifier(branch3Oid + ".1");
	public static final ASN1ObjectIdentifier branch3Arc2Oid = new ASN1ObjectIdentifier(branch3Oid + ".2");
	public static final ASN1ObjectIdentifier branch3Arc3Oid = new ASN1ObjectIdentifier(branch3Oid + ".3");
	public static final ASN1ObjectIdentifier branch3Arc4Oid = new ASN1ObjectIdentifier(branch3Oid + ".4");
	public static final ASN1ObjectIdentifier branch3Arc5Oid = new ASN1ObjectIdentifier(branch3Oid + ".5");
	public static final ASN1ObjectIdentifier branch3Arc6Oid = new ASN1ObjectIdentifier(branch3Oid + ".6");
	public static final ASN1ObjectIdentifier branch3Arc7Oid = new ASN1ObjectIdentifier(branch3Oid + ".7");
	public static final ASN1ObjectIdentifier branch3Arc8Oid = new ASN1ObjectIdentifier(branch3Oid + ".8");
	public static final ASN1ObjectIdentifier branch3Arc9Oid = new ASN1ObjectIdentifier(branch3Oid + ".9");
	public static final ASN1ObjectIdentifier branch3Arc10Oid = new ASN1ObjectIdentifier(branch3Oid + ".10");
	public static final ASN1ObjectIdentifier branch3Arc11Oid = new ASN1ObjectIdentifier(branch3Oid + ".11");
	public static final ASN1ObjectIdentifier branch3Arc12Oid = new ASN1ObjectIdentifier(branch3Oid + ".12");
	public static final ASN1ObjectIdentifier branch3Arc13Oid = new ASN1ObjectIdentifier(branch3Oid + ".13");
	public static final ASN1ObjectIdentifier branch3Arc14Oid = new ASN1ObjectIdentifier(branch3Oid + ".14");
	public static final ASN1ObjectIdentifier branch3Arc15Oid = new ASN1ObjectIdentifier(branch3Oid + ".15");
	public static final ASN1ObjectIdentifier ituDataOid = new ASN1ObjectIdentifier("0.2.262.1.10.12.0");
}

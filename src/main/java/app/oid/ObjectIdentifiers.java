/*
 * Defines object identifiers as constants under the private-enterprise arc 1.3.6.1.4.1.11591, each
 * field name spelling out the numbers after that prefix. Fields of an interface are implicitly
 * public, static and final, so each OID is built once when the interface initializes and is shared
 * by every user.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers {
	public final ASN1ObjectIdentifier baseArc = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");
	public final ASN1ObjectIdentifier arcTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
	public final ASN1ObjectIdentifier arcTwoOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
	/**
	 * arcTwo, arcTwoOne and arcTwoOneOne nest, each one extending the one before it by one more
	 * arc.
	 */
	public final ASN1ObjectIdentifier arcTwoOneOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
	public final ASN1ObjectIdentifier arcThree = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");
	/**
	 * arcTwelveTwo is arcTwelve extended by .2, while arcThree has no child defined in this
	 * interface.
	 */
	public final ASN1ObjectIdentifier arcTwelve = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");
	public final ASN1ObjectIdentifier arcTwelveTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
	public final ASN1ObjectIdentifier arcThirteen = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");
	public final ASN1ObjectIdentifier arcThirteenTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
	/**
	 * Under 13.2 the leaves come in three runs, 1 to 4, 21 to 24 and 41 to 44, with the field
	 * names giving the last number.
	 */
	public final ASN1ObjectIdentifier arcThirteenTwoOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
	public final ASN1ObjectIdentifier arcThirteenTwoTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
	public final ASN1ObjectIdentifier arcThirteenTwoThree = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
	public final ASN1ObjectIdentifier arcThirteenTwoFour = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
	public final ASN1ObjectIdentifier arcThirteenTwoTwentyOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
	public final ASN1ObjectIdentifier arcThirteenTwoTwentyTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
	public final ASN1ObjectIdentifier arcThirteenTwoTwentyThree = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
	public final ASN1ObjectIdentifier arcThirteenTwoTwentyFour = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
	public final ASN1ObjectIdentifier arcThirteenTwoFortyOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
	public final ASN1ObjectIdentifier arcThirteenTwoFortyTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
	public final ASN1ObjectIdentifier arcThirteenTwoFortyThree = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
	public final ASN1ObjectIdentifier arcThirteenTwoFortyFour = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
	/**
	 * arcFourteenOne is arcFourteen with a trailing 1.
	 */
	public final ASN1ObjectIdentifier arcFourteen = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
	public final ASN1ObjectIdentifier arcFourteenOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
}

/*
 * Collects object identifiers for certificate extensions, each formed by appending a suffix to one
 * of four base arcs held as dotted strings.
 */
package app.pki.ext;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface NetscapeOids 
{
    String netscapeArc = "2.16.840.1.113730.1";
    String verisignArc = "2.16.840.1.113733.1";
    String novellArc = "2.16.840.1.113719";
    String nortelArc = "1.2.840.113533.7";
    
    /**
     * Concatenation yields full dotted identifiers; netscapeArc + ".1" gives
     * 2.16.840.1.113730.1.1.
     */
    ASN1ObjectIdentifier netscapeCertType = new ASN1ObjectIdentifier(netscapeArc + ".1");
    ASN1ObjectIdentifier netscapeBaseUrl = new ASN1ObjectIdentifier(netscapeArc + ".2");
    ASN1ObjectIdentifier netscapeRevocationUrl = new ASN1ObjectIdentifier(netscapeArc + ".3");
    ASN1ObjectIdentifier netscapeCaRevocationUrl = new ASN1ObjectIdentifier(netscapeArc + ".4");
    ASN1ObjectIdentifier netscapeRenewalUrl = new ASN1ObjectIdentifier(netscapeArc + ".7");
    ASN1ObjectIdentifier netscapeSslServerName = new ASN1ObjectIdentifier(netscapeArc + ".8");
    ASN1ObjectIdentifier netscapeComment = new ASN1ObjectIdentifier(netscapeArc + ".12");
    ASN1ObjectIdentifier netscapeSecondaryComment = new ASN1ObjectIdentifier(netscapeArc + ".13");

    /**
     * Interface fields are implicitly public static final, so these objects are created once when
     * the interface is initialised and shared by every user.
     */
    ASN1ObjectIdentifier verisignCzagOid = new ASN1ObjectIdentifier(verisignArc + ".6.3");
    ASN1ObjectIdentifier verisignCzagPolicyOid = new ASN1ObjectIdentifier(verisignArc + ".6.15");   
    
    ASN1ObjectIdentifier novellNdsOid = new ASN1ObjectIdentifier(novellArc + ".1.9.4.1");
    
    /**
     * nortelArc + ".65.0" gives 1.2.840.113533.7.65.0.
     */
    ASN1ObjectIdentifier nortelCertTypeOid = new ASN1ObjectIdentifier(nortelArc + ".65.0");
}

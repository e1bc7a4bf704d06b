/*
 * Shared ASN.1 object identifiers, each built by appending a dotted suffix to the string form of
 * an earlier constant, so all of them sit under oidRoot.
 */
package app.pki.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Interface fields are implicitly public, static and final, so any class can read these constants
 * through the interface name.
 */
public interface OidConstants {
    //根编码
    public static ASN1ObjectIdentifier oidRoot = new ASN1ObjectIdentifier("0.4.0.127.0.7");
    /**
     * Concatenation uses the parent's toString, so this yields 0.4.0.127.0.7.2.2.1 and oidNodeB1
     * becomes 0.4.0.127.0.7.2.2.1.1; each constant must follow the one it extends.
     */
    public static ASN1ObjectIdentifier oidNodeB = new ASN1ObjectIdentifier(oidRoot+".2.2.1");
    public static ASN1ObjectIdentifier oidNodeB1 = new ASN1ObjectIdentifier(oidNodeB+".1");
    public static ASN1ObjectIdentifier oidNodeB2 = new ASN1ObjectIdentifier(oidNodeB+".2");
    public static ASN1ObjectIdentifier oidNodeE = new ASN1ObjectIdentifier(oidRoot+".2.2.3");
    public static ASN1ObjectIdentifier oidNodeE1 = new ASN1ObjectIdentifier(oidNodeE+".1");
    /**
     * Two levels below oidNodeE, giving 0.4.0.127.0.7.2.2.3.1.1.
     */
    public static ASN1ObjectIdentifier oidNodeE11 = new ASN1ObjectIdentifier(oidNodeE1+".1");
    public static ASN1ObjectIdentifier oidNodeE2 = new ASN1ObjectIdentifier(oidNodeE+".2");
    public static ASN1ObjectIdentifier oidNodeE21 = new ASN1ObjectIdentifier(oidNodeE2+".1");
    public static ASN1ObjectIdentifier oidNodeJ = new ASN1ObjectIdentifier(oidRoot+".2.2.2");
    public static ASN1ObjectIdentifier oidNodeJ1 = new ASN1ObjectIdentifier(oidNodeJ+".1");
    public static ASN1ObjectIdentifier oidNodeJ11 = new ASN1ObjectIdentifier(oidNodeJ1+".1");
    public static ASN1ObjectIdentifier oidNodeJ12 = new ASN1ObjectIdentifier(oidNodeJ1+".2");
    public static ASN1ObjectIdentifier oidNodeJ13 = new ASN1ObjectIdentifier(oidNodeJ1+".3");
    public static ASN1ObjectIdentifier oidNodeJ14 = new ASN1ObjectIdentifier(oidNodeJ1+".4");
    public static ASN1ObjectIdentifier oidNodeJ2 = new ASN1ObjectIdentifier(oidNodeJ+".2");
    public static ASN1ObjectIdentifier oidNodeJ21 = new ASN1ObjectIdentifier(oidNodeJ2+".1");
    public static ASN1ObjectIdentifier oidNodeJ22 = new ASN1ObjectIdentifier(oidNodeJ2+".2");
    public static ASN1ObjectIdentifier oidNodeJ23 = new ASN1ObjectIdentifier(oidNodeJ2+".3");
    public static ASN1ObjectIdentifier oidNodeJ24 = new ASN1ObjectIdentifier(oidNodeJ2+".4");
    public static ASN1ObjectIdentifier oidNodeJ25 = new ASN1ObjectIdentifier(oidNodeJ2+".5");
    /**
     * Sits directly under the root, at 0.4.0.127.0.7.3.1.2.1.
     */
    public static ASN1ObjectIdentifier oidNodeV = new ASN1ObjectIdentifier(oidRoot+".3.1.2.1");

}

/*
 * Declares shared object-identifier constants; interface fields are implicitly public static
 * final. Every constant after microsoftOid is built by joining microsoftOid's string form with a
 * suffix, so it relies on microsoftOid being initialized earlier in declaration order.
 */
package app.oid3;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface SvsOids {

    //microsoft oid:1.3.6.1.4.1.311
    ASN1ObjectIdentifier microsoftOid=new ASN1ObjectIdentifier("1.3.6.1.4.1.311");
 
	//Certificate Template 
	ASN1ObjectIdentifier extension20Oid = new ASN1ObjectIdentifier(microsoftOid+".20.2");
    
    ASN1ObjectIdentifier extension21_1Oid = new ASN1ObjectIdentifier(microsoftOid+".21.1");
    
    ASN1ObjectIdentifier extension21_2Oid = new ASN1ObjectIdentifier(microsoftOid+".21.2");
    
    ASN1ObjectIdentifier extension21_7Oid = new ASN1ObjectIdentifier(microsoftOid+".21.7");
    
    ASN1ObjectIdentifier extension21_10Oid = new ASN1ObjectIdentifier(microsoftOid+".21.10");
}

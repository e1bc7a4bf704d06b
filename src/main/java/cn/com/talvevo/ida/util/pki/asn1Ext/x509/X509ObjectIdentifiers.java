/*
 * Collects object identifier constants for X.509 naming attributes, digest and signature
 * algorithms, and PKIX access methods. Interface fields are implicitly public, so every
 * implementer and every caller shares these same instances. Several identifiers are built by
 * appending a suffix to a prefix declared earlier. The two access-method names are aliases that
 * refer to the same objects as ocsp and caIssuers.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1ObjectIdentifier;

public interface X509ObjectIdentifiers
{
    

    static final String         attributeTypePrefix      = "2.5.4";

    
    static final Asn1ObjectIdentifier commonName            = new Asn1ObjectIdentifier(attributeTypePrefix + ".3");

    
    static final Asn1ObjectIdentifier countryName           = new Asn1ObjectIdentifier(attributeTypePrefix + ".6");

    
    static final Asn1ObjectIdentifier localityName          = new Asn1ObjectIdentifier(attributeTypePrefix + ".7");

    
    static final Asn1ObjectIdentifier stateOrProvinceName   = new Asn1ObjectIdentifier(attributeTypePrefix + ".8");

    
    static final Asn1ObjectIdentifier organizationName      = new Asn1ObjectIdentifier(attributeTypePrefix + ".10");

    
    static final Asn1ObjectIdentifier organizationalUnitName = new Asn1ObjectIdentifier(attributeTypePrefix + ".11");

    static final Asn1ObjectIdentifier   telephoneNumber         = new Asn1ObjectIdentifier(attributeTypePrefix + ".20");
    
    static final Asn1ObjectIdentifier       nameAttribute = new Asn1ObjectIdentifier(attributeTypePrefix + ".41");

    static final Asn1ObjectIdentifier sha1Algorithm = new Asn1ObjectIdentifier("1.3.14.3.2.26");
    
    static final Asn1ObjectIdentifier ripemd160Algorithm	= new Asn1ObjectIdentifier("1.3.36.3.2.1");
    static final Asn1ObjectIdentifier ripemd160WithRsa =new Asn1ObjectIdentifier("1.3.36.3.3.1.2");
    static final Asn1ObjectIdentifier rsaAlgorithm = new Asn1ObjectIdentifier("2.5.8.1.1");
    
    
    static final Asn1ObjectIdentifier pkix = new Asn1ObjectIdentifier("1.3.6.1.5.5.7");
    /**
     * Built from pkix's string form with ".1" appended. This depends on pkix being declared above
     * it.
     */
    static final Asn1ObjectIdentifier pkixPe = new Asn1ObjectIdentifier(pkix+".1"); 

    
    static final Asn1ObjectIdentifier pkixAd = new Asn1ObjectIdentifier(pkix+".48");
    /**
     * caIssuers and ocsp extend pkixAd's string form with ".2" and ".1" respectively.
     */
    static final Asn1ObjectIdentifier caIssuers = new Asn1ObjectIdentifier(pkixAd+".2"); 
    static final Asn1ObjectIdentifier ocsp =new Asn1ObjectIdentifier(pkixAd+".1");
    /**
     * These aliases refer to the very same instances, so comparing either name against its target
     * by reference matches.
     */
    static final Asn1ObjectIdentifier ocspAccessMethod = ocsp ;
    static final Asn1ObjectIdentifier caIssuersAccessMethod = caIssuers;
}

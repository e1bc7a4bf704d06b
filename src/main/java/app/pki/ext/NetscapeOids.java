package app.pki.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;

/**
 * Each OID is its arc plus a suffix, e.g. netscapeArc + ".1" gives "2.16.840.1.113730.1.1".
 */
public interface NetscapeOids 
{
    String netscapeArc = "2.16.840.1.113730.1";
    String verisignArc = "2.16.840.1.113733.1";
    String novellArc = "2.16.840.1.113719";
    String nortelArc = "1.2.840.113533.7";
    
    /**
     * Interface fields are implicitly public static final, so every implementor shares these same
     * objects.
     */
    f1_2 netscapeCertType = new f1_2(netscapeArc + ".1");
    f1_2 netscapeBaseUrl = new f1_2(netscapeArc + ".2");
    f1_2 netscapeRevocationUrl = new f1_2(netscapeArc + ".3");
    f1_2 netscapeCaRevocationUrl = new f1_2(netscapeArc + ".4");
    f1_2 netscapeRenewalUrl = new f1_2(netscapeArc + ".7");
    f1_2 netscapeSslServerName = new f1_2(netscapeArc + ".8");
    f1_2 netscapeComment = new f1_2(netscapeArc + ".12");
    f1_2 netscapeSecondaryComment = new f1_2(netscapeArc + ".13");

    f1_2 verisignCzagOid = new f1_2(verisignArc + ".6.3");
    f1_2 verisignCzagPolicyOid = new f1_2(verisignArc + ".6.15");   
    
    f1_2 novellNdsOid = new f1_2(novellArc + ".1.9.4.1");
    
    f1_2 nortelCertTypeOid = new f1_2(nortelArc + ".65.0");
}

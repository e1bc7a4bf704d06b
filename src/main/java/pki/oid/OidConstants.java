package pki.oid;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;

/**
 * Object identifiers held as f1_2 values built from dotted strings.
 */
public interface OidConstants {
    f1_2 jitBaseOid = new f1_2("1.2.410.200004.1.4");

    f1_2 jitCertPolicyOid = new f1_2("1.2.410.200004.7.1.1.1");

}

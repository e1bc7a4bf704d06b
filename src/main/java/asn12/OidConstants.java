package asn12;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1ObjectIdentifier;

public interface OidConstants {

    String OID_ROOT = "2.23.136";
    Asn1ObjectIdentifier OID_LEVEL1 = new Asn1ObjectIdentifier(OID_ROOT + ".1");
    /**
     * Built from OID_LEVEL1's string form plus ".1", one level deeper each time.
     */
    Asn1ObjectIdentifier OID_LEVEL2 = new Asn1ObjectIdentifier(OID_LEVEL1 + ".1");
    Asn1ObjectIdentifier OID_LEVEL3 = new Asn1ObjectIdentifier(OID_LEVEL2 + ".1");
}

package app.oid3;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;

public interface SvsOids {

    //microsoft oid:1.3.6.1.4.1.311
    f1_2 microsoftOid=new f1_2("1.3.6.1.4.1.311");
 
	//Certificate Template 
	f1_2 extension20Oid = new f1_2(microsoftOid+".20.2");
    
    /**
     * Like extension20Oid, each of these appends a suffix to microsoftOid's string form, so
     * changing the base changes every OID here.
     */
    f1_2 extension21_1Oid = new f1_2(microsoftOid+".21.1");
    
    f1_2 extension21_2Oid = new f1_2(microsoftOid+".21.2");
    
    f1_2 extension21_7Oid = new f1_2(microsoftOid+".21.7");
    
    f1_2 extension21_10Oid = new f1_2(microsoftOid+".21.10");
}

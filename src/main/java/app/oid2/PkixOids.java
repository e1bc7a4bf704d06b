package app.oid2;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;

public interface PkixOids {

	/**
	 * Java initializes interface fields in textual order, so baseOid must stay first because each
	 * child OID is built from its string form.
	 */
	public static final f1_2 baseOid = new f1_2(
			"1.3.6.1.5.5.8.1");

	public static final f1_2 secondOid = new f1_2(
			baseOid + ".2");

	public static final f1_2 fourthOid = new f1_2(
			baseOid + ".4");

	public static final f1_2 firstOid = new f1_2(
			baseOid + ".1");
	
	public static final f1_2 thirdOid = new f1_2(
			baseOid + ".3");
}

package oid;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;

/**
 * Constants initialise in declaration order, so each parent must stay above the constants built
 * from it; otherwise the parent is still null and the text begins with null.
 */
public interface OidConstants {
	public static final f1_2 rootOid = new f1_2("1.3.36.8");
	public static final f1_2 baseOid = new f1_2(rootOid + ".1");
	public static final f1_2 baseChildOid = new f1_2(baseOid + ".1");
	public static final f1_2 branch3Oid = new f1_2(rootOid + ".3");
	public static final f1_2 branch3Arc1Oid = new f1_2(branch3Oid + ".1");
	public static final f1_2 branch3Arc2Oid = new f1_2(branch3Oid + ".2");
	public static final f1_2 branch3Arc3Oid = new f1_2(branch3Oid + ".3");
	public static final f1_2 branch3Arc4Oid = new f1_2(branch3Oid + ".4");
	public static final f1_2 branch3Arc5Oid = new f1_2(branch3Oid + ".5");
	public static final f1_2 branch3Arc6Oid = new f1_2(branch3Oid + ".6");
	public static final f1_2 branch3Arc7Oid = new f1_2(branch3Oid + ".7");
	public static final f1_2 branch3Arc8Oid = new f1_2(branch3Oid + ".8");
	public static final f1_2 branch3Arc9Oid = new f1_2(branch3Oid + ".9");
	/**
	 * Each constant appends an arc to its parent's string form; if that form is the dotted OID,
	 * this gives 1.3.36.8.3.10.
	 */
	public static final f1_2 branch3Arc10Oid = new f1_2(branch3Oid + ".10");
	public static final f1_2 branch3Arc11Oid = new f1_2(branch3Oid + ".11");
	public static final f1_2 branch3Arc12Oid = new f1_2(branch3Oid + ".12");
	public static final f1_2 branch3Arc13Oid = new f1_2(branch3Oid + ".13");
	public static final f1_2 branch3Arc14Oid = new f1_2(branch3Oid + ".14");
	public static final f1_2 branch3Arc15Oid = new f1_2(branch3Oid + ".15");
	/**
	 * Standalone value, not derived from rootOid.
	 */
	public static final f1_2 ituDataOid = new f1_2("0.2.262.1.10.12.0");
}

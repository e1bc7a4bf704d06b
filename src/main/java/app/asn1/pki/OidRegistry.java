package app.asn1.pki;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;

/**
 * define registry of oid
 * 
 */
public interface OidRegistry {
	/**
	 * Each child arc is its parent's string form plus a suffix; for example, arcTwo is root
	 * followed by ".2".
	 */
	f1_2 root = new f1_2(
			"1.3.36.8");
	f1_2 arcTwo = new f1_2(
			root + ".2");
	f1_2 arcOne = new f1_2(
			root + ".1");
	f1_2 arcFour = new f1_2(
			root + ".4");
	f1_2 arcTwoOne = new f1_2(
			arcTwo + ".1");
	f1_2 arcFourOne = new f1_2(
			arcFour + ".1");
	f1_2 arcOneOne = new f1_2(
			arcOne + ".1");
}

/*
 * Reads a two-element sequence into an issuer object and a serial value, and writes them back as a
 * sequence in that order. DistributionPoint builds one from the content of its optional tagged
 * first element.
 */
package app.cert.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.t0_2;

public class IssuerSerialHolder extends c_2 {

	/**
	 * 颁发者
	 */
	private c_2 issuer;
	/**
	 * 序列号
	 */
	private t0_2 serial;

	/**
	 * 由序列构造
	 */
	private IssuerSerialHolder(m_2 seq) {

		// The issuer is cast, not converted, so element 0 must already be a c_2 or a
		// ClassCastException follows.
		this.issuer = (c_2) seq.l(0);
		this.serial = t0_2.h(seq.l(1));
	}

	/**
	 * 获得IssuerSerial对象实例
	 */
	public static IssuerSerialHolder getInstance(
			Object obj) {

		if (obj instanceof IssuerSerialHolder) {
			return (IssuerSerialHolder) obj;
		} else if (obj instanceof m_2) {
			return new IssuerSerialHolder((m_2) obj);
		}

		throw new IllegalArgumentException(
				"Invalid object: " + obj.getClass().getName());
	}

	/**
	 * 转换基本编码
	 */
	@Override
	public e1_2 e() {
		// The full name is needed because the imported t0_2 is the x509 class used for the serial,
		// a different type.
		cn.com.talvevo.ida.util.pki.asn1Ext.t0_2 v = new d_2();

		v.a(this.issuer);
		v.a(this.serial);

		return new k1_2(v);
	}

	/**
	 * @return 序列号
	 */
	public t0_2 getSerial() {
		return this.serial;
	}
}

/*
 * Parses a sequence into an optional tagged IssuerSerialHolder followed by b_2 and o0_2 values,
 * and encodes them back as a sequence in the same order. Both factories build through the private
 * constructor: the tagged overload first unwraps its argument into an m_2 sequence, and an
 * existing instance is returned unchanged.
 */
package app.cert.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.o0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.b_2;

public class DistributionPoint extends c_2 {

	private o0_2 crlIssuer;
	private b_2 reasons;
	private IssuerSerialHolder distributionPoint;

	/**
	 * 由序列构造，首元素为标记对象时作为可选项解析
	 */
	private DistributionPoint(m_2 seq) {

		int index = 0;

		// The optional tag shifts the read positions: for [tagged, x, y] reasons comes from index
		// 1 and crlIssuer from index 2, while for [x, y] they come from indexes 0 and 1.
		if (seq.l(0) instanceof r_2) {

			distributionPoint = IssuerSerialHolder.getInstance(m_2.j(
					(r_2) seq.l(0), true));

			index++;
		}

		this.reasons = b_2.g(seq.l(index++));
		this.crlIssuer = o0_2.l(seq.l(index++));
	}

	/**
	 * 获得DistributionPoint对象实例
	 */
	public static DistributionPoint getInstance(
			r_2 obj, boolean explicit) {

		return getInstance(m_2.j(obj,
				explicit));
	}

	/**
	 * 获得DistributionPoint对象实例
	 */
	public static DistributionPoint getInstance(
			Object obj) {

		if (obj instanceof DistributionPoint) {
			return (DistributionPoint) obj;
		} else if (obj instanceof m_2) {
			return new DistributionPoint(
					(m_2) obj);
		}

		throw new IllegalArgumentException(
				"Invalid object: " + obj.getClass().getName());
	}

	/**
	 * 转换基本编码
	 */
	@Override
	public e1_2 e() {
		t0_2 v = new d_2();

		// The tagged part is written only when it was read, so the output keeps the input's
		// element count.
		if (this.distributionPoint != null) {
			v.a(this.distributionPoint);
		}

		v.a(this.reasons);
		v.a(this.crlIssuer);

		return new k1_2(v);
	}

}

/*
 * Parses a sequence whose first element becomes reasonFlags and whose optional second element
 * becomes the x_2 field. Encoding writes them back in that order and adds the second part only
 * when it was read.
 */
package app.cert.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.b1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.x_2;

public class ReasonFlagsExt extends c_2 {

	/**
	 * 可选的第二个元素
	 */
	private x_2 issuer;

	private b1_2 reasonFlags;

	/**
	 * 由序列构造
	 */
	private ReasonFlagsExt(m_2 seq) {

		this.reasonFlags = b1_2.j(seq.l(0));

		// Only a count of exactly two reads the second element: a one-element sequence leaves
		// issuer null, and with three or more elements everything after index 0 is ignored.
		if (seq.o() == 2) {
			this.issuer = x_2.h(seq.l(1));
		}

	}

	/**
	 * 获得ReasonFlagsExt对象实例
	 */
	public static ReasonFlagsExt getInstance(Object obj) {

		if (obj instanceof ReasonFlagsExt) {
			return (ReasonFlagsExt) obj;
		} else if (obj instanceof m_2) {
			return new ReasonFlagsExt(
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

		v.a(this.reasonFlags);

		if (this.issuer != null) {
			v.a(this.issuer);
		}

		return new k1_2(v);
	}

	/**
	 * Returns the optional x_2 second element, not reasonFlags, and null when the sequence had one
	 * element.
	 */
	public x_2 getReasons() {
		return this.issuer;
	}

}

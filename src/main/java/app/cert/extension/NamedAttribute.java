/*
 * Builds or reads a two-part attribute kept in an a0_2 sequence: addOid appends a k0_2 made from
 * an OID string, and addValue appends a value object chosen by a type code. getOid and
 * getValueString read positions 0 and 1, so addOid must be called before addValue. toAsn1 wraps
 * the sequence in an o0_2, and the h_2 constructor copies each element of an existing one.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.r0_2;
import cn.com.talvevo.ida.util.pki.asn1.u_2;
import cn.com.talvevo.ida.util.pki.asn1.v0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;

public class NamedAttribute {
	public static final int TYPE_FIRST = 300;
	public static final int TYPE_SECOND = 301;
	public static final int TYPE_THIRD = 302;
	public static final int TYPE_FOURTH = 303;
	public static final int TYPE_FIFTH = 304;
	private a0_2 sequence = null;

	public NamedAttribute() {
		this.sequence = new a0_2();
	}

	/**
	 * TYPE_THIRD throws PKIException 8184, and an unknown code returns null, which addValue then
	 * appends.
	 */
	private z_2 createValue(int type, String data) throws PKIException {
		j0_2 obj = null;
		switch (type) {
		case TYPE_FIRST:
			obj = new r0_2(data);
			break;
		case TYPE_SECOND:
			obj = new n0_2(data);
			break;
		case TYPE_THIRD:
			throw new PKIException("8184","The data type of the extended domain is not supported in this method");
		case TYPE_FOURTH:
			obj = new v0_2(data);
			break;
		case TYPE_FIFTH:
			obj = new u_2(data);
			break;
		default:
			break;
		}
		return obj;
	}

	public String getOid() {
		return ((k0_2) this.sequence.b(0)).f();
	}

	/**
	 * Returns null when the second element is none of the four handled value classes.
	 */
	public String getValueString() {
		z_2 data = this.sequence.b(1);
		if (data instanceof r0_2)
			return r0_2.f(data).getString();
		if (data instanceof n0_2)
			return n0_2.f(data).getString();
		if (data instanceof v0_2)
			return v0_2.f(data).getString();
		if (data instanceof u_2) {
			return u_2.f(data).getString();
		}
		return null;
	}

	public h_2 toAsn1() {
		return new o0_2(this.sequence);
	}

	public void addOid(String oid) {
		this.sequence.a(new k0_2(oid));
	}

	public void addValue(int type, String data) throws PKIException {
		this.sequence.a(createValue(type, data));
	}

	public NamedAttribute(h_2 aSequence) {
		this.sequence = new a0_2();
		for (int i = 0; i < aSequence.j(); i++)
			this.sequence.a(aSequence.h(i));
	}
}

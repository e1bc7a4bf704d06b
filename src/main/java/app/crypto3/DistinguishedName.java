/*
 * Wraps a distinguished name held in m1_2 as a java.security.Principal. It adds a constructor that
 * parses encoded bytes and overrides b() to serialize the name back to bytes. getName returns the
 * same text as toString.
 */
package app.crypto3;

import cn.com.talvevo.ida.util.pki.asn1Ext.f_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.i1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.m1_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Principal;
import java.util.Hashtable;
import java.util.Vector;

public class DistinguishedName extends m1_2 implements Principal {

	public DistinguishedName(m1_2 x509NameBase) {
		// Builds from the c() result of the given name; the cast throws ClassCastException if that
		// result is not an m_2.
		super((m_2) x509NameBase.c());
	}

	public DistinguishedName(Hashtable atrs) {
		super(atrs);
	}

	public DistinguishedName(Vector ordering, Hashtable atrs) {
		super(ordering, atrs);
	}

	public DistinguishedName(Vector oids, Vector atrs) {
		super(oids, atrs);
	}

	@Override
	public byte[] b() {
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		i1_2 asn1Out = new i1_2(bOut);
		try {
			asn1Out.writeObject(this);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}

		return bOut.toByteArray();
	}

	public DistinguishedName(byte[] input) throws IOException {
		super(toSequence(new f_2(input)));
	}

	public DistinguishedName(String dn) {
		super(dn);
	}

	public DistinguishedName(boolean dirave, String dn) {
		super(dirave, dn);
	}

	public DistinguishedName(boolean dirave, Hashtable atrs, String dn) {
		super(dirave, atrs, dn);
	}

	private static m_2 toSequence(f_2 in)
			throws IOException {
		try {
			// IllegalArgumentException from m_2.k becomes IOException, so the byte[] constructor
			// reports bad input through its declared exception.
			return m_2.k(in.s());
		} catch (IllegalArgumentException e) {
			throw new IOException("not an ASN.1 Sequence: " + e);
		}
	}

	@Override
	public String getName() {
		return this.toString();
	}

}

package app.cert.extension;

import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.i_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.a1_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g1_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h1_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.x1_2;

import java.util.Vector;

public class NamedEntryList {
	private i_2 entries = new i_2();
	private String name = null;

	/**
	 * Private so that callers must supply either a name or a parsed sequence.
	 */
	private NamedEntryList() {
	}

	public String getName() {
		return this.name;
	}

	public h1_2 getEntry(int idx) {
		return (h1_2) entries.h(idx);
	}

	public int getEntryCount() {
		return entries.j();
	}

	/**
	 * The reference part is built only when both org and notice are non-null. Otherwise it is
	 * passed as null.
	 */
	public void addTaggedEntry(int tag, String org, Vector notice, String item) 
	{
		i_2 aVector = new i_2();
		aVector.e(g1_2.d);
		a1_2 ref = null;
		if (org != null && notice != null) {
			ref = new a1_2(org, notice);
		}
		aVector.e(new x1_2(tag, ref, item));
		h1_2 inf = new h1_2(aVector);
		entries.e(inf);
	}

	public void addStringEntry(String str) {
		h1_2 inf = new h1_2(str);
		entries.e(inf);
	}

	public void addEntry(String org, Vector notice, String item) {
		i_2 aVector = new i_2();
		aVector.e(g1_2.d);
		a1_2 ref = null;
		if (org != null && notice != null) {
			ref = new a1_2(org, notice);
		}
		aVector.e(new x1_2(ref, item));
		h1_2 inf = new h1_2(aVector);
		entries.e(inf);
	}

	/**
	 * The name goes first and the entries second, because the sequence constructor reads them back
	 * at indexes 0 and 1.
	 */
	public i_2 toAsn1() {
		i_2 v = new i_2();
		v.e(new k0_2(name));
		v.e(entries);
		return v;
	}

	public NamedEntryList(String name) {
		this.name = name;
	}

	public NamedEntryList(h_2 aSequence) {
		this.name = ((k0_2) aSequence.h(0)).f();
		h_2 s = (h_2) aSequence.h(1);
		for (int i = 0; i < s.j(); i++) {
			entries.e(new h1_2((h_2) s.h(i)));
		}
	}
}

package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.i_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.w_2;

import java.util.Vector;

/**
 * Entries are encoded in the order they were added.
 */
public class CertificatePoliciesExt extends Extension {

	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;

	/**
	 * Public and mutable, so callers can change the list directly; toBytes uses whatever it holds
	 * at that moment.
	 */
	public Vector entries = new Vector();

	public CertificatePoliciesExt() {
		this.oid = g2_2.I.f();
		this.critical = false;
	}

	@Override
	public boolean isCritical() {
		return critical;
	}

	@Override
	public String getOid() {
		return oid;
	}

	@Override
	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	@Override
	public byte[] toBytes() throws PKIException {
		i_2 temp = new i_2();
		// An empty list is not rejected; an empty i_2 is still encoded.
		for (int i = 0; i < entries.size(); i++) {
			temp.e(((NamedEntryList) entries.get(i)).toAsn1());
		}
		w_2 tmp = new w_2(temp);
		l0_2 content = new l0_2(tmp.c());

		return content.g();
	}

	public int getCount() {
		return entries.size();
	}

	public void addEntry(String name) {
		entries.add(new NamedEntryList(name));
	}

	/**
	 * Vector.get throws ArrayIndexOutOfBoundsException when i is outside 0 to getCount() - 1.
	 */
	public NamedEntryList getEntry(int i) {
		return (NamedEntryList) entries.get(i);
	}

	public CertificatePoliciesExt(String name) {
		this.oid = g2_2.I.f();
		this.critical = false;
		addEntry(name);
	}

	/**
	 * Each element of parser must be an h_2.
	 */
	public CertificatePoliciesExt(h_2 parser) {
		h_2 tmpSequence = null;
		int count = parser.j();
		for (int i = 0; i < count; i++) {
			tmpSequence = (h_2) parser.h(i);
			entries.add(new NamedEntryList(tmpSequence));
		}
	}

}

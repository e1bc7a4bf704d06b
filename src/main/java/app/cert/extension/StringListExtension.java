package app.cert.extension;

import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.f0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.v0_2;

import java.util.Vector;

/**
 * A list of OID strings stored under the oid set by the no-argument constructor, non-critical by
 * default. The OID_EXT_* constants are values that can be put in the list.
 */
public class StringListExtension extends Extension {
	public static final String OID_EXT_1 = v0_2.c.f();

	public static final String OID_EXT_2 = v0_2.e.f();

	public static final String OID_EXT_3 = v0_2.f.f();

	public static final String OID_EXT_4 = v0_2.g.f();

	public static final String OID_EXT_5 = v0_2.n.f();

	public static final String OID_EXT_6 = v0_2.h.f();

	public static final String OID_EXT_7 = v0_2.i.f();

	public static final String OID_EXT_8 = v0_2.j.f();

	public static final String OID_EXT_9 = v0_2.l.f();

	public static final String OID_EXT_10 = v0_2.d.f();

	public static final String OID_EXT_11 = v0_2.m.f();

	public static final String OID_EXT_12 = v0_2.k.f();

	private Vector values = null;

	public StringListExtension() {

		this.critical = false;

		this.oid = g2_2.M.f();

		this.values = new Vector();
	}

	@Override
	public boolean isCritical() {

		return this.critical;
	}

	@Override
	public String getOid() {

		return this.oid;
	}

	@Override
	public void setCritical(boolean critical) {

		this.critical = critical;
	}

	/**
	 * Each stored value becomes one element, kept in insertion order. Every value must be a
	 * String.
	 */
	@Override
	public byte[] toBytes() {
		int sListLength = this.values.size();
		String strOid = null;
		Vector sVector = new Vector();
		for (int i = 0; i < sListLength; i++) {
			strOid = (String) values.get(i);
			sVector.add(new k0_2(strOid));
		}
		f0_2 strList = new f0_2(sVector);

		l0_2 octetString = new l0_2(strList.c());

		return octetString.g();
	}

	public void addValue(String value) {

		this.values.add(value);
	}

	public String getValue(int index) {
		return (String) this.values.get(index);
	}

	/**
	 * Returns the live vector, so additions made through it skip the String cast in addValue and
	 * addAll.
	 */
	public Vector getValues() {
		return this.values;
	}

	public int size() {

		return this.values.size();
	}

	/**
	 * Each element is cast to String. A non-String element throws, and the elements before it stay
	 * added.
	 */
	public void addAll(Vector vector) {

		for (int i = 0; i < vector.size(); i++) {
			this.values.add((String) vector.get(i));
		}
	}

	/**
	 * Each element must be of the OID type that is cast here, or the cast fails. This constructor
	 * does not set critical or oid.
	 */
	public StringListExtension(h_2 sequence) {

		this.values = new Vector();
		for (int i = 0; i < sequence.j(); i++) {
			k0_2 oid = (k0_2) sequence
					.h(i);
			this.values.add(oid.f());
		}
	}
}

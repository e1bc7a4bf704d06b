/*
 * Collects NamedEntryList entries and encodes them as a Bouncy Castle CertificatePolicies value
 * under the certificatePolicies OID. Entries come from addEntry or the String constructor, which
 * wrap a name in a new NamedEntryList, or from the ASN1Sequence constructor, which wraps each
 * inner sequence. toBytes asks every entry for its toAsn1() form, gathers the results in a
 * DERSequence and DER-encodes them through PkiUtil.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.CertificatePolicies;

import java.util.Vector;

public class CertificatePoliciesExt extends Extension {

	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;

	/**
	 * Public and untyped: anything added directly must be a NamedEntryList, or toBytes and
	 * getEntry fail with ClassCastException.
	 */
	public Vector entries = new Vector();

	public CertificatePoliciesExt() {
		this.oid = org.bouncycastle.asn1.x509.Extension.certificatePolicies.getId();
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
		ASN1EncodableVector policyInfos = new ASN1EncodableVector();
		// An empty list is not rejected; an empty list is still encoded.
		for (int i = 0; i < entries.size(); i++) {
			policyInfos.add(((NamedEntryList) entries.get(i)).toAsn1());
		}
		// CertificatePolicies.getInstance reads the sequence back, so each toAsn1() result must be
		// accepted as a PolicyInformation.
		CertificatePolicies policies = CertificatePolicies.getInstance(new DERSequence(policyInfos));
		return PkiUtil.encodeDerObject(policies);
	}

	public int getCount() {
		return entries.size();
	}

	public void addEntry(String name) {
		entries.add(new NamedEntryList(name));
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for i outside 0 to getCount()-1.
	 */
	public NamedEntryList getEntry(int i) {
		return (NamedEntryList) entries.get(i);
	}

	public CertificatePoliciesExt(String name) {
		this.oid = org.bouncycastle.asn1.x509.Extension.certificatePolicies.getId();
		this.critical = false;
		addEntry(name);
	}

	/**
	 * Each element of parser must be a sequence.
	 */
	public CertificatePoliciesExt(ASN1Sequence parser) {
		this.oid = org.bouncycastle.asn1.x509.Extension.certificatePolicies.getId();
		this.critical = false;
		ASN1Sequence tmpSequence = null;
		int count = parser.size();
		for (int i = 0; i < count; i++) {
			// Element order is kept, so toBytes writes the policies back in the order they were
			// parsed.
			tmpSequence = (ASN1Sequence) parser.getObjectAt(i);
			entries.add(new NamedEntryList(tmpSequence));
		}
	}

}

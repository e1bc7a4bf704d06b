/*
 * Holds a policy OID together with a list of PolicyQualifierInfo entries, and toAsn1 emits them as
 * SEQUENCE { OID, SEQUENCE OF qualifiers }. addEntry and addTaggedEntry build user-notice
 * qualifiers, adding a NoticeReference only when both the organisation and the notice numbers are
 * given. addStringEntry builds a CPS pointer qualifier from a string. The sequence constructor
 * reads an existing policy back into the same form.
 */
package app.cert.extension;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.DisplayText;
import org.bouncycastle.asn1.x509.NoticeReference;
import org.bouncycastle.asn1.x509.PolicyQualifierId;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;
import org.bouncycastle.asn1.x509.UserNotice;

import java.util.Vector;

public class NamedEntryList {
	private ASN1EncodableVector entries = new ASN1EncodableVector();
	private String name = null;

	/**
	 * Private, so every list gets its name from one of the public constructors.
	 */
	private NamedEntryList() {
	}

	public String getName() {
		return this.name;
	}

	public PolicyQualifierInfo getEntry(int idx) {
		return (PolicyQualifierInfo) entries.get(idx);
	}

	public int getEntryCount() {
		return entries.size();
	}

	/**
	 * The tag chooses which string type DisplayText uses for item.
	 */
	public void addTaggedEntry(int tag, String org, Vector notice, String item) 
	{
		ASN1EncodableVector aVector = new ASN1EncodableVector();
		aVector.add(PolicyQualifierId.id_qt_unotice);
		NoticeReference ref = null;
		if (org != null && notice != null) {
			ref = new NoticeReference(org, notice);
		}
		aVector.add(new UserNotice(ref, new DisplayText(tag, item)));
		PolicyQualifierInfo inf = PolicyQualifierInfo.getInstance(new DERSequence(aVector));
		entries.add(inf);
	}

	public void addStringEntry(String str) {
		PolicyQualifierInfo inf = new PolicyQualifierInfo(str);
		entries.add(inf);
	}

	public void addEntry(String org, Vector notice, String item) {
		ASN1EncodableVector aVector = new ASN1EncodableVector();
		aVector.add(PolicyQualifierId.id_qt_unotice);
		NoticeReference ref = null;
		if (org != null && notice != null) {
			ref = new NoticeReference(org, notice);
		}
		aVector.add(new UserNotice(ref, item));
		PolicyQualifierInfo inf = PolicyQualifierInfo.getInstance(new DERSequence(aVector));
		entries.add(inf);
	}

	/**
	 * The name must be a dotted OID string, or ASN1ObjectIdentifier throws.
	 */
	public DERSequence toAsn1() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(new ASN1ObjectIdentifier(name));
		v.add(new DERSequence(entries));
		return new DERSequence(v);
	}

	public NamedEntryList(String name) {
		this.name = name;
	}

	/**
	 * Expects the OID at position 0 and the qualifier sequence at position 1; each qualifier is
	 * converted through PolicyQualifierInfo.getInstance.
	 */
	public NamedEntryList(ASN1Sequence aSequence) {
		this.name = ((ASN1ObjectIdentifier) aSequence.getObjectAt(0)).getId();
		ASN1Sequence s = (ASN1Sequence) aSequence.getObjectAt(1);
		for (int i = 0; i < s.size(); i++) {
			entries.add(PolicyQualifierInfo.getInstance(s.getObjectAt(i)));
		}
	}
}

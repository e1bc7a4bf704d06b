/*
 * Pairs a policy qualifier identifier with its qualifier value and encodes them as a two-element
 * SEQUENCE, identifier first, the same order the Asn1Parser constructor reads. The accessors read
 * the qualifier either as an IA5 string or as a UserNotice sequence, so callers pick the reader
 * that fits the identifier.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.DerEncodable;
import cn.com.talvevo.ida.util.pki.asn1.DerIA5String;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;

public class PolicyQualifierInfo implements Asn1Encodable {
	public ObjectIdentifier policyQualifierId;
	public DerEncodable qualifier;

	public PolicyQualifierInfo(ObjectIdentifier policyQualifierId, DerEncodable qualifier) {
		this.policyQualifierId = policyQualifierId;
		this.qualifier = qualifier;
	}

	/**
	 * Null is not returned here: it fails both instanceof tests and raises
	 * IllegalArgumentException.
	 */
	public static PolicyQualifierInfo getInstance(Object obj) {
		if ((obj instanceof PolicyQualifierInfo))
			return (PolicyQualifierInfo) obj;

		if ((obj instanceof Asn1Parser)) {
			return new PolicyQualifierInfo((Asn1Parser) obj);
		}

		throw new IllegalArgumentException("unknown object in getInstance.");
	}

	@Override
	public Asn1Object toAsn1Object() {
		Asn1Vector v = new Asn1VectorImpl();
		v.add(this.policyQualifierId);
		v.add(this.qualifier);

		return new Asn1Sequence(v);
	}

	public String getIdentifier() {
		return this.policyQualifierId.getId();
	}

	/**
	 * Throws ClassCastException when the qualifier is not a DerIA5String, for example when it
	 * holds a user notice sequence.
	 */
	public String getQualifierString() {
		return ((DerIA5String) this.qualifier).getString();
	}

	public UserNotice getUserNotice() {
		return new UserNotice((Asn1Parser) this.qualifier);
	}

	public boolean isCpsQualifier() {
		return this.policyQualifierId.getId().equals("1.3.6.1.5.5.7.2.1");
	}

	/**
	 * Builds a qualifier whose value is the given text as an IA5 string under
	 * PolicyQualifierId.idQtCps.
	 */
	public PolicyQualifierInfo(String cps) {
		this.policyQualifierId = PolicyQualifierId.idQtCps;
		this.qualifier = new DerIA5String(cps);
	}

	public PolicyQualifierInfo(Asn1Parser seq) {
		this.policyQualifierId = ((ObjectIdentifier) seq.getObjectAt(0));
		this.qualifier = seq.getObjectAt(1);
	}
}

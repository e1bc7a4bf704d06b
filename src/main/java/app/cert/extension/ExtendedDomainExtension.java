/*
 * Stores a list of short domain strings and encodes it through ExtendedDomains under the
 * DOCUMENT_TYPE_LIST object id. addDomain checks each string, both for callers and while decoding
 * an ASN1Sequence. toBytes and toAsn1Object copy the list into a fresh ExtendedDomains, and both
 * throw code 8183 when it is empty.
 */
package app.cert.extension;

import asn1ext.ExtendedDomains;
import oids.ExtensionObjectIds;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import java.util.ArrayList;
import java.util.List;

public class ExtendedDomainExtension extends Extension {

	public List<String> domains = new ArrayList<String>();

	public ExtendedDomainExtension() {

		this.critical = false;

		this.oid = ExtensionObjectIds.DOCUMENT_TYPE_LIST.getId();
	}

	/**
	 * Unlike the no-argument constructor, this one does not assign critical. Each decoded domain
	 * goes through addDomain, so an entry longer than two characters makes decoding throw 8186.
	 */
	public ExtendedDomainExtension(ASN1Sequence sequence) throws PKIException {

		this.oid = ExtensionObjectIds.DOCUMENT_TYPE_LIST.getId();

		ExtendedDomains exDomains = new ExtendedDomains(sequence);

		int size = exDomains.size();
		for (int i = 0; i < size; i++) {

			this.addDomain(exDomains.getDomain(i));
		}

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

	@Override
	public byte[] toBytes() throws PKIException {

		if (domains.isEmpty()) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		ExtendedDomains domain = new ExtendedDomains();
		domain.setDomains(domains);

		return PkiUtil.encodeDerObject(domain.toAsn1());
	}

	/**
	 * Accepts only one- or two-character strings: null or empty throws 8183 and a length over 2
	 * throws 8186. Duplicates are kept in order.
	 */
	public void addDomain(String domain) throws PKIException {

		if (domain == null || "".equals(domain)) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		if (domain.length() > 2) {
			throw new PKIException("8186",
					"The length of the extended domain is error");
		}

		this.domains.add(domain);
	}

	public ASN1Primitive toAsn1Object() throws PKIException {

		if (domains.isEmpty()) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		ExtendedDomains domain = new ExtendedDomains();
		domain.setDomains(domains);

		return domain.toAsn1();
	}

	/**
	 * Returns the list itself, so changes made through it skip addDomain's checks.
	 */
	public List<String> getDomains() {

		return this.domains;

	}

}

package app.cert.extension;

import asn1ext.ExtendedDomains;
import asn1ext.ObjectIds;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A new instance is non-critical. Each domain must be a non-empty string of at most 2 characters.
 */
public class ExtendedDomainExtension extends Extension {

	public List<String> domains = new ArrayList<String>();

	public ExtendedDomainExtension() {

		this.critical = false;

		this.oid = ObjectIds.EXTENDED_DOMAIN.f();
	}

	/**
	 * Parsed entries go through addDomain, so an empty or over-long value throws PKIException.
	 */
	public ExtendedDomainExtension(h_2 sequence) throws PKIException {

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

		// An empty list is rejected here rather than encoded. toAsn1Object makes the same check.
		if (domains.isEmpty()) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		ExtendedDomains domain = new ExtendedDomains();
		domain.setDomains(domains);

		l0_2 octetString = new l0_2(domain.toAsn1());
		return octetString.g();
	}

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

	public j0_2 toAsn1Object() throws PKIException {

		if (domains.isEmpty()) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		ExtendedDomains domain = new ExtendedDomains();
		domain.setDomains(domains);

		return domain.toAsn1();
	}

	/**
	 * Returns the live list, so changes made through it skip the checks in addDomain.
	 */
	public List<String> getDomains() {

		return this.domains;

	}

}

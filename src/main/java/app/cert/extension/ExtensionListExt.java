/*
 * Wraps a certificate's CRL distribution points. The constructor sets the OID and decodes the
 * sequence, toBytes re-encodes that value as DER, and criticality goes into the inherited field
 * through the setter and getter.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.CRLDistPoint;

/**
 * The CRL distribution points of a certificate, as CertificateParser2 reads them.
 */
public class ExtensionListExt extends Extension {
	private final CRLDistPoint value;

	public ExtensionListExt(ASN1Sequence sequence) {
		this.oid = org.bouncycastle.asn1.x509.Extension.cRLDistributionPoints.getId();
		// The sequence is decoded at construction, so input that is not a distribution point list
		// fails here.
		this.value = CRLDistPoint.getInstance(sequence);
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
		return PkiUtil.encodeDerObject(value);
	}
}

/*
 * Wraps a certificate's basic constraints. The constructor fixes the OID and decodes the sequence
 * once, toBytes DER-encodes the decoded value back, and criticality is kept in the inherited field
 * through the setter.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.BasicConstraints;

/**
 * The basic constraints of a certificate, as CertificateParser2 reads them.
 */
public class BasicConstraintsExt extends Extension {
	private final BasicConstraints value;

	public BasicConstraintsExt(ASN1Sequence sequence) {
		this.oid = org.bouncycastle.asn1.x509.Extension.basicConstraints.getId();
		// The sequence is decoded eagerly, so malformed input fails here rather than in toBytes.
		this.value = BasicConstraints.getInstance(sequence);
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

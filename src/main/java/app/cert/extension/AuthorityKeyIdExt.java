/*
 * Wraps a certificate's authority key identifier. The constructor fixes the OID and decodes the
 * sequence, toBytes DER-encodes that decoded value again, and criticality lives in the inherited
 * field that the setter writes and the getter reads.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;

/**
 * The authority key identifier of a certificate, as CertificateParser2 reads it.
 */
public class AuthorityKeyIdExt extends Extension {
	private final AuthorityKeyIdentifier value;

	public AuthorityKeyIdExt(ASN1Sequence sequence) {
		this.oid = org.bouncycastle.asn1.x509.Extension.authorityKeyIdentifier.getId();
		// Decoding happens here, so a sequence that is not an authority key identifier fails at
		// construction.
		this.value = AuthorityKeyIdentifier.getInstance(sequence);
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

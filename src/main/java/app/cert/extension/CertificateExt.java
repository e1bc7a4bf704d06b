/*
 * Produces a subject key identifier extension value, either by deriving it from a KeyObject's
 * public key or by holding an identifier parsed from an octet string. toBytes converts the key to
 * SubjectPublicKeyInfo with PkiUtil, has Bouncy Castle's BcX509ExtensionUtils compute the
 * identifier, and DER-encodes the result. The two constructors fill different fields: toBytes
 * reads only certificate, and getEncodedExtension reads only parsedExtension.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.bc.BcX509ExtensionUtils;

import crypto.api.KeyObject;

/**
 * Wraps a KeyObject and encodes data derived from it, or holds an encoding parsed from an octet string.
 */
public class CertificateExt extends Extension {

	private KeyObject certificate = null;
	private SubjectKeyIdentifier parsedExtension = null;

	public CertificateExt(KeyObject certificate) {
		this.certificate = certificate;
		this.oid = org.bouncycastle.asn1.x509.Extension.subjectKeyIdentifier.getId();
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
		byte[] ret = null;

		SubjectPublicKeyInfo info = null;
		try {
			info = PkiUtil.toSubjectPublicKeyInfo(certificate);
		} catch (PKIException e) {
			throw e;
		}

		SubjectKeyIdentifier keyIdentifier = new BcX509ExtensionUtils().createSubjectKeyIdentifier(info);

		ret = PkiUtil.encodeDerObject(keyIdentifier);

		return ret;
	}

	/**
	 * Returns null unless the object was built from an octet string.
	 */
	public byte[] getEncodedExtension() {
		byte[] ret = null;

		if (parsedExtension != null) {
			// Returns the raw identifier octets, not a DER encoding of them.
			ret = parsedExtension.getKeyIdentifier();
		}

		return ret;
	}

	public KeyObject getCertificate() {
		return certificate;
	}

	public CertificateExt(ASN1OctetString octetString) {
		this.oid = org.bouncycastle.asn1.x509.Extension.subjectKeyIdentifier.getId();
		// getOctets() is used as the identifier itself, with no further ASN.1 parsing of its
		// contents.
		parsedExtension = new SubjectKeyIdentifier(octetString.getOctets());
	}
}

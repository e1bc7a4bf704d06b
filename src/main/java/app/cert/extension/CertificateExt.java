package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.d_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.r1_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.s1_2;

import crypto.api.KeyObject;

/**
 * Wraps a KeyObject and encodes data derived from it, or holds an encoding parsed from an l0_2.
 */
public class CertificateExt extends Extension {

	private KeyObject certificate = null;
	private r1_2 parsedExtension = null;

	public CertificateExt(KeyObject certificate) {
		this.certificate = certificate;
		this.oid = g2_2.t.f();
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

		s1_2 info = null;
		try {
			// Recomputed from the certificate on every call; a failure is passed on unchanged.
			info = d_2.z(certificate);
		} catch (PKIException e) {
			throw e;
		}

		r1_2 tmp = new r1_2(info);
		l0_2 content = new l0_2(tmp.c());

		ret = content.g();

		return ret;
	}

	/**
	 * Returns null unless the object was built from an l0_2.
	 */
	public byte[] getEncodedExtension() {
		byte[] ret = null;

		if (parsedExtension != null) {
			ret = parsedExtension.f();
		}

		return ret;
	}

	public KeyObject getCertificate() {
		return certificate;
	}

	public CertificateExt(l0_2 octetString) {
		parsedExtension = new r1_2(octetString.g());
	}
}

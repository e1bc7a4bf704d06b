/*
 * Decodes a signed structure of three parts: an AttributeCertificateInfo body, a signature
 * algorithm and the signature value. It re-encodes them as a SEQUENCE in the same order and checks
 * the signature through a PkiDevice. verifySignature maps the algorithm identifier to a mechanism
 * name, DER-encodes the parsed body again to get the signed bytes, and lets the device verify them
 * against the stored signature.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.DerEncodable;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;

import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import java.math.BigInteger;

public class X509Certificate3 implements DerEncodable {
	public AttributeCertificateInfo tbsCertificate;
	public AlgorithmIdentifier signatureAlgorithm;
	public Asn1OctetString2 signature;

	public X509Certificate3(byte[] encoded) throws PKIException {
		// Each cast expects exactly this decoded shape; a different structure raises
		// ClassCastException rather than PKIException.
		Asn1Sequence seq = (Asn1Sequence) PkiUtil.readDerObject(encoded);
		this.tbsCertificate = new AttributeCertificateInfo((Asn1Sequence) seq.getObjectAt(0));
		this.signatureAlgorithm = new AlgorithmIdentifier((Asn1Sequence) seq.getObjectAt(1));
		this.signature = ((Asn1OctetString2) seq.getObjectAt(2));
	}

	@Override
	public Asn1Object toAsn1Object() {
		Asn1Vector v = new Asn1VectorImpl();
		v.add(this.tbsCertificate);
		v.add(this.signatureAlgorithm);
		v.add(this.signature);

		return new Asn1Sequence(v);
	}

	public AttributeCertificateInfo getTbsCertificate() {
		return this.tbsCertificate;
	}

	public BigInteger getSerialNumber() {
		return this.tbsCertificate.getSerialNumber().getValue();
	}

	public byte[] getSignatureBytes() {
		return this.signature.getBytes();
	}

	public AlgorithmIdentifier getSignatureAlgorithm() {
		return this.signatureAlgorithm;
	}

	public Asn1OctetString2 getSignature() {
		return this.signature;
	}

	public int getVersion() {
		return this.tbsCertificate.getVersion().getValue().intValue();
	}

	/**
	 * Returns the device's verdict, and an unrecognised algorithm fails with 8150 before any
	 * encoding. Only errors from the device call are wrapped as code 6; PkiUtil.getDerEncoded runs
	 * outside the try, so its errors are not wrapped.
	 */
	public boolean verifySignature(KeyObject key, PkiDevice device) throws PKIException {
		// Map the signature algorithm OID to a mechanism name
		ObjectIdentifier oid = this.signatureAlgorithm.getObjectId();
		Mechanism mechanism = null;
		// Both SHA-1 RSA identifiers map to one mechanism name, and each name is handed to the
		// device as plain text.
		if (oid.equals(PkcsObjectIds.md2WithRSAEncryption))
			mechanism = new Mechanism("MD2withRSAEncryption");
		else if (oid.equals(PkcsObjectIds.md5WithRSAEncryption))
			mechanism = new Mechanism("MD5withRSAEncryption");
		else if ((oid.equals(PkcsObjectIds.sha1WithRSAEncryption)) || (oid.equals(PkcsObjectIds.sha1WithRSA)))
			mechanism = new Mechanism("SHA1withRSAEncryption");
		else if (oid.equals(PkcsObjectIds.ecdsaWithSHA1))
			mechanism = new Mechanism("SHA1withECDSA");
		else if (oid.equals(PkcsObjectIds.dsaWithSHA1))
			mechanism = new Mechanism("SHA1withDSA");
		else if (oid.equals(PkcsObjectIds.sm3WithSM2Encryption)) {
			mechanism = new Mechanism("SM3withSM2Encryption");
		}
		else {
			throw new PKIException("8150", "Unsupported signature algorithm:" + oid.getId());
		}

		// The signed data is rebuilt from the parsed body rather than taken from the input bytes,
		// so verification depends on re-encoding reproducing the same DER.
		byte[] data = PkiUtil.getDerEncoded(this.tbsCertificate.toAsn1Object());
		try {
			return device.verifyDetached(mechanism, key, data,
					this.signature.getBytes());
		}
		catch (Exception e) {
			throw new PKIException("6", "Verify signature failed operation", e);
		}
	}
}

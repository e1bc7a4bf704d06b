/*
 * Assembles a signed X.509-style certificate. Setters validate each input, push its ASN.1 form
 * into a TbsCertificateBuilder and keep plain copies for later checks, while the extension adders
 * collect entries into a map plus an ordered OID list. build confirms that every required field is
 * present, then signTbs attaches the collected extensions, generates and DER-encodes the
 * to-be-signed structure and has the given device produce the signature bytes. encodeCertificate
 * then wraps the TBS part, the algorithm identifier and the signature in one DER SEQUENCE. All
 * setters and adders must run before build, because the TBS structure is only generated inside it.
 */
package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.AsnNull;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.Asn1Time;
import cn.com.talvevo.ida.util.pki.asn1.x509.Extension;
import cn.com.talvevo.ida.util.pki.asn1.x509.Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo2;
import cn.com.talvevo.ida.util.pki.asn1.x509.TbsCertificate;
import cn.com.talvevo.ida.util.pki.asn1.x509.TbsCertificateBuilder;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;

import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import app.cert.extension.Extension2;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;
import security.sigalg.SignatureAlgorithms;

public class CertificateBuilder {
	/**
	 * Mechanism handed to the device when signing; it is set only by setSignatureAlgorithm, and
	 * before algorithmId, so a non-null algorithmId implies this is non-null too.
	 */
	private Mechanism signatureAlgorithm = null;

	private String label = null;

	private TbsCertificateBuilder tbsBuilder = null;

	/**
	 * The same identifier is written into the TBS signature field and, by encodeCertificate, after
	 * the TBS part; its parameters are always an explicit ASN.1 NULL.
	 */
	private AlgorithmIdentifier algorithmId = null;

	/**
	 * The subject and issuer strings are kept only so build can reject a missing or blank name;
	 * the encoded names live in tbsBuilder.
	 */
	private String subject = null;

	private String issuer = null;

	/**
	 * serialNumber, validFrom, validTo and publicKey are likewise kept for build's presence
	 * checks, while their encoded forms go into tbsBuilder.
	 */
	private BigInteger serialNumber = null;

	private Date validFrom = null;

	private Date validTo = null;

	private KeyObject publicKey = null;

	private Asn1OctetString2 signatureValue = null;

	/**
	 * Produced by signTbs and read by encodeCertificate, so it stays null until build runs.
	 */
	private TbsCertificate tbsCertificate = null;
	/**
	 * Extensions keyed by OID; adding an OID already present replaces its entry here, while
	 * extensionOids receives that OID a second time.
	 */
	private Hashtable extensions = null;

	/**
	 * Applied to names parsed from strings, so it must be set before setIssuerName or
	 * setSubjectName to affect them.
	 */
	private HashMap attributeMap = null;

	/**
	 * Insertion order of the extension OIDs, passed together with the map to Extensions.
	 */
	private Vector extensionOids = new Vector();

	public CertificateBuilder() {
		this.tbsBuilder = new TbsCertificateBuilder();
		this.extensions = new Hashtable();
	}

	/**
	 * Builds the outer SEQUENCE of TBS certificate, algorithm identifier and signature value and
	 * DER-encodes it, turning any encoding failure into code 8158; signTbs must have run first or
	 * the TBS and signature slots are null.
	 */
	private byte[] encodeCertificate() throws PKIException {
		Asn1Vector vector = new Asn1VectorImpl();
		vector.add(this.tbsCertificate);
		vector.add(this.algorithmId);
		vector.add(this.signatureValue);
		Asn1Object obj = new Asn1Sequence(vector);
		try {
			return PkiUtil.derEncode(obj.toAsn1Object());
		} catch (Exception e) {
			throw new PKIException("8158", "Certificate to byte[] failed", e);
		}
	}

	/**
	 * Attaches the extensions only when at least one was added, generates the TBS structure and
	 * DER-encodes it (8159 on failure), then passes those bytes with signatureAlgorithm and the
	 * caller's key to device.decryptData; the returned bytes become the signature value, and a
	 * device failure becomes code 5.
	 */
	private void signTbs(KeyObject key, PkiDevice device) throws PKIException {
		if (this.extensions.size() > 0) {
			this.tbsBuilder.setExtensions(new Extensions(this.extensionOids,
					this.extensions));
		}
		this.tbsCertificate = this.tbsBuilder.generateTbsCertificate();
		byte[] tbsCertEncoding = null;
		try {
			tbsCertEncoding = PkiUtil.derEncode(this.tbsCertificate.toAsn1Object());
		} catch (Exception e) {
			throw new PKIException("8159",
					"TBS certificate to byte [] array failed", e);
		}
		byte[] sign = null;
		try {
			sign = device.decryptData(this.signatureAlgorithm, key,
					tbsCertEncoding);
		} catch (Exception e) {
			throw new PKIException("5", "signature operation failed", e);
		}
		this.signatureValue = new Asn1OctetString2(sign);
	}

	/**
	 * The argument is cast to HashMap, so passing any other Map implementation throws
	 * ClassCastException.
	 */
	public void setAttributeMap(Map attributeMap) {
		this.attributeMap = ((HashMap) attributeMap);
	}

	/**
	 * Wraps the already-encoded extension value in an OCTET STRING as the extension's value; an
	 * unparsable OID string fails inside ObjectIdentifier.
	 */
	public void addExtension(String oid, boolean critical, byte[] value)
			throws PKIException {
		ObjectIdentifier extnId = new ObjectIdentifier(oid);
		Asn1OctetString extnValue = new Asn1OctetString(value);
		this.extensions.put(extnId, new Extension(critical, extnValue));
		this.extensionOids.add(extnId);
	}

	/**
	 * Works like addExtension but takes the OID, criticality and encoded value from an Extension2;
	 * an encoding failure is rethrown as 8160.
	 */
	public void addExtensionEntry(Extension2 extension) throws PKIException {
		ObjectIdentifier extenId = new ObjectIdentifier(extension.getOid());
		boolean critical = extension.isCritical();
		byte[] value = null;
		try {
			value = extension.toBytes();
		} catch (PKIException e) {
			throw new PKIException("8160", "extended domain encoding error", e);
		}
		Asn1OctetString extenValue = new Asn1OctetString(value);

		this.extensions.put(extenId, new Extension(critical, extenValue));
		this.extensionOids.add(extenId);
	}

	/**
	 * key and device produce the signature, while setPublicKey supplies the subject's key.
	 * Required fields are checked in a fixed order (issuer, subject, public key, algorithm,
	 * serial, notBefore, notAfter), and the first missing one decides the error code. Collected
	 * extensions persist, so a second build call signs them again.
	 */
	public byte[] build(KeyObject key, PkiDevice device) throws PKIException {
		if ((this.issuer == null) || (this.issuer.trim().length() == 0)) {
			throw new PKIException("8153", "The issuer can not be empty");
		}
		if ((this.subject == null) || (this.subject.trim().length() == 0)) {
			throw new PKIException("8151",
					"The certificate subject can not be empty");
		}
		if (this.publicKey == null) {
			throw new PKIException("8157",
					"Certificate public key can not be empty");
		}
		if (this.algorithmId == null) {
			throw new PKIException("8154",
					"The signature algorithm can not be empty");
		}
		if (this.serialNumber == null) {
			throw new PKIException("8152",
					"The certificate serial number can not be empty");
		}
		if (this.validFrom == null) {
			throw new PKIException("8156",
					"The certificate expiration time can not be empty");
		}
		if (this.validTo == null) {
			throw new PKIException("8155",
					"The certificate expiration time can not be empty");
		}
		signTbs(key, device);
		return encodeCertificate();
	}

	/**
	 * Copies every extension of exts in the order of its oids() enumeration; null adds nothing.
	 */
	public void copyExtensions(Extensions exts) throws PKIException {
		if (exts == null) {
			return;
		}
		Enumeration elements = exts.oids();
		while (elements.hasMoreElements()) {
			ObjectIdentifier oid = (ObjectIdentifier) elements.nextElement();
			Extension ext = exts.getExtension(oid);
			this.extensions.put(oid, ext);
			this.extensionOids.add(oid);
		}
	}

	/**
	 * Each element must be an Extension2 or the cast throws; if element k fails to encode, the
	 * elements before it stay added.
	 */
	public void addExtensions(Vector extensions2s) throws PKIException {
		int len = extensions2s.size();
		for (int k = 0; k < len; k++) {
			Extension2 extension2 = (Extension2) extensions2s.get(k);
			ObjectIdentifier extenId = new ObjectIdentifier(extension2.getOid());
			boolean critical = extension2.isCritical();
			byte[] value = null;
			try {
				value = extension2.toBytes();
			} catch (PKIException e) {
				throw new PKIException("8160",
						"extended domain encoding error", e);
			}
			Asn1OctetString extenValue = new Asn1OctetString(value);

			this.extensions.put(extenId, new Extension(critical, extenValue));
			this.extensionOids.add(extenId);
		}
	}

	/**
	 * Rejects null and any name whose string form is blank (8153); the attribute map is not
	 * applied to a name passed in this form.
	 */
	public void setIssuer(X500Name2 issuer) throws PKIException {
		if (issuer == null) {
			throw new PKIException("8153", "The issuer can not be empty");
		}
		this.issuer = issuer.toString();
		if (this.issuer.trim().length() == 0) {
			throw new PKIException("8153", "The issuer can not be empty");
		}
		this.tbsBuilder.setIssuer(issuer);
	}

	/**
	 * Keeps dn verbatim for build's check and parses it into an X500Name2, applying the attribute
	 * map only if one was set earlier.
	 */
	public void setIssuerName(String dn) throws PKIException {
		if ((dn == null) || (dn.trim().length() == 0)) {
			throw new PKIException("8153", "The issuer can not be empty");
		}
		this.issuer = dn;
		X500Name2 name = new X500Name2(dn);
		if (this.attributeMap != null) {
			name.setAttributeMap(this.attributeMap);
		}
		this.tbsBuilder.setIssuer(name);
	}

	/**
	 * A null ID leaves the issuer unique ID unset instead of failing.
	 */
	public void setIssuerUniqueId(byte[] uniqueId) {
		if (uniqueId != null) {
			this.tbsBuilder.setIssuerUniqueId(new Asn1OctetString2(uniqueId));
		}
	}

	/**
	 * The date is encoded through Asn1Time and is not compared with notBefore.
	 */
	public void setNotAfter(Date date) throws PKIException {
		if (date == null) {
			throw new PKIException("8155",
					"The certificate expiration time can not be empty");
		}
		this.validTo = date;
		this.tbsBuilder.setEndDate(new Asn1Time(date));
	}

	public void setNotBefore(Date date) throws PKIException {
		if (date == null) {
			throw new PKIException("8156",
					"The certificate expiration time can not be empty");
		}
		this.validFrom = date;
		this.tbsBuilder.setStartDate(new Asn1Time(date));
	}

	public void setPublicKey(KeyObject key) throws PKIException {
		if (key == null) {
			throw new PKIException("8157",
					"Certificate public key can not be empty");
		}
		this.publicKey = key;
		SubjectPublicKeyInfo2 publicKeyInfo = null;
		try {
			publicKeyInfo = PkiUtil.toSubjectPublicKeyInfo(key);
		} catch (Exception e) {
			throw new PKIException("8134",
					"Public key conversion to subject public key message failed",
					e);
		}
		this.tbsBuilder.setSubjectPublicKeyInfo(publicKeyInfo);
	}

	/**
	 * Parses the text in base 16, so "0A1F" gives 2591; a leading minus is accepted, and malformed
	 * or empty text throws NumberFormatException from BigInteger rather than PKIException.
	 */
	public void setSerialNumber(String hex) throws PKIException {
		if (hex == null) {
			throw new PKIException("8152",
					"The certificate serial number can not be empty");
		}
		this.serialNumber = new BigInteger(hex, 16);
		this.tbsBuilder.setSerialNumber(new Asn1Integer(this.serialNumber));
	}

	public void setSerialNumber(BigInteger serialNumber) throws PKIException {
		if (serialNumber == null) {
			throw new PKIException("8152",
					"The certificate serial number can not be empty");
		}
		this.serialNumber = serialNumber;
		this.tbsBuilder.setSerialNumber(new Asn1Integer(serialNumber));
	}

	/**
	 * RSA names must match exactly, while ECDSA, DSA and SM2 names are matched by suffix; any
	 * other name fails with 8150 before any state changes.
	 */
	public void setSignatureAlgorithm(String algorithmName) throws PKIException {
		if (algorithmName == null) {
			throw new PKIException("8154",
					"The signature algorithm can not be empty");
		}
		if (algorithmName.equals("MD2withRSAEncryption")) {
			this.signatureAlgorithm = new Mechanism("MD2withRSAEncryption");
		} else if (algorithmName.equals("MD5withRSAEncryption")) {
			this.signatureAlgorithm = new Mechanism("MD5withRSAEncryption");
		} else if (algorithmName.equals("SHA1withRSAEncryption")) {
			this.signatureAlgorithm = new Mechanism("SHA1withRSAEncryption");
		} else if (algorithmName.endsWith("SHA1withECDSA")) {
			this.signatureAlgorithm = new Mechanism("SHA1withECDSA");
		} else if (algorithmName.endsWith("SHA1withDSA")) {
			this.signatureAlgorithm = new Mechanism("SHA1withDSA");
		} else if (algorithmName.equals("SHA224withRSAEncryption")) {
			this.signatureAlgorithm = new Mechanism("SHA224withRSAEncryption");
		} else if (algorithmName.equals("SHA256withRSAEncryption")) {
			this.signatureAlgorithm = new Mechanism("SHA256withRSAEncryption");
		} else if (algorithmName.equals("SHA384withRSAEncryption")) {
			this.signatureAlgorithm = new Mechanism("SHA384withRSAEncryption");
		} else if (algorithmName.equals("SHA512withRSAEncryption")) {
			this.signatureAlgorithm = new Mechanism("SHA512withRSAEncryption");
		} else if (algorithmName.endsWith("SHA224withECDSA")) {
			this.signatureAlgorithm = new Mechanism("SHA224withECDSA");
		} else if (algorithmName.endsWith("SHA256withECDSA")) {
			this.signatureAlgorithm = new Mechanism("SHA256withECDSA");
		} else if (algorithmName.endsWith("SHA384withECDSA")) {
			this.signatureAlgorithm = new Mechanism("SHA384withECDSA");
		} else if (algorithmName.endsWith("SHA512withECDSA")) {
			this.signatureAlgorithm = new Mechanism("SHA512withECDSA");
		} else if (algorithmName.endsWith("SM3withSM2Encryption")) {
			this.signatureAlgorithm = new Mechanism("SM3withSM2Encryption");
		} else {
			throw new PKIException("8150", "Unsupported signature algorithm: "
					+ algorithmName);
		}
		// Names ending in the SM2 suffix use a fixed OID; other names are looked up in
		// SignatureAlgorithms.OID_BY_NAME by the full string passed in, not by the mechanism name
		// chosen above.
		ObjectIdentifier oid = algorithmName.endsWith("SM3withSM2Encryption") ? new ObjectIdentifier(
				"1.2.156.10197.1.501") : SignatureAlgorithms.OID_BY_NAME
				.get(algorithmName);
		this.algorithmId = new AlgorithmIdentifier(oid, new AsnNull());
		this.tbsBuilder.setSignature(this.algorithmId);
	}

	public void setSubject(X500Name2 subject) throws PKIException {
		if (subject == null) {
			throw new PKIException("8151",
					"The certificate subject can not be empty");
		}
		this.subject = subject.toString();
		if (this.subject.trim().length() == 0) {
			throw new PKIException("8151",
					"The certificate subject can not be empty");
		}
		this.tbsBuilder.setSubject(subject);
	}

	/**
	 * Subject counterpart of setIssuerName, with error code 8151; the attribute map must likewise
	 * be set first.
	 */
	public void setSubjectName(String dn) throws PKIException {
		if ((dn == null) || (dn.trim().length() == 0)) {
			throw new PKIException("8151",
					"The certificate subject can not be empty");
		}
		this.subject = dn;
		X500Name2 name = new X500Name2(dn);
		if (this.attributeMap != null) {
			name.setAttributeMap(this.attributeMap);
		}
		this.tbsBuilder.setSubject(name);
	}

	/**
	 * A null ID leaves the subject unique ID unset.
	 */
	public void setSubjectUniqueId(byte[] uniqueId) {
		if (uniqueId != null)
			this.tbsBuilder.setSubjectUniqueId(new Asn1OctetString2(uniqueId));
	}
}

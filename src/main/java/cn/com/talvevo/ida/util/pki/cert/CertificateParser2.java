/*
 * Parses an X.509 certificate, given as DER, bare Base64 or PEM bytes, as a stream, or as an
 * already parsed Bouncy Castle Certificate, and exposes its fields and extensions. Byte and stream
 * input go through normalizeCertificateBytes and then parseCertificate, which fill the one
 * certificate field that every getter reads. Most extension getters follow one path:
 * getExtensionBytes pulls the raw extnValue octets, and parseAsn1Object or decodeExtensionValue
 * turns them into an ASN.1 object. The getter then wraps that object in an extension class and
 * copies the critical flag through isExtensionCritical. verifySignature maps the signature
 * algorithm OID to a mechanism name and passes the re-encoded TBS bytes and the signature to a
 * PkiDevice.
 */
package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.ida.util.pki.encoders.Hex2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import app.cert.extension.AltNameExt;
import app.cert.extension.AlternativeNameExtension;
import app.cert.extension.AuthorityInformationAccess;
import app.cert.extension.AuthorityKeyIdExt;
import app.cert.extension.BasicConstraintsExt;
import app.cert.extension.CertificateExt;
import app.cert.extension.CertificatePoliciesExt;
import app.cert.extension.CustomExt;
import app.cert.extension.ExtendedDomainExtension;
import app.cert.extension.ExtensionListExt;
import app.cert.extension.IntRangeExtension;
import app.cert.extension.KeyUsage;
import app.cert.extension.NameConstraints;
import app.cert.extension.NameExtension;
import app.cert.extension.NameValueExtension;
import app.cert.extension.PrivateKeyUsagePeriod;
import app.cert.extension.StringExtension;
import app.cert.extension.StringListExtension;
import app.cert.extension.TextExtension;
import app.cert.extension.TextValueExt;
import app.cert.extension.ValueExtension;

import oids.ExtensionObjectIds;

import security.sigalg.SignatureAlgorithms;

/**
 * After construction the only state that changes is three lazily filled string caches, each
 * computed on first call from the certificate field.
 */
public class CertificateParser2 {
	// Matches 18-digit and 15-digit identity card numbers.
	private static final String ID_NUMBER_PATTERN = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
	/**
	 * Cache for getSubjectDn; null until first requested.
	 */
	private String subjectDn;
	/**
	 * Cache for getSerialNumberHex; null until first requested.
	 */
	private String serialNumberHex;
	private final String beginMarker = "-----BEGIN CERTIFICATE-----";
	private final String endMarker = "-----END CERTIFICATE-----";
	/**
	 * Set once by a constructor and read by every getter; all getters assume it is non-null.
	 */
	private Certificate certificate = null;
	/**
	 * Cache for getIssuerDnString; null until first requested.
	 */
	private String issuerDn = null;

	/**
	 * Normalizes first so that PEM or Base64 text becomes DER before ASN.1 parsing; failures from
	 * either step surface as PKIException code 8161.
	 */
	public CertificateParser2(byte[] bt) throws PKIException {
		this.parseCertificate(this.normalizeCertificateBytes(bt));
	}

	/**
	 * Returns null when the extension is absent; otherwise it picks a type label from the tag
	 * byte, stores it in nameHolder as a second result, and returns the value. An empty octet
	 * array makes bytes[0] throw, which getCustomExtension wraps.
	 */
	private ASN1Primitive decodeExtensionValue(ASN1ObjectIdentifier oid,
			ExtensionNameHolder nameHolder) throws Exception {
		byte[] bytes = getExtensionBytes(oid);
		if (bytes == null) {
			return null;
		}
		ASN1Primitive asn1Object;
		// The first byte is the ASN.1 tag of the extension value.
		switch (bytes[0]) {
		// Universal tags 1, 2, 12, 19 and 22 are decoded into real ASN.1 objects; only these five
		// tags are parsed here.
		case (byte) 1:
			nameHolder.setName("Boolean");
			asn1Object = parseAsn1Object(bytes);
			break;
		case (byte) 2:
			nameHolder.setName("Integer");
			asn1Object = parseAsn1Object(bytes);
			break;
		case (byte) 12:
			nameHolder.setName("UTF-8 String");
			asn1Object = parseAsn1Object(bytes);
			break;
		case (byte) 19:
			nameHolder.setName("Printable String");
			asn1Object = parseAsn1Object(bytes);
			break;
		case (byte) 22:
			nameHolder.setName("IA5 String");
			asn1Object = parseAsn1Object(bytes);
			break;
		// Any other tag, including a SEQUENCE (0x30) or a context tag, is not parsed; the complete
		// encoding, with tag and length, is wrapped as octets.
		default:
			nameHolder.setName("User Defined");
			asn1Object = new DEROctetString(bytes);
			break;
		}
		return asn1Object;
	}

	/**
	 * Reads exactly one ASN.1 object, so bytes after the first complete object are ignored.
	 */
	private void parseCertificate(byte[] bytes) throws PKIException {
		try {
			ASN1InputStream aSNInputStream = new ASN1InputStream(
					new ByteArrayInputStream(bytes));
			// A top-level object that is not a SEQUENCE fails the cast and is reported as code
			// 8161 with the cause kept.
			this.certificate = Certificate.getInstance(
					(ASN1Sequence) aSNInputStream.readObject());
			aSNInputStream.close();
			return;
		} catch (Exception e) {
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate",
					e);
		} catch (Throwable e) {
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate");
		}
	}

	/**
	 * Unlike getExtensionBytes, this throws when the extension list or the extension is missing.
	 * Callers only reach it after a non-null lookup of the same OID, so the lookup there succeeds.
	 */
	private boolean isExtensionCritical(ASN1ObjectIdentifier oid) throws Exception {
		Extensions extensions = this.certificate.getTBSCertificate().getExtensions();
		if (extensions == null) {
			throw new PKIException(
					"8161",
					"Initialization certificate failed while parsing certificate, no extensions.");
		}
		Extension extension = extensions.getExtension(oid);
		if (extension != null) {
			return extension.isCritical();
		}
		throw new PKIException(
				"8161",
				"Initialization certificate failed while parsing certificate, no such extension.");
	}

	// Accepts DER, bare Base64 or PEM input and returns the DER bytes.
	private byte[] normalizeCertificateBytes(byte[] bytes) throws PKIException {
		try {
			// 27 is the byte length of the BEGIN marker. Input shorter than 27 bytes makes
			// arraycopy throw, which ends up as PKIException 8161, even if the input would be
			// valid DER.
			byte[] header = new byte[27];
			System.arraycopy(bytes, 0, header, 0, 27);
			// The Base64 test runs before the PEM test, so line-broken Base64 without markers is
			// stripped of line breaks and decoded here.
			if (PkiUtil.isBase64(bytes)) {
				return Base64.decode(PkiUtil.stripLineBreaks(bytes));
			}
			if (Arrays.equals(header, "-----BEGIN CERTIFICATE-----".getBytes())) {
				// Splitting on the BEGIN marker and keeping the last part means that for PEM
				// holding several certificates only the last one is decoded. Anything after the
				// first END marker that follows it is dropped.
				String[] parts = new String(bytes)
						.trim()
						.split(
								"-----BEGIN CERTIFICATE-----");
				bytes = parts[parts.length - 1]
						.split("-----END CERTIFICATE-----")[0].getBytes();
				bytes = PkiUtil.stripLineBreaks(bytes);
				return Base64.decode(bytes);
			}
			// Input that is neither Base64 nor PEM is returned unchanged and treated as DER.
			return bytes;
		} catch (Exception e) {
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate",
					e);
		} catch (Throwable e) {
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate");
		}
	}

	/**
	 * Null input yields null, so callers can pass a missing extension straight through. The stream
	 * is closed in finally whether or not reading throws.
	 */
	private ASN1Primitive parseAsn1Object(byte[] bytes) throws IOException {
		if (bytes == null)
			return null;
		ASN1InputStream ais = new ASN1InputStream(new ByteArrayInputStream(bytes));
		try {
			return ais.readObject();
		} catch (IOException e) {
			throw e;
		} finally {
			ais.close();
		}
	}

	/**
	 * Returns the contents of the extnValue OCTET STRING, which is the DER encoding of the
	 * extension's own value. Null means no extensions at all, or none with this OID.
	 */
	private byte[] getExtensionBytes(ASN1ObjectIdentifier oid) {
		Extensions extensions = this.certificate.getTBSCertificate().getExtensions();
		if (extensions == null) {
			return null;
		}
		Extension extension = extensions.getExtension(oid);
		if (extension == null) {
			return null;
		}
		return extension.getExtnValue().getOctets();
	}

	/**
	 * Null when the extension is absent; otherwise the first ASN.1 object in the extension value.
	 */
	private ASN1Primitive getExtensionObject(ASN1ObjectIdentifier oid)
			throws IOException {
		return parseAsn1Object(getExtensionBytes(oid));
	}

	/**
	 * No absence check is made here: a missing extension passes null to the PrivateKeyUsagePeriod
	 * constructor. Only the lookup and the cast are wrapped as code 8527; the constructor runs
	 * outside the try.
	 */
	public PrivateKeyUsagePeriod getPrivateKeyUsagePeriod() throws PKIException {
		ASN1Sequence parser;
		try {
			parser = (ASN1Sequence) getExtensionObject(Extension.privateKeyUsagePeriod);
		} catch (Exception e) {
			throw new PKIException("8527",
					"Constructor PrivateKeyUsagePeriod extension domain object failed",
					e);
		}
		return new PrivateKeyUsagePeriod(parser);
	}

	/**
	 * Conversion of SubjectPublicKeyInfo into a KeyObject is delegated to PkiUtil; any failure
	 * becomes code 5.
	 */
	public KeyObject getPublicKey() throws PKIException {
		SubjectPublicKeyInfo publicKeyInfo = this.certificate.getSubjectPublicKeyInfo();
		try {
			return PkiUtil.subjectInfoToKey(publicKeyInfo);
		} catch (Exception e) {
			throw new PKIException("5",
					"Subject public key information converted to public key failed",
					e);
		}
	}

	/**
	 * The oid text must be a dotted OID; a malformed string makes the ASN1ObjectIdentifier
	 * constructor throw, which is wrapped as code 8516 like any decode failure. The type label
	 * chosen by decodeExtensionValue is carried into the CustomExt.
	 */
	public CustomExt getCustomExtension(String oid) throws PKIException {
		ExtensionNameHolder extensionNameHolder = new ExtensionNameHolder();
		try {
			ASN1Primitive extensionValue = decodeExtensionValue(
					new ASN1ObjectIdentifier(oid), extensionNameHolder);
			if (extensionValue == null)
				return null;
			CustomExt extension = new CustomExt(extensionValue,
					extensionNameHolder.getName());
			extension.setCritical(isExtensionCritical(new ASN1ObjectIdentifier(oid)));
			return extension;
		} catch (Exception e) {
			throw new PKIException("8516",
					"Constructing a custom extension field The extended domain object failed",
					e);
		}
	}

	/**
	 * Returns the serial as a BigInteger, so no sign or padding is added; compare
	 * getSerialNumberHex.
	 */
	public BigInteger getSerialNumber() {
		return this.certificate.getSerialNumber().getValue();
	}

	/**
	 * Returns the bytes of the signature BIT STRING as stored in the certificate, without
	 * re-encoding.
	 */
	public byte[] getSignatureValue() {
		return this.certificate.getSignature().getBytes();
	}

	/**
	 * Looks up a readable name for the outer signature algorithm OID; an OID missing from the
	 * table falls back to its dotted form from getSignatureAlgorithmOid.
	 */
	public String getSignatureAlgorithmName() {
		ASN1ObjectIdentifier algorithmOid = this.certificate.getSignatureAlgorithm().getAlgorithm();
		Hashtable<ASN1ObjectIdentifier, String> hashtable = SignatureAlgorithms.NAME_BY_OID;
		return !hashtable.containsKey(algorithmOid) ? getSignatureAlgorithmOid()
				: hashtable.get(algorithmOid);
	}

	public String getSignatureAlgorithmOid() {
		return this.certificate.getSignatureAlgorithm().getAlgorithm().getId();
	}

	/**
	 * Computed once and then served from the cache field.
	 */
	public String getSerialNumberHex() {
		if (this.serialNumberHex == null) {
			// toByteArray gives two's-complement bytes, so a positive serial whose top bit is set
			// keeps a leading zero byte. For example, serial 128 gives bytes 00 80 and text
			// "0080", and serial 127 gives "7F".
			this.serialNumberHex = new String(Hex2.encodeHex(this.certificate
					.getSerialNumber().getValue().toByteArray())).toUpperCase();
		}
		return this.serialNumberHex;
	}

	/**
	 * Cached after the first call; the text is the X500Name string form, trimmed.
	 */
	public String getSubjectDn() {
		if (this.subjectDn == null) {
			this.subjectDn = this.certificate.getSubject().toString().trim();
		}
		return this.subjectDn;
	}

	/**
	 * Reads the subjectAlternativeName extension. It returns null when that extension is absent,
	 * and code 8525 when the value is not a SEQUENCE or cannot be wrapped.
	 */
	public AltNameExt getTopicReplacementNameExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.subjectAlternativeName;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			AltNameExt certificateExt = new AltNameExt(parser);
			certificateExt.setCritical(isExtensionCritical(oid));
			return certificateExt;
		} catch (Exception e) {
			throw new PKIException("8525",
					"Construct Topic Replacement Name Extension Field Object Failed",
					e);
		}
	}

	/**
	 * Reads the authorityInfoAccess extension into an AuthorityInformationAccess, returning null
	 * when absent. Failures are reported with code 8524.
	 */
	public AuthorityInformationAccess getCrlDistributionPointsExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.authorityInfoAccess;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			AuthorityInformationAccess certificateExt = new AuthorityInformationAccess(
					parser);
			certificateExt.setCritical(isExtensionCritical(oid));
			return certificateExt;
		} catch (Exception e) {
			throw new PKIException("8524",
					"Construct CRL distribution point extension domain object failed",
					e);
		}
	}

	/**
	 * The subjectKeyIdentifier value must decode to an OCTET STRING; any other type fails the cast
	 * and is reported as code 8517.
	 */
	public CertificateExt getSubjectKeyIdentifierExt() throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.subjectKeyIdentifier;
			ASN1OctetString octetString = (ASN1OctetString) getExtensionObject(oid);
			if (octetString == null) {
				return null;
			}
			CertificateExt certificateExt = new CertificateExt(octetString);
			certificateExt.setCritical(isExtensionCritical(oid));
			return certificateExt;
		} catch (Exception e) {
			throw new PKIException("8517",
					"Constructing the Subject Key Identifier The extended domain object failed",
					e);
		}
	}

	/**
	 * Null when the optional issuerUniqueID field is absent.
	 */
	public byte[] getIssuerUniqueId() {
		ASN1BitString uniqueId = this.certificate.getTBSCertificate().getIssuerUniqueId();
		return uniqueId != null ? uniqueId.getBytes() : null;
	}

	/**
	 * Re-encodes the parsed TBS structure through PkiUtil rather than returning the bytes as
	 * originally read; verifySignature signs over this result.
	 */
	public byte[] getTbsCertificateBytes() throws PKIException {
		TBSCertificate tbsCertificate = this.certificate.getTBSCertificate();
		try {
			return PkiUtil.encodeDerObject(tbsCertificate);
		} catch (Exception e) {
			throw new PKIException("8159",
					"TBS certificate to byte [] array failed", e);
		}
	}

	/**
	 * The extension value must decode to an ASN.1 string type; a non-string value fails the cast
	 * and is reported as code 8514.
	 */
	public TextValueExt getEnterpriseTaxNumberExt() throws PKIException {
		try {
			ASN1ObjectIdentifier oid = ExtensionObjectIds.TAX_NUMBER;
			ASN1String asn1NullValue = (ASN1String) getExtensionObject(oid);
			if (asn1NullValue == null) {
				return null;
			}
			TextValueExt tv = new TextValueExt(
					asn1NullValue);
			tv.setCritical(isExtensionCritical(oid));
			return tv;
		} catch (Exception e) {
			throw new PKIException("8514",
					"Constructing Enterprise Tax Extension Field object failed",
					e);
		}
	}

	/**
	 * Uses Bouncy Castle's version number, which is the encoded version field plus one, so a v3
	 * certificate gives 3.
	 */
	public int getVersion() {
		return this.certificate.getVersionNumber();
	}

	public X500Name getIssuerName() {
		return this.certificate.getIssuer();
	}

	public X500Name getSubjectName() {
		return this.certificate.getSubject();
	}

	/**
	 * Only the algorithm OIDs listed below are accepted; each maps to a fixed mechanism name
	 * understood by the PkiDevice. The result is whatever verifyDetached reports.
	 */
	public boolean verifySignature(KeyObject keyObject, PkiDevice pkiDevice)
			throws PKIException {
		Mechanism mechanism;
		ASN1ObjectIdentifier algorithmOid = this.certificate.getSignatureAlgorithm().getAlgorithm();
		// Both the PKCS and OIW OIDs for SHA-1 with RSA map to the same mechanism.
		if (algorithmOid.equals(PKCSObjectIdentifiers.md2WithRSAEncryption)) {
			mechanism = new Mechanism("MD2withRSAEncryption");
		} else if (algorithmOid.equals(PKCSObjectIdentifiers.md5WithRSAEncryption)) {
			mechanism = new Mechanism("MD5withRSAEncryption");
		} else if (algorithmOid.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption)
				|| algorithmOid.equals(OIWObjectIdentifiers.sha1WithRSA)) {
			mechanism = new Mechanism("SHA1withRSAEncryption");
		} else if (algorithmOid.equals(X9ObjectIdentifiers.ecdsa_with_SHA1)) {
			mechanism = new Mechanism("SHA1withECDSA");
		} else if (algorithmOid.equals(X9ObjectIdentifiers.id_dsa_with_sha1)) {
			mechanism = new Mechanism("SHA1withDSA");
		} else if (algorithmOid.equals(PKCSObjectIdentifiers.sha224WithRSAEncryption)) {
			mechanism = new Mechanism("SHA224withRSAEncryption");
		} else if (algorithmOid.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption)) {
			mechanism = new Mechanism("SHA256withRSAEncryption");
		} else if (algorithmOid.equals(PKCSObjectIdentifiers.sha384WithRSAEncryption)) {
			mechanism = new Mechanism("SHA384withRSAEncryption");
		} else if (algorithmOid.equals(PKCSObjectIdentifiers.sha512WithRSAEncryption)) {
			mechanism = new Mechanism("SHA512withRSAEncryption");
		} else if (algorithmOid.equals(X9ObjectIdentifiers.ecdsa_with_SHA224)) {
			mechanism = new Mechanism("SHA224withECDSA");
		} else if (algorithmOid.equals(X9ObjectIdentifiers.ecdsa_with_SHA256)) {
			mechanism = new Mechanism("SHA256withECDSA");
		} else if (algorithmOid.equals(X9ObjectIdentifiers.ecdsa_with_SHA384)) {
			mechanism = new Mechanism("SHA384withECDSA");
		} else if (algorithmOid.equals(X9ObjectIdentifiers.ecdsa_with_SHA512)) {
			mechanism = new Mechanism("SHA512withECDSA");
		} else if (algorithmOid.equals(GMObjectIdentifiers.sm2sign_with_sm3)) {
			mechanism = new Mechanism("SM3withSM2Encryption");
		} else {
			// Unknown algorithms are rejected with code 8150 before any bytes are encoded or the
			// device is called.
			throw new PKIException("8150",
					"Unsupported signature algorithm:" + algorithmOid.getId());
		}
		// Encoding failures here keep their own code 8159; only the device call below is wrapped
		// as code 6.
		byte[] tbsCertificateBytes = getTbsCertificateBytes();
		try {
			return pkiDevice.verifyDetached(mechanism, keyObject,
					tbsCertificateBytes, getSignatureValue());
		} catch (Exception e) {
			throw new PKIException("6", "Verify signature failed operation", e);
		}
	}

	/**
	 * Both bounds are inclusive: a date equal to notBefore or to notAfter counts as valid. A null
	 * date throws NullPointerException.
	 */
	public boolean isValidAt(Date date) throws PKIException {
		if (date.before(getNotBefore())) {
			return false;
		}
		return !date.after(getNotAfter());
	}

	/**
	 * Reads the authorityInfoAccess extension, the same OID and wrapper type as
	 * getCrlDistributionPointsExt, so both return equal content for the same certificate.
	 */
	public AuthorityInformationAccess getAuthorityKeyIdentifierExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.authorityInfoAccess;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			AuthorityInformationAccess certificateExt = new AuthorityInformationAccess(
					parser);
			certificateExt
					.setCritical(isExtensionCritical(oid));
			return certificateExt;
		} catch (Exception e) {
			throw new PKIException("8524",
					"Construct CRL distribution point extension domain object failed",
					e);
		}
	}

	/**
	 * Reads the authorityKeyIdentifier extension into an AuthorityKeyIdExt; failures use code
	 * 8517.
	 */
	public AuthorityKeyIdExt getCertificatePoliciesExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.authorityKeyIdentifier;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			AuthorityKeyIdExt certificateExt = new AuthorityKeyIdExt(
					parser);
			certificateExt.setCritical(isExtensionCritical(oid));
			return certificateExt;
		} catch (Exception e) {
			throw new PKIException(
					"8517",
					"Constructing the Subject Key Identifier The extended domain object failed",
					e);
		}
	}

	/**
	 * Null when basicConstraints is absent; a value that is not a SEQUENCE is reported as code
	 * 8519.
	 */
	public BasicConstraintsExt getBasicConstraintsExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.basicConstraints;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			BasicConstraintsExt boolExtension = new BasicConstraintsExt(
					parser);
			boolExtension.setCritical(isExtensionCritical(oid));
			return boolExtension;
		} catch (Exception e) {
			throw new PKIException("8519",
					"Constructing Basic Restrictions The extended domain object failed",
					e);
		}
	}

	/**
	 * Reads cRLDistributionPoints as a SEQUENCE and wraps it in an ExtensionListExt; failures use
	 * code 8524.
	 */
	public ExtensionListExt getDistributionPointsExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.cRLDistributionPoints;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			ExtensionListExt extensionListExt = new ExtensionListExt(
					parser);
			extensionListExt
					.setCritical(isExtensionCritical(oid));
			return extensionListExt;
		} catch (Exception e) {
			throw new PKIException("8524",
					"Construct CRL distribution point extension domain object failed",
					e);
		}
	}

	/**
	 * Returns the certificate field itself, so callers see and share the same object this parser
	 * reads.
	 */
	public Certificate getCertificateStructure() {
		return this.certificate;
	}

	/**
	 * Reads certificatePolicies as a SEQUENCE; failures use code 8518.
	 */
	public CertificatePoliciesExt getCertificatePoliciesListExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.certificatePolicies;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			CertificatePoliciesExt certificateExt = new CertificatePoliciesExt(
					parser);
			certificateExt.setCritical(isExtensionCritical(oid));
			return certificateExt;
		} catch (Exception e) {
			throw new PKIException("8518",
					"Constructing a certificate policy The extended domain object failed",
					e);
		}
	}

	/**
	 * Like getPrivateKeyUsagePeriod, there is no absence check, and the ExtendedDomainExtension
	 * constructor runs outside the try that maps errors to code 8528.
	 */
	public ExtendedDomainExtension getDocumentTypeListExt() throws PKIException {
		ASN1Sequence parser;
		try {
			parser = (ASN1Sequence) getExtensionObject(ExtensionObjectIds.DOCUMENT_TYPE_LIST);
		} catch (Exception e) {
			throw new PKIException("8528",
					"Constructor DocumentTypeList extension domain object failed",
					e);
		}
		return new ExtendedDomainExtension(parser);
	}

	/**
	 * Re-encodes the whole certificate through PkiUtil; failures become code 8162.
	 */
	public byte[] getEncoded() throws PKIException {
		try {
			return PkiUtil.encodeDerObject(this.certificate);
		} catch (Exception e) {
			throw new PKIException("8162",
					"Failed to get certificate encoding", e);
		}
	}

	/**
	 * Reads extendedKeyUsage as a SEQUENCE and wraps it as a StringListExtension; failures use
	 * code 8522.
	 */
	public StringListExtension getExtendedKeyUsageExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.extendedKeyUsage;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			StringListExtension stringExtensions = new StringListExtension(
					parser);
			stringExtensions
					.setCritical(isExtensionCritical(oid));
			return stringExtensions;
		} catch (Exception e) {
			throw new PKIException(
					"8522",
					"Constructing enhanced key usage extended domain object failed",
					e);
		}
	}

	/**
	 * The value must decode to an ASN.1 string type; failures use code 8512.
	 */
	public TextExtension getBusinessRegistrationNumberExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = ExtensionObjectIds.BUSINESS_REGISTRATION_NUMBER;
			ASN1String asn1NullValue = (ASN1String) getExtensionObject(oid);
			if (asn1NullValue == null) {
				return null;
			}
			TextExtension tv = new TextExtension(
					asn1NullValue);
			tv.setCritical(isExtensionCritical(oid));
			return tv;
		} catch (Exception e) {
			throw new PKIException(
					"8512",
					"Constructing Enterprise Business Registration Number The extended domain object failed",
					e);
		}
	}

	/**
	 * Tries three readings in order: the raw octets as identity-number text, then as ASN.1, and
	 * finally back to raw text if ASN.1 decoding throws.
	 */
	public NameExtension getPersonalIdentificationCodeExt()
			throws PKIException {
		try {
			String text;
			ASN1ObjectIdentifier oid = ExtensionObjectIds.PERSONAL_ID_CODE;
			// Raw octets are read here instead of through getExtensionObject so that plain text
			// stored without ASN.1 framing can still be matched.
			byte[] extensionBytes = getExtensionBytes(oid);
			if (extensionBytes != null) {
				// Converts with the platform default charset.
				text = new String(extensionBytes);
			} else {
				text = null;
			}
			// A match returns at once with the text alone; the other two NameExtension arguments
			// stay null.
			if (text != null && text.matches(ID_NUMBER_PATTERN)) {
				NameExtension nameExtension = new NameExtension(text,
						null, null);
				nameExtension.setCritical(isExtensionCritical(oid));
				return nameExtension;
			}
			// Records whether ASN.1 decoding threw, so that undecodable bytes can fall back to
			// text below.
			boolean decodeFailed = false;
			ASN1Primitive decodeExtensionValue = null;
			// With absent bytes this yields null and no exception, so the method ends by returning
			// null.
			try {
				decodeExtensionValue = parseAsn1Object(extensionBytes);
			} catch (IOException e) {
				decodeFailed = true;
			}
			if (decodeExtensionValue != null) {
				ASN1Sequence asn1Sequence;
				// A SEQUENCE is fetched and parsed again through getExtensionObject; any other
				// single primitive is wrapped in a one-element SEQUENCE, so NameExtension always
				// receives a sequence.
				if (decodeExtensionValue instanceof ASN1Sequence) {
					asn1Sequence = (ASN1Sequence) getExtensionObject(ExtensionObjectIds.PERSONAL_ID_CODE);
				} else {
					ASN1EncodableVector listVector = new ASN1EncodableVector();
					listVector.add(decodeExtensionValue);
					asn1Sequence = new DERSequence(listVector);
				}
				if (asn1Sequence == null) {
					return null;
				}
				NameExtension nameExtension2 = new NameExtension(asn1Sequence);
				nameExtension2
						.setCritical(isExtensionCritical(ExtensionObjectIds.PERSONAL_ID_CODE));
				return nameExtension2;
			}
			// Reached only when the bytes exist but are not valid ASN.1; the non-matching text is
			// then used as is. Exceptions other than IOException go to the outer catch as code
			// 8515.
			if (decodeFailed) {
				NameExtension nameExtensions = new NameExtension(text,
						null, null);
				nameExtensions
						.setCritical(isExtensionCritical(ExtensionObjectIds.PERSONAL_ID_CODE));
				return nameExtensions;
			}
			return null;
		} catch (Exception e) {
			throw new PKIException(
					"8515",
					"Constructing a personal identification code The extended domain object failed",
					e);
		}
	}

	/**
	 * The value must decode to an ASN.1 string type; failures use code 8511.
	 */
	public ValueExtension getSocialSecurityNumberExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = ExtensionObjectIds.SOCIAL_SECURITY_NUMBER;
			ASN1String asn1NullValue = (ASN1String) getExtensionObject(oid);
			if (asn1NullValue == null) {
				return null;
			}
			ValueExtension asn1Null = new ValueExtension(
					asn1NullValue);
			asn1Null.setCritical(isExtensionCritical(oid));
			return asn1Null;
		} catch (Exception e) {
			throw new PKIException(
					"8511",
					"Constructing Personal Social Security Number The extended domain object failed",
					e);
		}
	}

	/**
	 * Cached after the first call, in the same way as getSubjectDn.
	 */
	public String getIssuerDnString() {
		if (this.issuerDn == null) {
			this.issuerDn = this.certificate.getIssuer().toString().trim();
		}
		return this.issuerDn;
	}

	/**
	 * Reads issuerAlternativeName as a SEQUENCE; failures use code 8526.
	 */
	public AlternativeNameExtension getIssuerAlternativeNameExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.issuerAlternativeName;
			ASN1Sequence sequence = (ASN1Sequence) getExtensionObject(oid);
			if (sequence == null) {
				return null;
			}
			AlternativeNameExtension stringAltNameExtension = new AlternativeNameExtension(
					sequence);
			stringAltNameExtension
					.setCritical(isExtensionCritical(oid));
			return stringAltNameExtension;
		} catch (Exception e) {
			throw new PKIException(
					"8526",
					"Constructor issuer Alternate extension domain object failed",
					e);
		}
	}

	/**
	 * Null when the optional subjectUniqueID field is absent.
	 */
	public byte[] getSubjectUniqueId() {
		ASN1BitString uniqueId = this.certificate.getTBSCertificate().getSubjectUniqueId();
		return uniqueId != null ? uniqueId.getBytes() : null;
	}

	/**
	 * keyUsage must decode to a BIT STRING; other types fail the cast and are reported as code
	 * 8510.
	 */
	public KeyUsage getKeyUsageExt() throws PKIException {
		try {
			ASN1ObjectIdentifier oId = Extension.keyUsage;
			ASN1BitString keyUsageBits = (ASN1BitString) getExtensionObject(oId);
			if (keyUsageBits == null) {
				return null;
			}
			KeyUsage keyUsageExtension = new KeyUsage(
					keyUsageBits);
			keyUsageExtension.setCritical(isExtensionCritical(oId));
			return keyUsageExtension;
		} catch (Exception e) {
			throw new PKIException("8510",
					"Constructing key usage failed to extend domain object", e);
		}
	}

	/**
	 * Reads nameConstraints as a SEQUENCE; failures use code 8523.
	 */
	public NameConstraints getNameConstraintsExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier aSNObjectIdentifier = Extension.nameConstraints;
			ASN1Sequence sequence = (ASN1Sequence) getExtensionObject(aSNObjectIdentifier);
			if (sequence == null) {
				return null;
			}
			NameConstraints extNameConstraints = new NameConstraints(
					sequence);
			extNameConstraints
					.setCritical(isExtensionCritical(aSNObjectIdentifier));
			return extNameConstraints;
		} catch (Exception e) {
			throw new PKIException("8523",
					"Construct name limit The extended domain object failed", e);
		}
	}

	/**
	 * Converts the validity end time, whether UTCTime or GeneralizedTime, into a Date.
	 */
	public Date getNotAfter() {
		return this.certificate.getEndDate().getDate();
	}

	public Date getNotBefore() {
		return this.certificate.getStartDate().getDate();
	}

	/**
	 * The value must decode to an ASN.1 string type; failures use code 8513.
	 */
	public StringExtension getOrganizationCodeExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = ExtensionObjectIds.ORGANIZATION_CODE;
			ASN1String asn1NullValue = (ASN1String) getExtensionObject(oid);
			if (asn1NullValue == null) {
				return null;
			}
			StringExtension tv = new StringExtension(
					asn1NullValue);
			tv.setCritical(isExtensionCritical(oid));
			return tv;
		} catch (Exception e) {
			throw new PKIException("8513",
					"Constructing Enterprise Organization Code Extending domain object failed",
					e);
		}
	}

	/**
	 * Reads policyConstraints as a SEQUENCE into an IntRangeExtension; failures use code 8520.
	 */
	public IntRangeExtension getPolicyConstraintsExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.policyConstraints;
			ASN1Sequence sequence = (ASN1Sequence) getExtensionObject(oid);
			if (sequence == null) {
				return null;
			}
			IntRangeExtension booleansExtension = new IntRangeExtension(
					sequence);
			booleansExtension.setCritical(isExtensionCritical(oid));
			return booleansExtension;
		} catch (Exception e) {
			throw new PKIException("8520",
					"Constructing a policy to limit the expansion of a domain object failed",
					e);
		}
	}

	/**
	 * Reads policyMappings as a SEQUENCE into a NameValueExtension; failures use code 8521.
	 */
	public NameValueExtension getPolicyMappingsExt()
			throws PKIException {
		try {
			ASN1ObjectIdentifier oid = Extension.policyMappings;
			ASN1Sequence parser = (ASN1Sequence) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			NameValueExtension certificateExt = new NameValueExtension(
					parser);
			certificateExt.setCritical(isExtensionCritical(oid));
			return certificateExt;
		} catch (Exception e) {
			throw new PKIException("8521",
					"Constructing policy mapping failed to expand domain object",
					e);
		}
	}

	/**
	 * Reads the stream to its end in 4096-byte chunks and then parses the collected bytes the same
	 * way as the byte-array constructor. The stream is closed in every case, and close errors are
	 * ignored.
	 */
	public CertificateParser2(InputStream inputStream) throws PKIException {
		byte[] bytes = null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			bytes = out.toByteArray();
		} catch (IOException e) {
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate",
					e);
		} finally {
			try {
				inputStream.close();
			} catch (IOException ignored) {
			}
		}
		// Runs outside the try because both calls already throw PKIException with code 8161.
		parseCertificate(normalizeCertificateBytes(bytes));
	}

	/**
	 * Skips normalization and parsing; the given object is used directly, and later getters depend
	 * on it being non-null.
	 */
	public CertificateParser2(Certificate certificate) {
		this.certificate = certificate;
	}

	/**
	 * Lets decodeExtensionValue return a type label alongside the decoded value. The private
	 * constructor means only code in this class can create one.
	 */
	public class ExtensionNameHolder {
		private String name = null;

		private ExtensionNameHolder() {
		}

		public String getName() {
			return this.name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}

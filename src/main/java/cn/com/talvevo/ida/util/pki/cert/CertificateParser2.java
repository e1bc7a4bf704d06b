package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.AsnInputStream;
import cn.com.talvevo.ida.util.pki.asn1.DerSequence;
import cn.com.talvevo.ida.util.pki.asn1.NullValue;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.Extension;
import cn.com.talvevo.ida.util.pki.asn1.x509.Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo2;
import cn.com.talvevo.ida.util.pki.asn1.x509.TbsCertificate;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Certificate2;
import cn.com.talvevo.ida.util.pki.encoders.Base642;
import cn.com.talvevo.ida.util.pki.encoders.Hex2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import ecdsa.EcdsaAlgorithmIds;

import app.cert.extension.AltNameExt;
import app.cert.extension.AlternativeNameExtension;
import app.cert.extension.AuthorityInfoAccessExt;
import app.cert.extension.AuthorityInformationAccess;
import app.cert.extension.AuthorityKeyIdExt;
import app.cert.extension.BasicConstraintsExt;
import app.cert.extension.CertificateExt;
import app.cert.extension.CertificatePoliciesExt;
import app.cert.extension.CustomExt;
import app.cert.extension.ExtendedDomainExtension;
import app.cert.extension.ExtensionListExt;
import app.cert.extension.KeyUsage;
import app.cert.extension.NameConstraints;
import app.cert.extension.NameExtension;
import app.cert.extension.NameValueExtension;
import extension.OrganizationCodeExt;
import extension.PolicyConstraintsExt;
import app.cert.extension.PrivateKeyUsagePeriod;
import app.cert.extension.StringListExtension;
import app.cert.extension.TextExtension;
import app.cert.extension.TextValueExt;
import app.cert.extension.ValueExtension;

import oids.ExtensionObjectIds;

import security.sigalg.SignatureAlgorithms;

public class CertificateParser2 {
	// Matches 18-digit and 15-digit identity card numbers.
	private static final String ID_NUMBER_PATTERN = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
	private String subjectDn;
	private String serialNumberHex;
	private final String beginMarker = "-----BEGIN CERTIFICATE-----";
	private final String endMarker = "-----END CERTIFICATE-----";
	private X509Certificate2 certificate = null;
	private String issuerDn = null;

	public CertificateParser2(byte[] bt) throws PKIException {
		this.parseCertificate(this.normalizeCertificateBytes(bt));
	}

	private Asn1Object decodeExtensionValue(ObjectIdentifier oid,
			ExtensionNameHolder nameHolder) throws Exception {
		byte[] bytes = getExtensionBytes(oid);
		if (bytes == null) {
			return null;
		}
		Asn1Object asn1Object;
		// The first byte is the ASN.1 tag of the extension value.
		switch (bytes[0]) {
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
		default:
			nameHolder.setName("User Defined");
			asn1Object = new Asn1OctetString(bytes);
			break;
		}
		return asn1Object;
	}

	private void parseCertificate(byte[] bytes) throws PKIException {
		try {
			AsnInputStream aSNInputStream = new AsnInputStream(
					new ByteArrayInputStream(bytes));
			this.certificate = new X509Certificate2(
					(Asn1Parser) aSNInputStream.readObject());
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

	private boolean isExtensionCritical(ObjectIdentifier oid) throws Exception {
		Extensions extensions = this.certificate.getTbsCertificate().getExtensions();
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
			byte[] header = new byte[27];
			System.arraycopy(bytes, 0, header, 0, 27);
			if (PkiUtil.isBase64(bytes)) {
				return Base642.decode(PkiUtil.normalizeBase64(bytes));
			}
			if (Arrays.equals(header, "-----BEGIN CERTIFICATE-----".getBytes())) {
				String[] parts = new String(bytes)
						.trim()
						.split(
								"-----BEGIN CERTIFICATE-----");
				bytes = parts[parts.length - 1]
						.split("-----END CERTIFICATE-----")[0].getBytes();
				bytes = PkiUtil.normalizeBase64(bytes);
				return Base642.decode(bytes);
			}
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

	private Asn1Object parseAsn1Object(byte[] bytes) throws IOException {
		if (bytes == null)
			return null;
		AsnInputStream ais = new AsnInputStream(new ByteArrayInputStream(bytes));
		try {
			return ais.readObject();
		} catch (IOException e) {
			throw e;
		} finally {
			ais.close();
		}
	}

	private byte[] getExtensionBytes(ObjectIdentifier oid) {
		Extensions extensions = this.certificate.getTbsCertificate().getExtensions();
		if (extensions == null) {
			return null;
		}
		Extension extension = extensions.getExtension(oid);
		if (extension == null) {
			return null;
		}
		return extension.getValue().getOctets();
	}

	private Asn1Object getExtensionObject(ObjectIdentifier oid)
			throws IOException {
		return parseAsn1Object(getExtensionBytes(oid));
	}

	public PrivateKeyUsagePeriod getPrivateKeyUsagePeriod() throws PKIException {
		Asn1Parser parser;
		try {
			parser = (Asn1Parser) getExtensionObject(Extensions.PRIVATE_KEY_USAGE_PERIOD);
		} catch (Exception e) {
			throw new PKIException("8527",
					"Constructor PrivateKeyUsagePeriod extension domain object failed",
					e);
		}
		return new PrivateKeyUsagePeriod(parser);
	}

	public KeyObject getPublicKey() throws PKIException {
		SubjectPublicKeyInfo2 publicKeyInfo = this.certificate.getSubjectPublicKeyInfo();
		try {
			return PkiUtil.toPublicKey(publicKeyInfo);
		} catch (Exception e) {
			throw new PKIException("5",
					"Subject public key information converted to public key failed",
					e);
		}
	}

	public CustomExt getCustomExtension(String str) throws PKIException {
		ExtensionNameHolder extensionNameHolder = new ExtensionNameHolder();
		try {
			Asn1Object decodeExtensionValue = decodeExtensionValue(
					new ObjectIdentifier(str), extensionNameHolder);
			if (decodeExtensionValue == null)
				return null;
			CustomExt extension = new CustomExt(decodeExtensionValue,
					extensionNameHolder.getName());
			extension.setCritical(isExtensionCritical(new ObjectIdentifier(str)));
			return extension;
		} catch (Exception e) {
			throw new PKIException("8516",
					"Constructing a custom extension field The extended domain object failed",
					e);
		}
	}

	public BigInteger getSerialNumber() {
		return this.certificate.getSerialNumber().getValue();
	}

	public byte[] getSignatureValue() {
		return this.certificate.getSignature().getBytes();
	}

	public String getSignatureAlgorithmName() {
		ObjectIdentifier algorithmOid = this.certificate.getSignatureAlgorithm().getObjectId();
		Hashtable<ObjectIdentifier, String> hashtable = SignatureAlgorithms.NAME_BY_OID;
		return !hashtable.containsKey(algorithmOid) ? getSignatureAlgorithmOid()
				: hashtable.get(algorithmOid);
	}

	public String getSignatureAlgorithmOid() {
		return this.certificate.getSignatureAlgorithm().getObjectId().getId();
	}

	public String getSerialNumberHex() {
		if (this.serialNumberHex == null) {
			this.serialNumberHex = new String(Hex2.encode(this.certificate
					.getSerialNumber().getValue().toByteArray())).toUpperCase();
		}
		return this.serialNumberHex;
	}

	public String getSubjectDn() {
		if (this.subjectDn == null) {
			this.subjectDn = this.certificate.getSubject().toString().trim();
		}
		return this.subjectDn;
	}

	public AltNameExt getTopicReplacementNameExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.SUBJECT_ALTERNATIVE_NAME;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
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

	public AuthorityInfoAccessExt getCrlDistributionPointsExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.AUTHORITY_INFO_ACCESS;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
			if (parser == null) {
				return null;
			}
			AuthorityInfoAccessExt certificateExt = new AuthorityInfoAccessExt(
					parser);
			certificateExt.setCritical(isExtensionCritical(oid));
			return certificateExt;
		} catch (Exception e) {
			throw new PKIException("8524",
					"Construct CRL distribution point extension domain object failed",
					e);
		}
	}

	public CertificateExt getSubjectKeyIdentifierExt() throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.SUBJECT_KEY_IDENTIFIER;
			Asn1OctetString octetString = (Asn1OctetString) getExtensionObject(oid);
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

	public byte[] getIssuerUniqueId() {
		Asn1OctetString2 uniqueId = this.certificate.getUniqueId();
		return uniqueId != null ? uniqueId.getBytes() : null;
	}

	public byte[] getTbsCertificateBytes() throws PKIException {
		TbsCertificate tbsCertificate = this.certificate.getTbsCertificate();
		try {
			return PkiUtil.derEncode(tbsCertificate.getDerObject());
		} catch (Exception e) {
			throw new PKIException("8159",
					"TBS certificate to byte [] array failed", e);
		}
	}

	public TextValueExt getEnterpriseTaxNumberExt() throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.TAX_NUMBER;
			NullValue asn1NullValue = (NullValue) getExtensionObject(oid);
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

	public int getVersion() {
		return this.certificate.getVersion();
	}

	public X500Name2 getIssuerName() {
		return this.certificate.getIssuer();
	}

	public X500Name2 getSubjectName() {
		return this.certificate.getSubject();
	}

	public boolean verifySignature(KeyObject keyObject, PkiDevice pkiDevice)
			throws PKIException {
		Mechanism mechanism;
		ObjectIdentifier algorithmOid = this.certificate.getSignatureAlgorithm().getObjectId();
		if (algorithmOid.equals(PkcsObjectIds.MD2_WITH_RSA)) {
			mechanism = new Mechanism("MD2withRSAEncryption");
		} else if (algorithmOid.equals(PkcsObjectIds.MD5_WITH_RSA)) {
			mechanism = new Mechanism("MD5withRSAEncryption");
		} else if (algorithmOid.equals(PkcsObjectIds.SHA1_WITH_RSA)
				|| algorithmOid.equals(PkcsObjectIds.SHA1_WITH_RSA_ALTERNATE)) {
			mechanism = new Mechanism("SHA1withRSAEncryption");
		} else if (algorithmOid.equals(PkcsObjectIds.SHA1_WITH_ECDSA)) {
			mechanism = new Mechanism("SHA1withECDSA");
		} else if (algorithmOid.equals(PkcsObjectIds.SHA1_WITH_DSA)) {
			mechanism = new Mechanism("SHA1withDSA");
		} else if (algorithmOid.equals(PkcsObjectIds.SHA224_WITH_RSA)) {
			mechanism = new Mechanism("SHA224withRSAEncryption");
		} else if (algorithmOid.equals(PkcsObjectIds.SHA256_WITH_RSA)) {
			mechanism = new Mechanism("SHA256withRSAEncryption");
		} else if (algorithmOid.equals(PkcsObjectIds.SHA384_WITH_RSA)) {
			mechanism = new Mechanism("SHA384withRSAEncryption");
		} else if (algorithmOid.equals(PkcsObjectIds.SHA512_WITH_RSA)) {
			mechanism = new Mechanism("SHA512withRSAEncryption");
		} else if (algorithmOid.equals(EcdsaAlgorithmIds.SHA224_WITH_ECDSA)) {
			mechanism = new Mechanism("SHA224withECDSA");
		} else if (algorithmOid.equals(EcdsaAlgorithmIds.SHA256_WITH_ECDSA)) {
			mechanism = new Mechanism("SHA256withECDSA");
		} else if (algorithmOid.equals(EcdsaAlgorithmIds.SHA384_WITH_ECDSA)) {
			mechanism = new Mechanism("SHA384withECDSA");
		} else if (algorithmOid.equals(EcdsaAlgorithmIds.SHA512_WITH_ECDSA)) {
			mechanism = new Mechanism("SHA512withECDSA");
		} else if (algorithmOid.equals(PkcsObjectIds.SM3_WITH_SM2)) {
			mechanism = new Mechanism("SM3withSM2Encryption");
		} else {
			throw new PKIException("8150",
					"Unsupported signature algorithm:" + algorithmOid.getId());
		}
		byte[] tbsCertificateBytes = getTbsCertificateBytes();
		try {
			return pkiDevice.verifySign(mechanism, keyObject,
					tbsCertificateBytes, getSignatureValue());
		} catch (Exception e) {
			throw new PKIException("6", "Verify signature failed operation", e);
		}
	}

	public boolean isValidAt(Date date) throws PKIException {
		if (date.before(getNotBefore())) {
			return false;
		}
		return !date.after(getNotAfter());
	}

	public AuthorityInformationAccess getAuthorityKeyIdentifierExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.AUTHORITY_INFORMATION_ACCESS;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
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

	public AuthorityKeyIdExt getCertificatePoliciesExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.AUTHORITY_KEY_IDENTIFIER;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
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

	public BasicConstraintsExt getBasicConstraintsExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.BASIC_CONSTRAINTS;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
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

	public ExtensionListExt getDistributionPointsExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.CRL_DISTRIBUTION_POINTS;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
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

	public X509Certificate2 getCertificateStructure() {
		return this.certificate;
	}

	public CertificatePoliciesExt getCertificatePoliciesListExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.CERTIFICATE_POLICIES;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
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

	public ExtendedDomainExtension getDocumentTypeListExt() throws PKIException {
		Asn1Parser parser;
		try {
			parser = (Asn1Parser) getExtensionObject(ExtensionObjectIds.DOCUMENT_TYPE_LIST);
		} catch (Exception e) {
			throw new PKIException("8528",
					"Constructor DocumentTypeList extension domain object failed",
					e);
		}
		return new ExtendedDomainExtension(parser);
	}

	public byte[] getEncoded() throws PKIException {
		try {
			return PkiUtil.derEncode(this.certificate);
		} catch (Exception e) {
			throw new PKIException("8162",
					"Failed to get certificate encoding", e);
		}
	}

	public StringListExtension getExtendedKeyUsageExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.EXTENDED_KEY_USAGE;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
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

	public TextExtension getBusinessRegistrationNumberExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.BUSINESS_REGISTRATION_NUMBER;
			NullValue asn1NullValue = (NullValue) getExtensionObject(oid);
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

	public NameExtension getPersonalIdentificationCodeExt()
			throws PKIException {
		try {
			String text;
			ObjectIdentifier oid = Extensions.PERSONAL_ID_CODE;
			byte[] extensionBytes = getExtensionBytes(oid);
			if (extensionBytes != null) {
				text = new String(extensionBytes);
			} else {
				text = null;
			}
			if (text != null && text.matches(ID_NUMBER_PATTERN)) {
				NameExtension nameExtension = new NameExtension(text,
						null, null);
				nameExtension.setCritical(isExtensionCritical(oid));
				return nameExtension;
			}
			boolean decodeFailed = false;
			Asn1Object decodeExtensionValue = null;
			try {
				decodeExtensionValue = parseAsn1Object(extensionBytes);
			} catch (IOException e) {
				decodeFailed = true;
			}
			if (decodeExtensionValue != null) {
				Asn1Sequence2 asn1Sequence;
				if (decodeExtensionValue instanceof Asn1Sequence2) {
					asn1Sequence = (Asn1Sequence2) getExtensionObject(Extensions.PERSONAL_ID_CODE);
				} else {
					Asn1Vector listVector = new Asn1VectorImpl();
					listVector.add(decodeExtensionValue);
					asn1Sequence = new DerSequence(listVector);
				}
				if (asn1Sequence == null) {
					return null;
				}
				NameExtension nameExtension2 = new NameExtension(asn1Sequence);
				nameExtension2
						.setCritical(isExtensionCritical(Extensions.PERSONAL_ID_CODE));
				return nameExtension2;
			}
			if (decodeFailed) {
				NameExtension nameExtensions = new NameExtension(text,
						null, null);
				nameExtensions
						.setCritical(isExtensionCritical(Extensions.PERSONAL_ID_CODE));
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

	public ValueExtension getSocialSecurityNumberExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.SOCIAL_SECURITY_NUMBER;
			NullValue asn1NullValue = (NullValue) getExtensionObject(oid);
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

	public String getIssuerDnString() {
		if (this.issuerDn == null) {
			this.issuerDn = this.certificate.getIssuer().toString().trim();
		}
		return this.issuerDn;
	}

	public AlternativeNameExtension getIssuerAlternativeNameExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.ISSUER_ALTERNATIVE_NAME;
			Asn1Parser sequence = (Asn1Parser) getExtensionObject(oid);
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

	public byte[] getSubjectUniqueId() {
		Asn1OctetString2 uniqueId = this.certificate.getUniqueId();
		return uniqueId != null ? uniqueId.getBytes() : null;
	}

	public KeyUsage getKeyUsageExt() throws PKIException {
		try {
			ObjectIdentifier oId = Extensions.KEY_USAGE;
			Asn1OctetString2 keyUsageBits = (Asn1OctetString2) getExtensionObject(oId);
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

	public NameConstraints getNameConstraintsExt()
			throws PKIException {
		try {
			ObjectIdentifier aSNObjectIdentifier = Extensions.NAME_CONSTRAINTS;
			Asn1Parser sequence = (Asn1Parser) getExtensionObject(aSNObjectIdentifier);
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

	public Date getNotAfter() {
		return this.certificate.getEndDate().getDate();
	}

	public Date getNotBefore() {
		return this.certificate.getStartDate().getDate();
	}

	public OrganizationCodeExt getOrganizationCodeExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.ORGANIZATION_CODE;
			NullValue asn1NullValue = (NullValue) getExtensionObject(oid);
			if (asn1NullValue == null) {
				return null;
			}
			OrganizationCodeExt tv = new OrganizationCodeExt(
					asn1NullValue);
			tv.setCritical(isExtensionCritical(oid));
			return tv;
		} catch (Exception e) {
			throw new PKIException("8513",
					"Constructing Enterprise Organization Code Extending domain object failed",
					e);
		}
	}

	public PolicyConstraintsExt getPolicyConstraintsExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.POLICY_CONSTRAINTS;
			Asn1Parser sequence = (Asn1Parser) getExtensionObject(oid);
			if (sequence == null) {
				return null;
			}
			PolicyConstraintsExt booleansExtension = new PolicyConstraintsExt(
					sequence);
			booleansExtension.setCritical(isExtensionCritical(oid));
			return booleansExtension;
		} catch (Exception e) {
			throw new PKIException("8520",
					"Constructing a policy to limit the expansion of a domain object failed",
					e);
		}
	}

	public NameValueExtension getPolicyMappingsExt()
			throws PKIException {
		try {
			ObjectIdentifier oid = Extensions.POLICY_MAPPINGS;
			Asn1Parser parser = (Asn1Parser) getExtensionObject(oid);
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

	public CertificateParser2(InputStream inputStream) throws PKIException {
		byte[] bytes = null;
		try {
			int available = inputStream.available();
			bytes = new byte[available];
			int read = inputStream.read(bytes);
			while (read < available) {
				byte[] buffer = new byte[(available - read)];
				int count = inputStream.read(buffer);
				System.arraycopy(buffer, 0, bytes, read, count);
				read += count;
			}
			inputStream.close();
		} catch (IOException e) {
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate",
					e);
		}
		parseCertificate(normalizeCertificateBytes(bytes));
	}

	public CertificateParser2(X509Certificate2 x509Certificate2) {
		this.certificate = x509Certificate2;
	}

	public class ExtensionNameHolder {
		private String name = null;

		private ExtensionNameHolder() {
		}

		public String getName() {
			return this.name;
		}

		public void setName(String str) {
			this.name = str;
		}
	}
}

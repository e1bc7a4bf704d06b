/*
 * Builds and verifies CMS/PKCS#7 signed-data packages, and hands all hashing and private- or
 * public-key work to a PkiDevice. To sign, callers add certificates, CRLs and signers, then call a
 * sign method. That method runs generateSignedData, which asks each inner SignerInfo to hash the
 * source, build the signed attributes, sign, and identify its certificate. It then assembles the
 * ContentInfo and caches the source in content. The read methods parse a package into signedData
 * and clear content, so getContent later takes the source from the encapsulated content. To
 * verify, each signer's sid is matched to a certificate from the package, a caller array or two
 * maps, the certificate may be checked against the signing time, and verifySignature checks the
 * messageDigest attribute and the signature value.
 */
package cn.com.talvevo.ida.util.pki.cms;

import cmsasn1.AttributeOids;
import cmsasn1.AttributeTable;
import cmsasn1.CalendarUtils;
import cmsasn1.CertIdentifier;
import cmsasn1.ContentInfo;
import cmsasn1.SignedAttribute;
import cmsasn1.SignedDataContent;
import cmsasn1.SigningCertificate;
import cmsasn1.TimeStampToken;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.AsnInputStream;
import cn.com.talvevo.ida.util.pki.asn1.AsnNull;
import cn.com.talvevo.ida.util.pki.asn1.AsnOutputStream;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.DerOctetString;
import cn.com.talvevo.ida.util.pki.asn1.DerOutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DerSet;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.UtcTime;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectKeyId;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo2;
import cn.com.talvevo.ida.util.pki.asn1.x509.TbsCertificate;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.crl.X509Crl;
import cn.com.talvevo.ida.util.pki.encoders.Base642;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

/**
 * CMS签名数据类。
 */
public class CmsSignedData {

	/**
	 * Read only by verifySignerInfo. When null, the signing time is converted with the default
	 * toDate(). When set, toDate(dateFormat) is used, and a null result throws PKIException 8175.
	 */
	public SimpleDateFormat dateFormat;

	/**
	 * Filled by addCertificate and written as a DER set by generateSignedData; an empty vector
	 * still produces an empty set. It is separate from the certificates of a package that has been
	 * read, which verifyWithData takes from signedData.
	 */
	private Asn1VectorImpl certs = new Asn1VectorImpl(); // 包含证书集合::SET OF
															// (CertificateChoiceType)

	private Asn1VectorImpl crls = new Asn1VectorImpl(); // 包含证书撤消集合

	/**
	 * Holds SignerInfo objects in the order they were added. generateSignedData walks this list
	 * and adds one digest algorithm and one signer info per entry, in the same order.
	 */
	private ArrayList signers = new ArrayList(); // 签名者信息

	/**
	 * Each SignerInfo copies this reference when it is added. verifySignature uses it for hashData
	 * and verifyDetached.
	 */
	private PkiDevice provider = null; // PKI设备

	/**
	 * Stays null until a sign method or a read method fills it; getEncoded returns null in that
	 * state. The verify methods dereference it directly.
	 */
	private ContentInfo signedData = null; // PKCS7签名包数据

	/**
	 * Cached source bytes. generateSignedData sets them, setSignedData and readFromStream clear
	 * them, and getContent fills them lazily from the encapsulated content.
	 */
	private byte[] content = null; // 原文

	/**
	 * Creates an instance without a device, so provider stays null.
	 */
	private CmsSignedData() {
	}

	/**
	 * 验证签名者数据。
	 * 
	 * @param data
	 *            原文结构
	 * @param cert
	 *            待验证签名者证书
	 * @param signer
	 *            待验证签名者数据
	 * @param checkTime
	 *            是否按签名时间检查证书有效期
	 * @return 如果签名验出，返回true，否则false
	 */
	private boolean verifySignerInfo(byte data[], CertificateParser2 cert,
			SignedDataContent signer, boolean checkTime) throws PKIException {
		// attrs is never null here, so verifySignature always takes its branch that checks the
		// contentType and messageDigest attributes.
		AttributeTable attrs = new AttributeTable(signer.getSignedAttributes());

		if (checkTime) {
			// The validity check runs only when the signer carries a signing-time attribute; if
			// the attribute is missing, the certificate dates are not checked at all.
			SignedAttribute attr = attrs.get(AttributeOids.SIGNING_TIME);

			if (attr != null) {
				// Only the first value of the signing-time attribute is used.
				CalendarUtils time = CalendarUtils.parse(attr.getValues().get(0)
						.toAsn1());
				if (dateFormat == null) {
					if(!cert.isValidAt(time.toDate())) {
						return false ;
					}
				} else {
					
					// A format that cannot produce a date raises an exception instead of returning
					// false; the public callers catch it and report failure.
					if (time.toDate(dateFormat) == null) {
						throw new PKIException("8175", "get date using SimpleDateFormat error, is SimpleDateFormat right?");
                    }
					if(!cert.isValidAt(time.toDate(dateFormat))) {
						return false ;
					}
				}
			}
		}

		// The key comes from the matched certificate and the mechanism from the signer's algorithm
		// OIDs. A null mechanism from getSignatureAlgorithm makes verifySignature return false.
		return verifySignature(cert.getPublicKey(), attrs,
				getSignatureAlgorithm(signer), signer.getSignedAttributes(),
				data, signer.getSignature().getValue());
	}

	/**
	 * 验证所有签名者数据。
	 * 
	 * @param data
	 *            原文结构
	 * @param pcerts
	 *            待验证签名者证书数组
	 * @return 所有签名都验出，返回true，否则false
	 */
	private boolean verifyAllSigners(byte data[], CertificateParser2[] pcerts) {
		// Every signer must find a certificate and verify. A failure only clears the flag and the
		// loop goes on, so every signer is processed. With zero signer infos the result is true.
		Asn1Set signerInfos = signedData.getSignerInfos();
		boolean verifySuccess = true;

		for (int i = 0; i < signerInfos.size(); i++) {
			SignedDataContent signer = SignedDataContent.parse(signerInfos
					.get(i));

			CertSelectorMatcher matcher = new CertSelectorMatcher();

			SigningCertificate sid = signer.getSid();

			if (sid.isSubjectKeyIdentifier()) {
				Asn1OctetString s = Asn1OctetString.fromObject(sid.getValue());
				matcher.setSubjectKeyIdentifier(s.getBytes());
			} else {
				CertIdentifier certid = CertIdentifier.parse(sid.getValue());
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				AsnOutputStream ao = new AsnOutputStream(baos);
				try {
					ao.writeObject(certid.getIssuer());
					matcher.setIssuer(baos.toByteArray());
					ao.flush();
					ao.close();
					baos.flush();
					baos.close();
				} catch (IOException ex) {
					// An encoding failure of the issuer name ends the whole verification with
					// false at once, unlike the other per-signer failures, which continue the
					// loop.
					return false;
				}
				matcher.setSerialNumber(certid.getSerialNumber().getValue());
			}

			CertificateParser2 signerCert = null;
			// Null entries are skipped, and the first certificate that matches the sid wins, so
			// duplicates after it are ignored.
			for (int j = 0; j < pcerts.length; j++) {
				if (pcerts[j] != null && matchesSid(pcerts[j], sid)) {
					signerCert = pcerts[j];
					break;
				}
			}
			// A signer with no matching certificate counts as a failure, but the remaining signers
			// are still checked.
			if (signerCert == null) {
				verifySuccess = false;
				continue;
			}

			boolean verify;
			try {
				// The signing-time check is always enabled on this path.
				verify = verifySignerInfo(data, signerCert, signer, true);
				if (!verify) {
					verifySuccess = false;
				}
			} catch (PKIException ex) {
				// Errors such as a date-format failure are folded into a failed result rather than
				// propagated.
				verifySuccess = false;
			}

		}

		return verifySuccess;
	}

	/**
	 * 判断证书是否与签名者标识一致。
	 */
	private static boolean matchesSid(CertificateParser2 cert,
			SigningCertificate sid) {
		// Any exception while decoding or encoding makes the certificate count as a non-match.
		try {
			// For a subject-key-identifier sid, the identifier is recomputed from the
			// certificate's public key info the same way generateSignerInfo computes it, and the
			// bytes are compared exactly.
			if (sid.isSubjectKeyIdentifier()) {
				byte[] expected = Asn1OctetString.fromObject(sid.getValue())
						.getBytes();
				SubjectKeyId ski = new SubjectKeyId(cert
						.getCertificateStructure().getSubjectPublicKeyInfo());
				return Arrays.equals(expected, ski.getValue());
			}
			// For an issuer-and-serial sid, the TBS part of the certificate is parsed; the serial
			// is compared first and the issuer names are compared only when the serials are equal.
			CertIdentifier certid = CertIdentifier.parse(sid.getValue());
			AsnInputStream ais = new AsnInputStream(new ByteArrayInputStream(
					cert.getTbsCertificateBytes()));
			TbsCertificate cs = TbsCertificate.parse(ais.readObject());
			ais.close();
			if (!certid.getSerialNumber().getValue()
					.equals(cs.getSerialNumber().getValue())) {
				return false;
			}
			ByteArrayOutputStream expectedIssuer = new ByteArrayOutputStream();
			AsnOutputStream ao1 = new AsnOutputStream(expectedIssuer);
			ao1.writeObject(certid.getIssuer());
			ao1.flush();
			ByteArrayOutputStream certIssuer = new ByteArrayOutputStream();
			AsnOutputStream ao2 = new AsnOutputStream(certIssuer);
			ao2.writeObject(cs.getIssuer());
			ao2.flush();
			// Issuer names match only when their encodings are byte-for-byte identical, so two
			// encodings of the same name with different bytes do not match.
			boolean same = Arrays.equals(expectedIssuer.toByteArray(),
					certIssuer.toByteArray());
			ao1.close();
			ao2.close();
			return same;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * 获取DER对象字节编码。
	 * 
	 * @param obj
	 *            DER对象接口
	 * @return 正确的字节数据
	 * @exception PKIException
	 */
	private static byte[] encodeDer(Asn1Encodable obj) throws PKIException {
		// DER-encodes obj into a fresh buffer; getContent uses it for content types other than
		// data. Any failure is rethrown as PKIException 8136.
		ByteArrayOutputStream baos;
		DerOutputStream aos;
		byte mArrByDerObj[] = null;

		baos = new ByteArrayOutputStream();
		aos = new DerOutputStream(baos);
		try {
			aos.writeObject(obj);
			mArrByDerObj = baos.toByteArray();
			aos.flush();
			aos.close();
			baos.flush();
			baos.close();
			return mArrByDerObj;
		} catch (Exception ex) {
			throw new PKIException("8136", "Get DER object byte encoding failed", ex);
		}
	}

	/**
	 * Maps a mechanism name to the digest name passed to provider.hashData during verification,
	 * for example "SHA256withECDSA" gives "SHA256". An unknown name throws PKIException 8125,
	 * which verifySignature turns into false.
	 */
	private String digestAlgName(Mechanism mech) throws PKIException {

		if (mech.getMechanismType().equals("MD2withRSAEncryption")) {
			return "MD2";
		} else if (mech.getMechanismType().equals("MD5withRSAEncryption")) {
			return "MD5";
		} else if (mech.getMechanismType().equals("SHA1withRSAEncryption")
				|| mech.getMechanismType().equals("SHA1withDSA")) {
			return "SHA1";
		} else if (mech.getMechanismType().equals("SHA224withRSAEncryption"))
			return "SHA224";
		else if (mech.getMechanismType().equals("SHA256withRSAEncryption"))
			return "SHA256";
		else if (mech.getMechanismType().equals("SHA384withRSAEncryption"))
			return "SHA384";
		else if (mech.getMechanismType().equals("SHA512withRSAEncryption"))
			return "SHA512";
		else if (mech.getMechanismType().equals("SHA1withECDSA")) {
			return "SHA1";
		} else if (mech.getMechanismType().equals("SHA224withECDSA"))
			return "SHA224";
		else if (mech.getMechanismType().equals("SHA256withECDSA"))
			return "SHA256";
		else if(mech.getMechanismType().equals("SHA1withDSA")){
			return "SHA1";
		}
		else if(mech.getMechanismType().equals("SHA224withDSA")){
			return "SHA224";
		}
		else if (mech.getMechanismType().equals("SHA256withDSA"))
			return "SHA256";
		else if (mech.getMechanismType().equals("SM3withSM2Encryption"))
			return "SM3";
		else {
			StringBuffer buffer;
			buffer = new StringBuffer();
			buffer.append("signature operation failed").append(" ").append(
					"This operation does not support this type of mechanism")
					.append(" ").append(mech.getMechanismType());
			throw new PKIException("8125", buffer.toString());
		}

	}

	private Mechanism getSignatureAlgorithm(SignedDataContent signer) {
		// Matches first on the signer's signatureAlgorithm OID against the same OID strings that
		// getSignatureOid produces for the RSA, ECDSA and DSA mechanisms.
		String algOid = signer.getSignatureAlgorithm().getAlgorithm().getId();

		if (algOid.equals("1.2.840.113549.1.1.5"))
			return new Mechanism("SHA1withRSAEncryption");
		else if (algOid.equals("1.2.840.113549.1.1.11"))
			return new Mechanism("SHA256withRSAEncryption");
		else if (algOid.equals("1.2.840.113549.1.1.12"))
			return new Mechanism("SHA384withRSAEncryption");
		else if (algOid.equals("1.2.840.113549.1.1.13"))
			return new Mechanism("SHA512withRSAEncryption");
		else if (algOid.equals("1.2.840.113549.1.1.4")) // Md5WithRsaEncryption
			return new Mechanism("MD5withRSAEncryption");
		else if (algOid.equals("1.2.840.113549.1.1.2")) // Md2WithRsaEncryption
			return new Mechanism("MD2withRSAEncryption");

		else if (algOid.equals("1.2.840.10045.4.1"))
			return new Mechanism("SHA1withECDSA");
		else if (algOid.equals("1.2.840.10045.4.3.1"))
			return new Mechanism("SHA224withECDSA");
		else if (algOid.equals("1.2.840.10045.4.3.2"))
			return new Mechanism("SHA256withECDSA");
        else if (algOid.equals("1.2.840.10040.4.3"))
			return new Mechanism("SHA1withDSA");
        else if (algOid.equals("2.16.840.1.101.3.4.3.1"))
			return new Mechanism("SHA224withDSA");
        else if (algOid.equals("2.16.840.1.101.3.4.3.2"))
			return new Mechanism("SHA256withDSA");
		else if (algOid.equals("1.2.156.10197.1.301.1")) // SM3withSM2
			return new Mechanism("SM3withSM2Encryption");

		else { // 按摘要算法标识匹配RSA签名算法
			// Fallback: the digestAlgorithm field of the signer is compared against the RSA
			// signature OIDs from PkcsObjectIds.
			algOid = signer.getDigestAlgorithm().getAlgorithm().getId();
			if (algOid.equals(PkcsObjectIds.SHA1_WITH_RSA_ENCRYPTION.getId()))
				return new Mechanism("SHA1withRSAEncryption");
			else if (algOid.equals(PkcsObjectIds.SHA224_WITH_RSA_ENCRYPTION.getId()))
				return new Mechanism("SHA224withRSAEncryption");
			else if (algOid.equals(PkcsObjectIds.SHA256_WITH_RSA_ENCRYPTION.getId()))
				return new Mechanism("SHA256withRSAEncryption");
			else if (algOid.equals(PkcsObjectIds.SHA384_WITH_RSA_ENCRYPTION.getId()))
				return new Mechanism("SHA384withRSAEncryption");
			else if (algOid.equals(PkcsObjectIds.SHA512_WITH_RSA_ENCRYPTION.getId()))
				return new Mechanism("SHA512withRSAEncryption");
			else if (algOid.equals(PkcsObjectIds.MD2_WITH_RSA_ENCRYPTION.getId()))
				return new Mechanism("MD2withRSAEncryption");
			else if (algOid.equals(PkcsObjectIds.MD5_WITH_RSA_ENCRYPTION.getId()))
				return new Mechanism("MD5withRSAEncryption");

			// No match gives null, which verifySignature reports as a failed verification.
			return null;
		}
	}

	/**
	 * 验证签名值。
	 * 
	 * @param key
	 *            用于验签的公钥
	 * @param signedAttr
	 *            签名属性组
	 * @param algorithm
	 *            签名算法
	 * @param signedData
	 *            签名属性集合
	 * @param data
	 *            原文
	 * @param signedValue
	 *            签名值
	 * @return 如果签名验成功，返回true，否则返回false
	 */
	private boolean verifySignature(KeyObject key, AttributeTable signedAttr,
			Mechanism algorithm, Asn1Set signedData, byte data[],
			byte signedValue[]) throws PKIException {
		// When no data is supplied, the cached content is tried first and then getContent, which
		// pulls the data from the encapsulated content. A detached package read from bytes has no
		// such content, so getContent throws and the result is false.
		if (data == null) {
			data = this.content;

			if (data == null) {
				try {
					data = this.getContent();
				} catch (PKIException ex1) {
					return false;
				}
			}

			if (data == null) {
				return false;
			}
		}
		if (algorithm == null) {
			return false;
		}
		try {
			// Without signed attributes, the signature is checked directly over the raw data.
			if (signedAttr == null) {
				return this.provider.verifyDetached(algorithm, key, data,
						signedValue);
			} else {
				// The data is hashed with the digest named for the signer's mechanism, and both
				// the contentType and messageDigest attributes must be present.
				byte[] digest = this.provider.hashData(
						new Mechanism(digestAlgName(algorithm)), data);
				SignedAttribute attr = signedAttr
						.get(AttributeOids.CONTENT_TYPE);
				SignedAttribute digestAttr = signedAttr
						.get(AttributeOids.MESSAGE_DIGEST);

				if (attr == null) {
					return false;
				} else if (digestAttr == null) {
					return false;
				} else {
					byte[] bt = ((Asn1OctetString) (digestAttr.getValues()
							.get(0))).getBytes();

					// The first contentType value must equal the encapsulated content type of the
					// package, for example the data OID when signData was used.
					if (!((ObjectIdentifier) (attr.getValues().get(0)))
							.equals(this.signedData.getEncapContentInfo()
									.getContentType())) {
						return false;
					}
					// 原文摘要须与消息摘要属性一致
					if (!Arrays.equals(digest, bt)) {
						return false;
					}
				}
				ByteArrayOutputStream baos;
				DerOutputStream ao;
				byte mArrByDerObj[] = null;
				baos = new ByteArrayOutputStream();
				ao = new DerOutputStream(baos);
				// The signature covers the DER re-encoding of the parsed signed attribute set, not
				// the data itself. The set must therefore re-encode to the same bytes the signer
				// signed, which matches how generateSignerInfo builds its input.
				ao.writeObject(signedData);
				mArrByDerObj = baos.toByteArray();
				ao.flush();
				ao.close();
				baos.flush();
				baos.close();
				return this.provider.verifyDetached(algorithm, key, mArrByDerObj,
						signedValue);
			}
		} catch (PKIException ex) {
			return false;
		} catch (IOException ex) {
			return false;
		}
	}
		/**
		 * Sample run: opens a device session, loads a certificate file through the BC provider,
		 * and generates a fresh SM2 key pair. It then signs a short string as attached content,
		 * with issuer-and-serial signer identification, and writes the package to a file.
		 */
		public static void main(String[] args) throws Exception {
			CryptoDeviceManager deviceManager = CryptoDeviceManager
			.getInstance();
	        deviceManager.initialize("JSJY05B_LIB", null);
	        PkiDevice pki = deviceManager.getSession("JSJY05B_LIB");
			CmsSignedData cms = new CmsSignedData(pki);

			CertificateFactory cf = CertificateFactory.getInstance("X.509",
					"BC");
			InputStream inCert = new FileInputStream("d:\\sm2.cer");
			X509Certificate cert = (X509Certificate) cf
					.generateCertificate(inCert);
			inCert.close();

			CertificateParser2 cer = new CertificateParser2(cert.getEncoded());
			KeyObject sm2Key = pki.generateKeyPair(new Mechanism("SM2"), 256)
					.getPrivateKey();
			
			cms.addSigner(sm2Key , cer,
					new Mechanism("SM3withSM2Encryption"));
			cms.signData("hello word".getBytes(), true, true);

			cms.writeToFile("d:/signeddatanotcert.bin");

		}
	
	/**
	 * 验证所有签名者数据。<br>
	 * skiMap将Base64编码的subjectKeyIdentifier映射为keyToCert中的键<br>
	 * keyToCert将该键或“颁发者名称+序列号”映射为CertificateParser2<br>
	 * 
	 * @param data
	 *            原文数据（可为null，适用于游离签名）
	 * @param skiMap
	 *            ski对应的映射表
	 * @param keyToCert
	 *            证书对应的映射表
	 * @param checkTime
	 *            是否按签名时间检查证书有效期
	 */
	public boolean verifyWithCertMap(byte data[], Map skiMap, Map keyToCert,
			boolean checkTime) {
		// Unlike verifyAllSigners, this returns false at the first signer that fails. With zero
		// signer infos it returns true.
		Asn1Set signerInfos = signedData.getSignerInfos();

		for (int i = 0; i < signerInfos.size(); i++) {
			SignedDataContent signer = SignedDataContent.parse(signerInfos
					.get(i));
			CertificateParser2 cert = null;
			boolean verify;

			SigningCertificate sid = signer.getSid();

			if (sid.isSubjectKeyIdentifier()) {
				// The subject key identifier bytes are Base64-encoded and turned into a String
				// with the platform default charset; that string is the skiMap key, and the value
				// found there is the keyToCert key.
				SubjectKeyId ski = SubjectKeyId.parse(sid.getValue());
				byte[] skiBytes = Base642.encode(ski.getValue());

				cert = (CertificateParser2) keyToCert.get((String) skiMap
						.get(new String(skiBytes)));
			} else {
				CertIdentifier certid = CertIdentifier.parse(sid.getValue());

				// The key is the issuer's toString with the serial value's toString appended
				// directly, with no separator; keyToCert must use exactly this form.
				cert = (CertificateParser2) keyToCert.get(certid.getIssuer()
						.toString()
						+ certid.getSerialNumber().getValue().toString());
			}

			// A signer without a mapped certificate fails the whole call at once.
			if (cert == null) {
				return false;
			}

			try {
				verify = this.verifySignerInfo(data, cert, signer, checkTime);
				if (!verify) {
					return false;
				}
			} catch (PKIException ex) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 验证所有签名者数据。
	 * 
	 * @param data
	 *            原文结构
	 * @param certs
	 *            待验证签名者证书数组
	 * @return 所有签名都验出，返回true，否则false
	 */
	public boolean verifyWithCerts(byte data[], CertificateParser2[] certs) {
		// Uses the same lookup as verifyWithData, but against the caller's certificates, and
		// always checks the signing time.
		return this.verifyAllSigners(data, certs);
	}

	/**
	 * 游离分离签名时验证游离签名者数据。
	 * 
	 * @param certs
	 *            待验证签名者证书数组
	 * @return 所有签名都验出，返回true，否则false
	 */
	public boolean verifyDetachedWithCerts(CertificateParser2[] certs) {
		// With null data the source comes from content cached by signing in this instance, or from
		// the encapsulated content of the package.
		return this.verifyWithCerts(null, certs);
	}

	/**
	 * 添加证书撤消表。
	 * 
	 * @param crl
	 *            证书撤消表
	 * @exception PKIException
	 */
	public void addCrl(X509Crl crl) throws PKIException {
		// The CRL is stored as its converted structure. It only affects packages built by a later
		// generateSignedData, not a signedData that already exists.
		crls.add(PkiUtil.toCrlStructure(crl.getStructure()));
	}

	/**
	 * 添加证书。
	 * 
	 * @param cert
	 *            证书
	 * @exception PKIException
	 */
	public void addCertificate(CertificateParser2 cert) throws PKIException {
		// Like addCrl, this affects only the next package built. The certificate is stored as its
		// converted structure.
		certs.add(PkiUtil.toCertStructure(cert.getCertificateStructure()));
	}

	/**
	 * 添加签名者。<br>
	 * 用此类的用户必须保证添加的私钥与证书对应。
	 * 
	 * @param key
	 *            私钥
	 * @param cert
	 *            证书
	 * @param mech
	 *            签名算法
	 */
	public void addSigner(KeyObject key, CertificateParser2 cert,
			Mechanism mech) {
		// The signer captures the current provider reference, so the device must be set before
		// signers are added.
		signers.add(new SignerInfo(provider, key, cert, mech));
	}

	/**
	 * 添加签名者。<br>
	 * 用此类的用户必须保证添加的私钥与证书对应。
	 * 
	 * @param key
	 *            私钥
	 * @param cert
	 *            证书
	 * @param mech
	 *            签名算法
	 * @param signedAttrs
	 *            签名属性组
	 * @param unsignedAttrs
	 *            非签名属性组
	 */
	public void addSignerWithAttrs(KeyObject key, CertificateParser2 cert,
			Mechanism mech, AttributeTable signedAttrs,
			AttributeTable unsignedAttrs) {
		// In generateSignerInfo, contentType and signingTime from signedAttrs override the
		// defaults, while messageDigest is always recomputed.
		this.signers.add(new SignerInfo(provider, key, cert, mech, signedAttrs,
				unsignedAttrs));
	}

	/**
	 * 签名。
	 * 
	 * @param sourceType
	 *            原文类型OID
	 * @param source
	 *            原文结构
	 * @param attached
	 *            源文是否附加，如果为true，原文附加到签名包中；否则签名包中不带原文
	 * @param useIssuerAndSerial
	 *            是否用颁发者和序列号标识签名者
	 * @exception PKIException
	 *                , IOException
	 */
	public void signWithContentType(String sourceType, byte source[],
			boolean attached, boolean useIssuerAndSerial) throws PKIException,
			IOException {
		// Signed attributes are always included on this path.
		generateSignedData(sourceType, source, attached, true,
				useIssuerAndSerial);
	}

	/**
	 * Core signing routine behind all sign methods: it builds one signer info per added signer,
	 * collects their digest algorithms, and stores the resulting package and source. When
	 * hasAuthenticatedAttributes is false and a signer has no attribute table, that signer signs
	 * the raw source.
	 */
	public void generateSignedData(String sourceType, byte source[],
			boolean attached, boolean hasAuthenticatedAttributes,
			boolean useIssuerAndSerial) throws PKIException, IOException {

		// Once content and signedData are both set, further calls return without signing again.
		// This includes a read package after getContent has cached its content. A read package
		// whose content is still null is replaced by a new signature.
		if (this.content != null && this.signedData != null) {
			return;
		}

		Asn1Vector digestAlgs = new Asn1VectorImpl();// ASN1EncodableVector
														// 签名摘要算法
		Asn1Vector signerInfos = new Asn1VectorImpl();// ASN1EncodableVector
														// 签名者信息

		ObjectIdentifier contentTypeOid = new ObjectIdentifier(sourceType);
		SignerInfo signer = null;
		// One digest algorithm identifier is added per signer, so two signers using the same
		// digest add it twice. getDigestOid and generateSignerInfo throw on unsupported mechanisms
		// before the package is stored.
		for (Iterator it = this.signers.iterator(); it.hasNext();) {
			signer = (SignerInfo) it.next();
			digestAlgs.add(new AlgorithmIdentifier(new ObjectIdentifier(signer
					.getDigestOid()), new AsnNull()));
			signerInfos.add(signer.generateSignerInfo(contentTypeOid, source,
					hasAuthenticatedAttributes, useIssuerAndSerial));
		}

		// The certificate and CRL sets are always written, even when empty.
		DerSet certSet = new DerSet(certs);
		DerSet crlSet = new DerSet(crls);

		TimeStampToken encapCi = null;
		// When attached, the source is copied into an octet string inside the encapsulated
		// content. Otherwise the content is null, and a verifier must supply the data or rely on
		// this instance's cached content.
		if (attached) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(source);
			DerOctetString sourceDer = new DerOctetString(baos.toByteArray());
			encapCi = new TimeStampToken(contentTypeOid, sourceDer);
			baos.flush();
			baos.close();
		} else {
			encapCi = new TimeStampToken(contentTypeOid, null);
		}

		this.signedData = new ContentInfo(new DerSet(digestAlgs), encapCi,
				certSet, crlSet, new DerSet(signerInfos));
		// Caching the source lets verify() check detached packages that were signed in the same
		// instance.
		this.content = source;
	}

	/**
	 * 签名。
	 * 
	 * @param source
	 *            原文结构
	 * @param attached
	 *            源文是否附加，如果为true，原文附加到签名包中；否则签名包中不带原文
	 * @param useIssuerAndSerial
	 *            是否用颁发者和序列号标识签名者
	 * @exception PKIException
	 *                , IOException
	 */
	public void signData(byte source[], boolean attached,
			boolean useIssuerAndSerial) throws PKIException, IOException {
		// Uses the data content type, which getContent later unwraps as a plain octet string.
		signWithContentType(PkcsObjectIds.DATA.getId(), source, attached,
				useIssuerAndSerial);
	}

	/**
	 * 签名，可指定是否带签名属性。
	 */
	public void signDataWithFlags(byte source[], boolean attached,
			boolean hasAuthenticatedAttributes, boolean useIssuerAndSerial)
			throws PKIException, IOException {
		// With hasAuthenticatedAttributes false and no per-signer attribute table, each signature
		// covers the raw source rather than an attribute set.
		generateSignedData(PkcsObjectIds.DATA.getId(), source, attached,
				hasAuthenticatedAttributes, useIssuerAndSerial);
	}

	/**
	 * 获取PKCS7包结构数据。
	 * 
	 * @exception PKIException
	 */
	public ContentInfo getSignedData() throws PKIException {
		// Returns the live structure held by this instance.
		return signedData;
	}

	/**
	 * 获取PKCS7包字节数据。
	 * 
	 * @exception PKIException
	 * @exception IOException
	 */
	public byte[] getEncoded() throws PKIException, IOException {
		// Returns null until a package has been signed or read.
		if (this.signedData == null) {
			return null;
		}

		// The signed data is wrapped in an outer structure tagged with the signed-data content
		// type before DER encoding.
		TimeStampToken ci = new TimeStampToken(PkcsObjectIds.SIGNED_DATA,
				signedData);

		ByteArrayOutputStream baos;
		DerOutputStream aos;
		byte mArrByDerObj[] = null;

		baos = new ByteArrayOutputStream();
		aos = new DerOutputStream(baos);

		aos.writeObject(ci);
		mArrByDerObj = baos.toByteArray();

		aos.flush();
		aos.close();
		baos.flush();
		baos.close();
		return mArrByDerObj;
	}

	/**
	 * 将当前PKCS7包写到文件。
	 * 
	 * @param fileName
	 *            文件名
	 * @exception PKIException
	 * @exception IOException
	 */
	public void writeToFile(String fileName) throws PKIException, IOException {
		// The file is created or overwritten with the same bytes getEncoded returns.
		OutputStream os = new FileOutputStream(fileName);

		os.write(getEncoded());
		os.flush();
		os.close();
	}

	/**
	 * 获取PKCS7包输入流。
	 * 
	 * @exception PKIException
	 * @exception IOException
	 */
	public InputStream toInputStream() throws PKIException, IOException {
		return new ByteArrayInputStream(getEncoded());
	}

	/**
	 * 获取原文。
	 * 
	 * @exception PKIException
	 */
	public byte[] getContent() throws PKIException {
		// There are three cases: nothing signed or read gives null, a cached source is returned as
		// is, and otherwise the source is derived once from the encapsulated content and cached.
		if (this.content == null && signedData == null) {
			return null;
		} else if (this.content == null && signedData != null) {
			TimeStampToken encapci = this.signedData.getEncapContentInfo();
			// For the data and octet-data types the content must be an octet string, and its bytes
			// are returned. A missing content, as in a detached package, throws PKIException 8175.
			if (encapci.getContentType().equals(PkcsObjectIds.DATA)
					|| encapci.getContentType().equals(PkcsObjectIds.OCTET_DATA)) {
				if (encapci.getContent() == null) {
					throw new PKIException("8175",
							"parsing PKCS7 signature packet failed parsing PKCS7 signature packet failed", new Exception("no sourceData to be verify."));
				} else {
					this.content = ((Asn1OctetString) encapci.getContent())
							.getBytes();
				}
			} else {
				// Other content types yield the DER encoding of the content object.
				this.content = encodeDer(encapci.getContent());
			}
			return this.content;
		} else {
			return this.content;
		}
	}

	/**
	 * 获取时间格式。
	 */
	public SimpleDateFormat getDateFormat() {
		return this.dateFormat;
	}

	public void setSignedData(ContentInfo signedData) throws PKIException {
		// Clearing content forces getContent and verification to derive the source from the new
		// structure.
		this.signedData = signedData;
		this.content = null;
	}

	/**
	 * 读取PKCS7签名包。
	 * 
	 * @param in
	 *            签名包的输入流
	 * @exception PKIException
	 */
	public void readFromStream(InputStream in) throws PKIException {
		// Reads one object, treats the content of the outer wrapper as the signed data, and clears
		// any cached source. The caller's stream is closed on success, and any error becomes
		// PKIException 8175.
		AsnInputStream ais = new AsnInputStream(in);

		try {
			TimeStampToken cf = TimeStampToken.parse(ais.readObject());
			
			this.signedData = ContentInfo.parse(cf.getContent());
			in.close();
			ais.close();
			this.content = null;
		} catch (Exception ex) {
			throw new PKIException("8175", "parsing PKCS7 signature packet failed", ex);
		}
	}

	/**
	 * 读取PKCS7签名包。
	 * 
	 * @param fileName
	 *            文件名
	 * @exception PKIException
	 */
	public void readFromFile(String fileName) throws PKIException {
		byte[] bytes = null;
		try {
			// The buffer is sized from available() and filled with a single read. The bytes then
			// go through readFromBytes, so PEM files are accepted as well.
			FileInputStream fis = new FileInputStream(fileName);

			bytes = new byte[fis.available()];
			fis.read(bytes);

			fis.close();
		} catch (Exception ex) {
			throw new PKIException("8175", "parsing PKCS7 signature packet failed", ex);
		}
		readFromBytes(bytes);
	}

	/**
	 * 读取PKCS7签名包。
	 * 
	 * @param bytes
	 *            字节数据
	 * @exception PKIException
	 */
	public void readFromBytes(byte bytes[]) throws PKIException {
		// PEM input is unwrapped and Base64-decoded first, so DER and PEM forms parse the same
		// way.
		if (PkiUtil.isPem(bytes)) {
			bytes = Base642.decode(PkiUtil.extractPem(bytes));
		}
		readFromStream(new ByteArrayInputStream(bytes));
	}

	/**
	 * 设置时间格式，默认为null。<br>
	 * 例如"yyyy-MM-dd HH:mm:ss"。
	 */
	public void setDateFormat(SimpleDateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}

	/**
	 * 验证所有签名者数据。
	 * 
	 * @return 所有签名都验出，返回true，否则false
	 */
	public boolean verify() {
		// Passes null data, so the source comes from the cache or the encapsulated content.
		return verifyWithData(null);
	}

	/**
	 * 验证所有签名者数据。
	 * 
	 * @param data
	 *            原文结构
	 * @return 所有签名都验出，返回true，否则false
	 */
	public boolean verifyWithData(byte data[]) {
		// Only certificates embedded in the package can satisfy a signer here. A package without
		// certificates gives an empty array, so every signer fails and only a package with zero
		// signers verifies.
		Asn1Set certs;
		ArrayList certList = new ArrayList();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		AsnOutputStream ao = new AsnOutputStream(baos);
		certs = this.signedData.getCertificates();
		CertificateParser2[] pcerts = new CertificateParser2[certs.size()];
		try {
			// getInstance throws when the named provider is not registered, and that is reported
			// as false before any signer is checked.
			CertificateFactory cf = CertificateFactory.getInstance("X.509",
					"BC");

			int index = 0;
			for (Enumeration e = certs.elements(); e.hasMoreElements();) {
				ao.writeObject(e.nextElement());
				// Each embedded certificate is re-encoded into the shared buffer and parsed.
				// reset() empties the buffer so the next certificate does not include the previous
				// bytes.
				pcerts[index] = new CertificateParser2((baos.toByteArray()));
				baos.reset();
				index++;
			}

			ao.flush();
			ao.close();
			baos.flush();
			baos.close();
		} catch (Exception e) {
			return false;
		}

		return this.verifyAllSigners(data, pcerts);
	}

	/**
	 * 验证指定签名者数据。
	 * 
	 * @param sourceData
	 *            原文结构
	 * @param cert
	 *            待验证签名者证书
	 * @param signer
	 *            待验证签名者数据
	 * @return 如果签名验出，返回true，否则false
	 */
	public boolean verifySigner(byte sourceData[], CertificateParser2 cert,
			SignedDataContent signer) {
		try {
			// As in verifyWithData, a missing provider makes the result false; the signing-time
			// check is always on.
			CertificateFactory.getInstance("X.509", "BC");
			return verifySignerInfo(sourceData, cert, signer, true);
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * 构造方法。
	 * 
	 * @param device
	 *            PKI设备
	 */
	public CmsSignedData(PkiDevice device) {
		// The device passed here is used for all hashing, signing and verification in this
		// instance and in the signers added to it.
		this.provider = device;
	}

	/**
	 * Per-signer state for creation: the private key, certificate, mechanism name, optional signed
	 * and unsigned attribute tables, and the device. generateSignerInfo turns this state into one
	 * signer info structure. The mechanism name drives every lookup method below.
	 */
	public class SignerInfo {

		public KeyObject privateKey = null; // 私钥

		public CertificateParser2 certificate = null; // 证书

		public Mechanism signatureAlgorithm = null; // 签名算法

		public AttributeTable signedAttrs = null; // 签名属性

		public AttributeTable unsignedAttrs = null; // 非签名属性

		public PkiDevice provider = null; // PKI设备

		/**
		 * Gives the OID written into the signatureAlgorithm field of the signer info; a name not
		 * listed gives null.
		 */
		private String getSignatureOid() {
			String digest = this.signatureAlgorithm.getMechanismType();

			if (digest.equals("SHA1withRSAEncryption"))
				return "1.2.840.113549.1.1.5";
			else if (digest.equals("SHA256withRSAEncryption"))
				return "1.2.840.113549.1.1.11";
			else if (digest.equals("SHA384withRSAEncryption"))
				return "1.2.840.113549.1.1.12";
			else if (digest.equals("SHA512withRSAEncryption"))
				return "1.2.840.113549.1.1.13";
			else if (digest.equals("MD5withRSAEncryption")) // Md5WithRsaEncryption
				return "1.2.840.113549.1.1.4";
			else if (digest.equals("MD2withRSAEncryption")) // Md2WithRsaEncryption
				return "1.2.840.113549.1.1.2";

			else if (digest.equals("SHA1withECDSA"))
				return "1.2.840.10045.4.1";
			else if (digest.equals("SHA224withECDSA"))
				return "1.2.840.10045.4.3.1";
			else if (digest.equals("SHA256withECDSA"))
				return "1.2.840.10045.4.3.2";
			else if (digest.equals("SHA1withDSA"))
				return "1.2.840.10040.4.3";
			else if (digest.equals("SHA224withDSA"))
				return "2.16.840.1.101.3.4.3.1";
			else if (digest.equals("SHA256withDSA"))
				return "2.16.840.1.101.3.4.3.2";
			else if (digest.equals("SM3withSM2Encryption"))
				return "1.2.156.10197.1.501";
			else
				return null;
		}

		/**
		 * 根据签名算法返回摘要算法名称.
		 * 
		 * @return 摘要算法名称，如SHA1、MD5、SHA256、SM3等
		 */
		public String getDigestAlgName() throws PKIException {
			// Gives the digest name for provider.hashData, for example "SM3withSM2Encryption"
			// gives "SM3". Only the listed names are accepted; SHA224withDSA and SHA256withDSA
			// among others throw PKIException 8195 here.
			String mAlgName = null;

			if (this.signatureAlgorithm.getMechanismType().equals(
					"MD2withRSAEncryption"))
				mAlgName = "MD2";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"MD5withRSAEncryption"))
				mAlgName = "MD5";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA1withDSA"))
				mAlgName = "SHA1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withRSAEncryption"))
				mAlgName = "SHA256";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA384withRSAEncryption"))
				mAlgName = "SHA384";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA512withRSAEncryption"))
				mAlgName = "SHA512";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withECDSA"))
				mAlgName = "SHA1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withECDSA"))
				mAlgName = "SHA224";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withECDSA"))
				mAlgName = "SHA256";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SM3withSM2Encryption"))
				mAlgName = "SM3";
			else {
				StringBuffer buffer;
				buffer = new StringBuffer();
				buffer.append("signature operation failed").append(" ").append(
						"This operation does not support this type of mechanism")
						.append(" ").append(
								this.signatureAlgorithm.getMechanismType());
				throw new PKIException("8195", buffer.toString());
			}

			return mAlgName;
		}

		/**
		 * 根据签名算法返回摘要算法OID.
		 * 
		 * @return 摘要算法OID，如1.3.14.3.2.26 SHA1、1.2.840.113549.2.5 MD5 、2.16.840.1.101.3.4.2.1 SHA256之类
		 */
		public String getDigestOid() throws PKIException {
			// The result fills both the package's digestAlgorithms set and the signer's
			// digestAlgorithm field, for example "SHA256withECDSA" gives "2.16.840.1.101.3.4.2.1".
			// Unlisted names throw PKIException 8125.
			String mAlgName = null;
			if (this.signatureAlgorithm.getMechanismType().equals(
					"MD2withRSAEncryption"))
				mAlgName = "1.2.840.113549.2.2";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"MD5withRSAEncryption"))
				mAlgName = "1.2.840.113549.2.5";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA1withDSA"))
				mAlgName = "1.3.14.3.2.26";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withRSAEncryption"))
				mAlgName = "2.16.840.1.101.3.4.2.1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA384withRSAEncryption"))
				mAlgName = "2.16.840.1.101.3.4.2.2";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA512withRSAEncryption"))
				mAlgName = "2.16.840.1.101.3.4.2.3";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withECDSA"))
				mAlgName = "1.3.14.3.2.26";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withECDSA"))
				mAlgName = "2.16.840.1.101.3.4.2.4";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withECDSA"))
				mAlgName = "2.16.840.1.101.3.4.2.1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withDSA"))
				mAlgName = "2.16.840.1.101.3.4.2.4";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withDSA"))
				mAlgName = "2.16.840.1.101.3.4.2.1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SM3withSM2Encryption"))
				mAlgName = "1.2.156.10197.1.401";
			else {
				StringBuffer buffer;
				buffer = new StringBuffer();
				buffer.append("signature operation failed").append(" ").append(
						"This operation does not support this type of mechanism")
						.append(" ").append(
								this.signatureAlgorithm.getMechanismType());
				throw new PKIException("8125", buffer.toString());
			}

			return mAlgName;
		}

		/**
		 * 根据签名算法返回密钥算法名称.
		 * 
		 * @return 密钥算法名称，如RSA、DSA、ECDSA、SM2
		 */
		public String getKeyAlgName() throws PKIException {
			// Groups the mechanism names by key type. The RSA group here covers only the MD2, MD5
			// and SHA1 names, and any other name throws PKIException 8125.
			String mAlgName = null;

			if (this.signatureAlgorithm.getMechanismType().equals(
					"MD2withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"MD5withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA1withRSAEncryption"))
				mAlgName = "RSA";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA224withDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA256withDSA"))
				mAlgName = "DSA";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withECDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA224withECDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA256withECDSA"))
				mAlgName = "ECDSA";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SM3withSM2Encryption"))
				mAlgName = "SM2";
			else {
				StringBuffer buffer;
				buffer = new StringBuffer();
				buffer.append("signature operation failed").append(" ").append(
						"This operation does not support this type of mechanism")
						.append(" ").append(
								this.signatureAlgorithm.getMechanismType());
				throw new PKIException("8125", buffer.toString());
			}

			return mAlgName;
		}

		public String getKeyAlgOid() throws PKIException {
			// The starting value is replaced in every matching branch, and a name that matches
			// nothing throws PKIException 8125 instead of returning it.
			String keyOid = "1.2.840.113549.1.1.1";

			if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"MD2withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"MD5withRSAEncryption"))
				keyOid = "1.2.840.113549.1.1.1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withDSA"))
				keyOid = "1.2.840.10040.4.3";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA384withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA512withRSAEncryption"))
				keyOid = "1.2.840.113549.1.1.1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withECDSA"))
				keyOid = "1.2.840.10045.4.1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withECDSA"))
				keyOid = "1.2.840.10045.4.3.1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withECDSA"))
				keyOid = "1.2.840.10045.4.3.2";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withDSA"))
				keyOid = "2.16.840.1.101.3.4.3.1";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withDSA"))
				keyOid = "2.16.840.1.101.3.4.3.2";
			else if (this.signatureAlgorithm.getMechanismType().equals(
					"SM3withSM2Encryption"))
				keyOid = "1.2.156.10197.1.301.1";
			else {
				StringBuffer buffer;
				buffer = new StringBuffer();
				buffer.append("signature operation failed").append(" ").append(
						"This operation does not support this type of mechanism")
						.append(" ").append(
								this.signatureAlgorithm.getMechanismType());
				throw new PKIException("8125", buffer.toString());
			}

			return keyOid;
		}

		/**
		 * 获取证书。
		 */
		public CertificateParser2 getCertificate() {
			return this.certificate;
		}

		/**
		 * 获取私钥。
		 */
		public KeyObject getKey() {
			return this.privateKey;
		}

		/**
		 * 获取签名算法。
		 */
		public Mechanism getSignatureAlgorithm() {
			return this.signatureAlgorithm;
		}

		/**
		 * 获取签名属性。
		 */
		public AttributeTable getSignedAttributes() {
			return this.signedAttrs;
		}

		/**
		 * 获取非签名属性。
		 */
		public AttributeTable getUnsignedAttributes() {
			return this.unsignedAttrs;
		}

		/**
		 * 生成一个签名者信息结构。
		 * 
		 * @param contentType
		 *            签名原文类型
		 * @param source
		 *            签名原文
		 */
		public SignedDataContent generateSignerInfo(
				ObjectIdentifier contentType, byte source[],
				boolean hasAuthenticatedAttributes, boolean useIssuerAndSerial)
				throws PKIException, IOException {
			// Fails fast on an unsupported mechanism, before anything is hashed or signed.
			AlgorithmIdentifier digestAlg = new AlgorithmIdentifier(
					new ObjectIdentifier(this.getDigestOid()), new AsnNull());
			AlgorithmIdentifier signatureAlg = null;
			if (this.getKeyAlgOid().equals("1.2.840.10040.4.3"))
				signatureAlg = new AlgorithmIdentifier(new ObjectIdentifier(
						this.getKeyAlgOid()));
			else
				signatureAlg = new AlgorithmIdentifier(new ObjectIdentifier(
						this.getKeyAlgOid()), new AsnNull());
			// This identifier, with NULL parameters, is the signatureAlgorithm stored in both
			// kinds of signer info.
			AlgorithmIdentifier signatureAlg_w_oid = new AlgorithmIdentifier(
					new ObjectIdentifier(this.getSignatureOid()),
					new AsnNull());

			// The source is always hashed, even when the signature will cover the raw source.
			byte[] digestBytes = provider.hashData(new Mechanism(
					this.getDigestAlgName()), source);

			DerSet signedAttrsSet = null;
			AttributeTable signedAttrTable = this.getSignedAttributes();
			// With a caller table, contentType and signingTime come from the table when present
			// and otherwise from defaults. messageDigest is always the fresh hash, and the
			// remaining caller attributes follow in hashtable iteration order.
			if (signedAttrTable != null) {

				Asn1Vector signedAttributes = new Asn1VectorImpl();// ASN1EncodableVector
																		// 签名属性

				// 内容类型
				ObjectIdentifier oid = AttributeOids.CONTENT_TYPE;
				if (signedAttrTable.get(oid) == null) {
					signedAttributes.add(new SignedAttribute(oid,
							new DerSet(contentType)));
				} else {
					signedAttributes.add(signedAttrTable.get(oid));
				}

				// 签名时间
				oid = AttributeOids.SIGNING_TIME;
				if (signedAttrTable.get(oid) == null) {
					// The default signing time here uses CalendarUtils, while the branch without a
					// caller table uses UtcTime.
					signedAttributes.add(new SignedAttribute(oid,
							new DerSet(new CalendarUtils(new Date()))));
				} else {
					signedAttributes.add(signedAttrTable.get(oid));
				}

				// 消息摘要
				oid = AttributeOids.MESSAGE_DIGEST;
				signedAttributes.add(new SignedAttribute(oid,
						new DerSet(new DerOctetString(digestBytes))));

				// The three standard attributes are removed from a copy so they are not written
				// twice.
				Hashtable ts = signedAttrTable.toHashtable();
				ts.remove(AttributeOids.CONTENT_TYPE);
				ts.remove(AttributeOids.SIGNING_TIME);
				ts.remove(AttributeOids.MESSAGE_DIGEST);

				Iterator it = ts.values().iterator();
				while (it.hasNext()) {
					signedAttributes.add(SignedAttribute.fromObject(it.next()));
				}

				signedAttrsSet = new DerSet(signedAttributes);
			} else if (hasAuthenticatedAttributes) {
				Asn1Vector signedAttributes = new Asn1VectorImpl();// ASN1EncodableVector
																		// 签名属性
				signedAttributes.add(new SignedAttribute(
						AttributeOids.CONTENT_TYPE, new DerSet(
								contentType)));
				signedAttributes.add(new SignedAttribute(
						AttributeOids.SIGNING_TIME, new DerSet(
								new UtcTime(new Date()))));
				signedAttributes.add(new SignedAttribute(
						AttributeOids.MESSAGE_DIGEST, new DerSet(
								new DerOctetString(digestBytes))));
				signedAttrsSet = new DerSet(signedAttributes);
			}

			AttributeTable unsignedAttrTable = this.getUnsignedAttributes();
			DerSet unsignedAttrsSet = null;
			// Unsigned attributes are copied in hashtable order and are not covered by the
			// signature.
			if (unsignedAttrTable != null) {
				Iterator it = unsignedAttrTable.toHashtable().values()
						.iterator();

				Asn1Vector unsignedAttributes = new Asn1VectorImpl();// ASN1EncodableVector
																			// 非签名属性

				while (it.hasNext()) {
					unsignedAttributes.add(SignedAttribute.fromObject(it
							.next()));
				}

				unsignedAttrsSet = new DerSet(unsignedAttributes);
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			// The signed input is the DER encoding of the attribute set, which is the same
			// encoding verifySignature recomputes. Without attributes it is the raw source.
			if (signedAttrsSet != null) {

				DerOutputStream dos = new DerOutputStream(baos);
				dos.writeObject(signedAttrsSet);

				dos.flush();
				dos.close();
			} else {
				baos.write(source);
			}
			// 对签名属性的DER编码签名，无签名属性时对原文签名
			DerOctetString encryptedDigest = new DerOctetString(
					provider.decryptData(this.signatureAlgorithm,
							this.privateKey, baos.toByteArray()));

			// The TBS part of the certificate is parsed to obtain the issuer and serial number.
			ByteArrayInputStream bais = new ByteArrayInputStream(
					this.certificate.getTbsCertificateBytes());
			AsnInputStream ais = new AsnInputStream(bais);
			TbsCertificate cs = TbsCertificate.parse(ais.readObject());
			SignedDataContent signedDataContent = null;
			// Issuer-and-serial identification lets verifiers match by name and number. The other
			// branch recomputes the subject key identifier from the public key info, which is the
			// same value matchesSid computes.
			if (useIssuerAndSerial) {
				CertIdentifier certIdentifier = new CertIdentifier(
						cs.getIssuer(), cs.getSerialNumber().getValue());
				signedDataContent = new SignedDataContent(
						new SigningCertificate(certIdentifier), digestAlg,
						signedAttrsSet, signatureAlg_w_oid, encryptedDigest,
						unsignedAttrsSet);
			} else {
				SubjectPublicKeyInfo2 spi = this.certificate
						.getCertificateStructure().getSubjectPublicKeyInfo();
				SubjectKeyId ski = new SubjectKeyId(spi);
				Asn1OctetString[] val = new Asn1OctetString[1];
				val[0] = (Asn1OctetString) ski.toAsn1();
				signedDataContent = new SignedDataContent(
						new SigningCertificate(val[0]), digestAlg,
						signedAttrsSet, signatureAlg_w_oid, encryptedDigest,
						unsignedAttrsSet);
			}

			baos.flush();
			baos.close();
			ais.close();
			bais.close();
			return signedDataContent;

		}

		/**
		 * 构造方法。
		 * 
		 * @param provider
		 *            PKI设备
		 * @param privateKey
		 *            私钥
		 * @param certificate
		 *            证书
		 * @param signatureAlgorithm
		 *            签名算法
		 */
		public SignerInfo(PkiDevice provider, KeyObject privateKey,
				CertificateParser2 certificate, Mechanism signatureAlgorithm) {
			// Leaves both attribute tables null, so generateSignerInfo adds attributes only when
			// hasAuthenticatedAttributes is true.
			super();

			this.provider = provider;
			this.privateKey = privateKey;
			this.certificate = certificate;
			this.signatureAlgorithm = signatureAlgorithm;
		}

		/**
		 * 构造方法。
		 * 
		 * @param provider
		 *            PKI设备
		 * @param privateKey
		 *            私钥
		 * @param certificate
		 *            证书
		 * @param signatureAlgorithm
		 *            签名算法
		 * @param signedAttrs
		 *            签名属性组
		 * @param unsignedAttrs
		 *            非签名属性组
		 */
		public SignerInfo(PkiDevice provider, KeyObject privateKey,
				CertificateParser2 certificate, Mechanism signatureAlgorithm,
				AttributeTable signedAttrs, AttributeTable unsignedAttrs) {
			super();

			// Either table may be null; a null signed table falls back to the
			// hasAuthenticatedAttributes flag.
			this.provider = provider;
			this.privateKey = privateKey;
			this.certificate = certificate;
			this.signatureAlgorithm = signatureAlgorithm;
			this.signedAttrs = signedAttrs;
			this.unsignedAttrs = unsignedAttrs;
		}
	}

	/**
	 * An X509CertSelector whose equals and hashCode compare the serial number, issuer string and
	 * subject key identifier. Its private constructor means only the enclosing class creates
	 * instances.
	 */
	public class CertSelectorMatcher extends X509CertSelector {
		private CertSelectorMatcher() {
		}

		@Override
		public boolean equals(Object obj) {

			// Only another matcher can be equal.
			if (!(obj instanceof CertSelectorMatcher)) {
				return false;
			}

			CertSelectorMatcher certSelector = (CertSelectorMatcher) obj;

			// The serial and issuer are compared only when they are set on obj, while the subject
			// key identifier is compared only when it is set on this instance.
			if (certSelector.getSerialNumber() != null
					&& !certSelector.getSerialNumber().equals(
							getSerialNumber())) {
				return false;
			}

			if (certSelector.getIssuerAsString() != null
					&& !certSelector.getIssuerAsString().equals(
							getIssuerAsString())) {
				return false;
			}

			byte[] sid = getSubjectKeyIdentifier();
			if (sid != null) {
				byte[] xsid = certSelector.getSubjectKeyIdentifier();
				if (xsid == null || !Arrays.equals(sid, xsid)) {
					return false;
				}
			}

			return true;
		}

		@Override
		public int hashCode() {
			int code = 0;

			if (getSerialNumber() != null) {
				code ^= getSerialNumber().hashCode();
			}

			if (getIssuerAsString() != null) {
				code ^= getIssuerAsString().hashCode();
			}

			byte[] sid = getSubjectKeyIdentifier();
			if (sid != null) {
				for (int i = 0; i != sid.length; i++) {
					// Each identifier byte is shifted left by i % 4 bits and XORed in. For
					// example, bytes {0x01, 0x02} give (0x01 << 0) ^ (0x02 << 1) = 0x05, which is
					// then XORed with the serial and issuer hashes.
					code ^= (sid[i] & 0xff) << (i % 4);
				}
			}

			return code;
		}
	}
	
}

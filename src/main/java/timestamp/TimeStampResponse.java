/*
 * Produces signed time-stamp responses from an encoded time-stamp request, and parses or verifies
 * encoded responses. The three generators (generate, generateSigned, generateWithContent) first
 * copy their arguments into the public fields. They then build a TstInfo with buildTstInfo and
 * register one signer per PkiBundle with a library CMS generator. Certificates are embedded only
 * when the request asks for them, and the signed content is wrapped with the status in a
 * TimeStampResp; the Encoded and Bytes variants encode that result. parseResponse and verify
 * decode the input, store the token and status, and hand the embedded token to TimeStampClient or
 * to a library CMS object. The PkiDevice in provider is shared by the hashing, signing and
 * verifying paths, so it must be set before any of them runs.
 */
package timestamp;

import pkix.BleStateUtils;
import pkix.CertIdentifier;
import pkix.SignedData;
import pkix.SignedDataContent;
import pkix.SignerOptions;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.d0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.j_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.p0_2;
import cn.com.talvevo.ida.util.pki.asn1.w_2;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.e2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.u_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.g1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.n1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;
import cn.com.talvevo.ida.util.pki.cmsExt.q_2;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;

import content.ContentInfo;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;
import app.cert.model.CertRecord;
import app.cert.model.PkiBundle;
import app.cert.model.ResponseData;
import app.cert.model.SignatureData;
import signature.SignedDataParser;
import signature.SignerAttribute;
import signature.SignerAttributeSet;

/**
 * Every generate, parse or verify call overwrites token, signingCert and, when generating, the
 * other public fields, so an instance only reflects its most recent call.
 */
public class TimeStampResponse {
	/** Date format */
	public SimpleDateFormat dateFormat;
	/** Extensions */
	public g2_2 extensions;
	/** Ordering */
	public boolean ordering = false;
	/** PKI device object */
	private PkiDevice provider = null;

	/** The request */
	public TspRequest request;

	/** Serial number */
	public BigInteger serialNumber;
	/** Token */
	public TimeStampResp token;
	/** Response status */
	public BleStateUtils signingCert;
	/** Accuracy */
	public Accuracy accuracy;
	/**
	 * Kept separate from the request's own nonce: buildTstInfo hands both to TstInfo, and
	 * applyTstInfo fills this field from tstInfo.getTsa().
	 */
	public g0_2 nonce;
	/** GenTime */
	public Date genTime;
	/** signers */
	public PkiBundle[] signers;

	/**
	 * Leaves provider null, so setProvider must be called before any path that hashes, signs or
	 * verifies.
	 */
	public TimeStampResponse() {
	}

	/**
	 * The device given here is used later by buildTstInfo, buildSignedAttributes, the CMS
	 * generator and verifyToken.
	 */
	public TimeStampResponse(PkiDevice provider) {
		this.provider = provider;
	}

	/**
	 * Build TstInfo from the request
	 * 
	 * @param src
	 * @param policyId
	 * @param serialNumber
	 * @param genTime
	 * @param accuracy
	 * @param ordering
	 * @param nonce
	 * @param extensions
	 * @param content
	 * @param isDig
	 * @return
	 */
	private TstInfo buildTstInfo(byte[] src, String policyId,
			BigInteger serialNumber, Date genTime, Accuracy accuracy,
			Boolean ordering, g0_2 nonce, g2_2 extensions, byte[] content, boolean isDig)
			throws PKIException {

		/** Request */
		TspRequest request = new TspRequest(src);

		// The request is decoded again from src, and the digest OID of the message imprint is
		// taken from the request's digest mechanism, not from any argument.
		k0_2 digIdentifier = TspRequest.toOid(request
				.getDigestAlgorithm());
		cn.com.talvevo.ida.util.pki.asn1.x509.d_2 digestAlgorithm = new cn.com.talvevo.ida.util.pki.asn1.x509.d_2(
				digIdentifier);

		/** PolicyId */
		k0_2 tsaPolicyId;

		// The request's reqPolicy wins over the policyId argument. A request without reqPolicy and
		// a policyId of "1.2.3" yields "1.2.3"; if both are null, error 8223 is thrown.
		if (request.getReqPolicy() != null || policyId != null) {
			tsaPolicyId = request.getReqPolicy() != null ? new k0_2(
					request.getReqPolicy()) : new k0_2(policyId);
		} else {

			throw new PKIException("8223",
					"parsing timestamp failed no policyId");
		}

		// By default the imprint is the digest already carried in the request. When content is
		// given, it either replaces that digest as-is (isDig false) or is hashed with the
		// request's mechanism first (isDig true).
		byte[] digestValue = request.getData();
		Mechanism mechanism = request.getDigestAlgorithm();
		if(content!=null){
			// Only this branch touches provider, so a null provider fails here only when content
			// is non-null and isDig is true.
			digestValue = isDig ? this.provider.hashData(mechanism,
					content) : content;
		}
		MessageImprint messageImprint = new MessageImprint(digestAlgorithm,
				digestValue);

		/** SerialNumber */
		cn.com.talvevo.ida.util.pki.asn1.g0_2 tsaSerialNumber = new cn.com.talvevo.ida.util.pki.asn1.g0_2(serialNumber);

		/** GenTime */
		SimpleDateFormat dateFormat = null;
		// A formatter set through setDateFormat takes priority over the built-in pattern.
		if (this.dateFormat != null) {
			dateFormat = this.dateFormat;
		} else {
			// A new formatter is created per call when none was configured, so this default is
			// never shared between calls.
			dateFormat = new SimpleDateFormat("yyyyMMddHHmmss.SSS'Z'");
		}
		// This changes the time zone of the formatter in place, so a format passed to
		// setDateFormat stays set to UTC after this call. The default pattern zero-pads
		// milliseconds to three digits, so 5 ms becomes ".005" before the literal Z.
		dateFormat.setTimeZone(new SimpleTimeZone(0, "Z"));
		// With the default pattern, a genTime of 08:30:05.005 UTC formats as yyyyMMdd followed by
		// "083005.005Z". The string is then wrapped as the TstInfo generation time.
		String tempTime = dateFormat.format(genTime);
		d0_2 tsaGenTime = new d0_2(tempTime);
		
		
		/** Ordering */
		w_2 tsaOrdering = ordering.booleanValue() ? new w_2(
				ordering.booleanValue()) : null;

		/** Nonce */
		cn.com.talvevo.ida.util.pki.asn1.g0_2 tsaNonce = (request.getNonce() != null) ? new cn.com.talvevo.ida.util.pki.asn1.g0_2(
				request.getNonce()) : null;

		// Ordering is set only when true; false leaves it out as null. The nonce taken from the
		// request and the nonce argument are passed as two separate values. Accuracy and
		// extensions pass through unchanged and may be null.
		return new TstInfo(tsaPolicyId, messageImprint, tsaSerialNumber,
				tsaGenTime, accuracy, tsaOrdering, tsaNonce, nonce, extensions);
	}

	/**
	 * To attribute array
	 * 
	 * @param attributeSet
	 * @return
	 * @throws PKIException
	 */
	private j0_2[] toAttributeArray(j_2 attributeSet)
			throws PKIException {
		// A missing set yields null rather than an empty array, so callers must handle null.
		if (attributeSet == null) {
			return null;
		}

		// The array length comes from attributeSet.k(), and each slot is filled from h(i) cast to
		// j0_2. An element of another type raises ClassCastException.
		j0_2[] attributeArray = new j0_2[attributeSet.k()];

		for (int i = 0; i < attributeArray.length; i++) {
			attributeArray[i] = (j0_2) attributeSet.h(i);
		}

		return attributeArray;
	}

	/**
	 * Apply TstInfo
	 * 
	 * @param tstInfo
	 * @throws PKIException
	 */
	private void applyTstInfo(TstInfo tstInfo) throws PKIException {
		try {
			// Conversion of the generation time can throw ParseException, which the catch below
			// turns into error 8223.
			genTime = tstInfo.getGenTime().e();

			tstInfo.getMessageImprint();
			// Replaces the serialNumber field with the token's serial number.
			serialNumber = tstInfo.getSerialNumber().g();
			// A token without accuracy leaves the previous accuracy field in place instead of
			// clearing it.
			if (tstInfo.getAccuracy() != null) {
				accuracy = tstInfo.getAccuracy();
			}
			// The nonce and extensions fields are overwritten even when the token carries null for
			// them.
			nonce = tstInfo.getTsa();
			extensions = tstInfo.getExtensions();

		} catch (ParseException e) {
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}
	}

	/**
	 * Parse signer infomation array
	 * 
	 * @param signerInfos
	 * @return
	 * @throws PKIException
	 */
	private SignatureData[] parseSignerInfos(j_2 signerInfos)
			throws PKIException {
		/** Signer informations */
		p0_2 seq = (p0_2) signerInfos;
        
		/** Signer informationsarray */
		SignatureData[] signerInfosArray = new SignatureData[seq.k()];

		/** Add SingerInfo object to the array */
		for (int i = 0; i < seq.k(); i++) {
			/** SingerInfo */
			SignedDataContent signerInfo = SignedDataContent
					.getInstance(seq.h(i));

			// An element that cannot be read as signer content aborts the whole parse with 8212;
			// no partial array is returned.
			if (signerInfo == null) {
				throw new PKIException("8212",
						"parsing P7 failed");
			}

			signerInfosArray[i] = new SignatureData();
			// Each result entry is created fresh and first receives the signer's content bytes.
			signerInfosArray[i].setData(signerInfo.getContent().g());

			cn.com.talvevo.ida.util.pki.asn1.x509.d_2 encryptionAlgorithm = signerInfo
					.getDigestAlgorithm();
			cn.com.talvevo.ida.util.pki.asn1.x509.d_2 signAlgorithm = signerInfo
					.getSignatureAlgorithm();
			// Issuer and serial are read from the signer attributes; both are required below.
			CertIdentifier certIdentifier = CertIdentifier
					.getInstance(signerInfo.getSignerAttributes().f());
			String encryptionAlgorithmName = this.getSignatureAlgName(
					encryptionAlgorithm, signAlgorithm);
			// getSignatureAlgName returns null when either algorithm is absent. That case, and a
			// missing issuer or serial, all end in error 8212.
			if (encryptionAlgorithmName == null
					|| certIdentifier.getIssuer() == null
					|| certIdentifier.getSerialNumber() == null) {
				throw new PKIException("8212",
						"parsing P7 failed");
			}
			// The name is the same algorithm string just validated, for example
			// "SHA256withRSAEncryption".
			signerInfosArray[i].setName(this.getSignatureAlgName(
					encryptionAlgorithm, signAlgorithm));
			// Value holds the issuer as text and type holds the serial number in lowercase hex, so
			// serial 255 becomes "ff".
			signerInfosArray[i].setValue(certIdentifier.getIssuer().toString());
			signerInfosArray[i].setType(certIdentifier.getSerialNumber()
					.h().toString(16));

			// Certificates and CRLs go through toAttributeArray, so either may be stored as null
			// when absent.
			signerInfosArray[i].setCerts(toAttributeArray(signerInfo.getCerts()));
			signerInfosArray[i].setChainCerts(toAttributeArray(signerInfo.getCrls()));
		}

		return signerInfosArray;
	}

	/**
	 * Parse certificates
	 * 
	 * @param certificateSet
	 * @return
	 * @throws PKIException
	 */
	private cn.com.talvevo.ida.util.pki.cert.e_2[] parseCertificates(j_2 certificateSet)
			throws PKIException {
		/** Certificates */
		if (certificateSet == null) {
			// Null input gives null output. Non-null input must be a p0_2 sequence, or the cast
			// below throws ClassCastException.
			return null;
		}

		// Each element is decoded with e2_2.g and wrapped as a certificate object, keeping the
		// input order.
		p0_2 seq = (p0_2) certificateSet;

		cn.com.talvevo.ida.util.pki.cert.e_2[] certificates = new cn.com.talvevo.ida.util.pki.cert.e_2[seq.k()];

		for (int i = 0; i < seq.k(); i++) {
			certificates[i] = new cn.com.talvevo.ida.util.pki.cert.e_2(e2_2.g(seq.h(i)));
		}

		return certificates;
	}

	/**
	 * Parse CRLs
	 * 
	 * @param crls
	 * @return
	 * @throws PKIException
	 */
	private cn.com.talvevo.ida.util.pki.crl.b_2[] parseCrls(j_2 crls) throws PKIException {
		/** CRLs array */
		if (crls == null) {
			// Same contract as parseCertificates: null for null, and the input must be a p0_2
			// sequence.
			return null;
		}

		p0_2 seq = (p0_2) crls;
		cn.com.talvevo.ida.util.pki.crl.b_2[] crlArray = new cn.com.talvevo.ida.util.pki.crl.b_2[seq.k()];
		for (int i = 0; i < seq.k(); i++) {
			// Each element is decoded with u_2.e before being wrapped, keeping the input order.
			crlArray[i] = new cn.com.talvevo.ida.util.pki.crl.b_2(u_2.e(seq.h(i)));
		}

		return crlArray;
	}

	/**
	 * Get signature algorithm
	 * 
	 * @param encryptionAlgorithm
	 * @param signAlgorithm
	 * @return
	 * @throws PKIException
	 */
	private String getSignatureAlgName(cn.com.talvevo.ida.util.pki.asn1.x509.d_2 encryptionAlgorithm,
			cn.com.talvevo.ida.util.pki.asn1.x509.d_2 signAlgorithm) throws PKIException {
		// Returns null only when either algorithm is missing. The signature OID picks the family
		// and the digest OID picks the name; for example, N0 with J1 gives
		// "SHA256withRSAEncryption". Any other pairing throws 8212.
		if (encryptionAlgorithm != null && signAlgorithm != null) {
			String encryptionAlgorithmId = encryptionAlgorithm.h()
					.f();
			String signAlgId = signAlgorithm.h().f();

			// The RSA family accepts SHA-1, SHA-2 and the two MD digests.
			if (signAlgId.equals(b_2.N0.f())) {
				if (encryptionAlgorithmId.equals(b_2.H1
						.f())) {
					return "SHA1withRSAEncryption";
				} else if (encryptionAlgorithmId
						.equals(b_2.N1.f())) {
					return "SHA224withRSAEncryption";
				} else if (encryptionAlgorithmId
						.equals(b_2.J1.f())) {
					return "SHA256withRSAEncryption";
				} else if (encryptionAlgorithmId
						.equals(b_2.L1.f())) {
					return "SHA384withRSAEncryption";
				} else if (encryptionAlgorithmId
						.equals(b_2.M1.f())) {
					return "SHA512withRSAEncryption";
				} else if (encryptionAlgorithmId
						.equals(b_2.F1.f())) {
					return "MD2withRSAEncryption";
				} else if (encryptionAlgorithmId
						.equals(b_2.G1.f())) {
					return "MD5withRSAEncryption";
				} else {
					throw new PKIException(
							"8212",
							"This operation does not support this type of mechanism");
				}
			} else if (signAlgId.equals(b_2.y3.f())) {
				if (encryptionAlgorithmId.equals(b_2.v3
						.f())) {
					return "SM3withSM2Encryption";
				} else {
					throw new PKIException(
							"8212",
							"This operation does not support this type of mechanism");
				}
			} else {
				throw new PKIException("8212",
						"This operation does not support this type of mechanism");
			}
		} else {
			return null;
		}
	}

	/**
	 * Build signed attributes
	 * 
	 * @param mech
	 * @param tstInfo
	 * @return
	 * @throws PKIException
	 */
	private k1_2 buildSignedAttributes(Mechanism mech, byte[] tstInfo)
		throws PKIException {
		// Hashes the given bytes with the provider using mech. The callers in this class pass the
		// encoding of a signer's first certificate, not TstInfo bytes.
		byte[] digest = this.provider.hashData(mech, tstInfo);

		// The digest is wrapped in g1_2 and then k1_2.
		g1_2 str = new g1_2(digest);

		k1_2 seq1 = new k1_2(str);

		// That value is added to a t0_2, which is wrapped in two more k1_2 layers. The caller uses
		// the result as the single value of the signed attribute.
		t0_2 vector = new t0_2();

		vector.a(seq1);

		k1_2 seq2 = new k1_2(vector);

		return new k1_2(seq2);

	}

	/**
	 * Build signers
	 * 
	 * @param signerInfos
	 * @param signedData
	 * @return
	 * @throws PKIException
	 */
	private CertRecord[] buildSigners(SignatureData[] signerInfos,
			SignedData signedData) throws PKIException {
		/** Signers */
		CertRecord[] signers = new CertRecord[signerInfos.length];
		// Both seq and certificates come from signedData.getContent(). When that content is
		// present, only its first element is decoded into a certificate.
		p0_2 seq =(p0_2) signedData.getContent();
	
		j_2 certificates = signedData.getContent();
		cn.com.talvevo.ida.util.pki.cert.e_2 certificate = null;
		if (certificates != null) {
			certificate =  new cn.com.talvevo.ida.util.pki.cert.e_2(
					e2_2.g(seq.h(0)));
		}
		int count = signerInfos.length;
		for (int i = 0; i < count; i++) {
			// Every signer record shares the same certificate. Without one, the third argument is
			// null.
			if (certificate == null) {
				signers[i] = new CertRecord(signerInfos[i].getValue(),
						signerInfos[i].getType(), null, certificate);

			} else {

				// Each record gets the issuer text and hex serial that parseSignerInfos stored in
				// value and type.
				signers[i] = new CertRecord(signerInfos[i].getValue(),
						signerInfos[i].getType(), certificate.B(),
						certificate);
			}
		}

		return signers;
	}

	/**
	 * getInstance
	 * 
	 * @param obj
	 * @return
	 */
	public static TimeStampResponse getInstance(Object obj) {
		// Null passes through as null and an existing response is returned unchanged. Any other
		// type throws IllegalArgumentException naming its class.
		if ((obj == null) || (obj instanceof TimeStampResponse)) {
			return (TimeStampResponse) obj;
		}

		throw new IllegalArgumentException("unknown object in "
				+ "'tspResp' factory : " + obj.getClass().getName() + ".");
	}

	/**
	 * @param mech
	 * @return
	 * @throws PKIException 
	 */
	private String getDigestOid(Mechanism mech) throws PKIException {
		// Maps a combined mechanism name to the digest OID used by the CMS generator; for example,
		// "SM3withSM2Encryption" gives b_2.v3. The MD2 and MD5 names, and any other name, throw
		// 8212.
		final String mechType = mech.getMechanismType();
		if (mechType.equals("SHA1withRSAEncryption"))
			return b_2.H1.f();
		else if (mechType.equals("SHA224withRSAEncryption"))
			return b_2.N1.f();
		else if (mechType.equals("SHA256withRSAEncryption"))
			return b_2.J1.f();
		else if (mechType.equals("SHA384withRSAEncryption"))
			return b_2.L1.f();
		else if (mechType.equals("SHA512withRSAEncryption"))
			return b_2.M1.f();
		else if (mechType.equals("SM3withSM2Encryption"))
			return b_2.v3.f();
		else {
			throw new PKIException("8212",
					"This operation does not support this type of mechanism");
		}
	}

	/**
	 * @param mech
	 * @return
	 */
	private String getSignatureOid(Mechanism mech) {
		// Only "SM3withSM2Encryption" gets A3. Every other name, including unknown ones, falls
		// back to the N0 signature OID.
		if (mech.getMechanismType().equals("SM3withSM2Encryption"))
			return b_2.A3.f();
		return b_2.N0.f();
	}

	/**
	 * Returns null when the key or the digest mechanism is missing. Otherwise the key type plus
	 * digest name select a combined name; for example, RSA_Private with "SHA256" gives
	 * "SHA256withRSAEncryption".
	 */
	private Mechanism resolveSignatureAlgorithm(KeyObject priKey, Mechanism digMech) throws PKIException{
		if(priKey!=null && digMech!=null){
			if (priKey.getKeyType().equals("RSA_Private")) {
				if ("SHA1".equals(digMech.getMechanismType())) {
					return new Mechanism("SHA1withRSAEncryption");
				} else if ("SHA224".equals(digMech.getMechanismType())) {
					return new Mechanism("SHA224withRSAEncryption");
				} else if ("SHA256".equals(digMech.getMechanismType())) {
					return new Mechanism("SHA256withRSAEncryption");
				} else if ("SHA384".equals(digMech.getMechanismType())) {
					return new Mechanism("SHA384withRSAEncryption");
				} else if ("SHA512".equals(digMech.getMechanismType())) {
					return new Mechanism("SHA512withRSAEncryption");
				}
			} 
			// Also reached when an RSA key has an unmatched digest; that case fails this check too
			// and throws below.
			if (priKey.getKeyType().equals("SM2_Private")) {
				if ("SM3".equals(digMech.getMechanismType())) {
					return new Mechanism("SM3withSM2Encryption");
				}
			}
		}else{
			return null;
		}

		// The message includes both the key type and the digest name. This line runs only when
		// both are non-null.
		throw new PKIException("8212",
				"This operation does not support this type of mechanism key type:"+priKey.getKeyType()+",dig mech:"+digMech.getMechanismType());
	}

	/**
	 * Is ordering
	 * 
	 * @return Boolean
	 */
	public boolean isOrdering() {
		return ordering;
	}
	
	public ResponseData parseResponse(byte[] resp)
			throws PKIException {
		/** Input stream */
		ByteArrayInputStream inputStream = null;
		/** DERInputStream */
		cn.com.talvevo.ida.util.pki.asn1.d_2 derInputStream = null;
		// When the library check d_2.x accepts the input, it is rewritten with d_2.d and then
		// a_2.b before DER decoding.
		if(cn.com.talvevo.ida.util.pki.d_2.x(resp)){
			resp = cn.com.talvevo.ida.util.pki.encoders.a_2.b( 
					cn.com.talvevo.ida.util.pki.d_2.d(resp));
		}
		try {
			inputStream = new ByteArrayInputStream(resp);
			derInputStream = new cn.com.talvevo.ida.util.pki.asn1.d_2(
					inputStream);

			// Reads the first DER object from the stream; trailing bytes are ignored.
			token = TimeStampResp.getInstance((cn.com.talvevo.ida.util.pki.asn1.h_2) derInputStream.d());
			
			// This exception is thrown inside the try, so the catch below wraps it again as a
			// cause of another 8223.
			if (token == null) {
				throw new PKIException("8223",
						"parsing timestamp failed");
			}
			
			derInputStream.close();
			inputStream.close();
			
			// Despite its name, this field holds the response status.
			signingCert = token.getStatus(); 
			
			token.getTimeStampToken();
			// The client uses the same provider and, when set, the same formatter. It parses the
			// encoded embedded token, and its result is what this method returns.
			TimeStampClient client = new TimeStampClient(provider);
			if(this.dateFormat!=null)client.setDateFormat(this.dateFormat);
			return  client.parseTimeStampResponse(cn.com.talvevo.ida.util.pki.d_2
					.E(token.getTimeStampToken()));

		} catch (Exception e) {
			// Every failure, including decoding errors and errors from the client, surfaces as
			// error 8223 with the original as cause.
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}
	}

	/**
	 * Sets dateFormat.
	 * 
	 * @param dateFormat
	 *            The dateFormat to set.
	 */
	public void setDateFormat(SimpleDateFormat dateFormat) {
		// The formatter is shared, not copied; buildTstInfo later switches its time zone to UTC.
		this.dateFormat = dateFormat;
	}

	/**
	 * Set extensions
	 * 
	 * @param extensions
	 */
	public void setExtensions(g2_2 extensions) {
		// Generation methods overwrite this field with their own extensions argument.
		this.extensions = extensions;
	}

	public void setOrdering(boolean ordering) {
		this.ordering = ordering;
	}

	/**
	 * Set signers
	 * 
	 * @param signers
	 */
	public void setSigners(PkiBundle[] signers) {
		this.signers = signers;
	}

	/**
	 * Set request
	 * 
	 * @param request
	 */
	public void setRequest(TspRequest request) {
		// Generation methods read the request from their encoded argument rather than from this
		// field.
		this.request = request;
	}

	public void setProvider(PkiDevice provider) {
		// Must be set before any hashing, signing or verification when the no-argument constructor
		// was used.
		this.provider = provider;
	}

	public void setSerialNumber(BigInteger serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setToken(TimeStampResp token) {
		this.token = token;
	}

	/**
	 * Set response status
	 * 
	 * @param signingCert
	 */
	public void setSigningCert(BleStateUtils signingCert) {
		this.signingCert = signingCert;
	}

	/**
	 * Set accuracy
	 * 
	 * @param accuracy
	 */
	public void setAccuracy(Accuracy accuracy) {
		this.accuracy = accuracy;
	}

	/**
	 * Set nonce
	 * 
	 * @param nonce
	 */
	public void setNonce(g0_2 nonce) {
		this.nonce = nonce;
	}

	/**
	 * Set GenTime
	 * 
	 * @param genTime
	 */
	public void setGenTime(Date genTime) {
		this.genTime = genTime;
	}

	/**
	 * Verify
	 * 
	 * @param rsp
	 * @param certs
	 * @return
	 * @throws PKIException
	 */
	public boolean verify(byte[] rsp,
			cn.com.talvevo.ida.util.pki.cert.e_2[] certs)
			throws PKIException {
		/** Input stream */
		ByteArrayInputStream inputStream = null;
		/** DERInputStream */
		cn.com.talvevo.ida.util.pki.asn1.d_2 derInputStream = null;
		// Same input normalisation as parseResponse, done before DER decoding.
		if(cn.com.talvevo.ida.util.pki.d_2.x(rsp)){
			rsp = cn.com.talvevo.ida.util.pki.encoders.a_2.b( 
					cn.com.talvevo.ida.util.pki.d_2.d(rsp));
		}
		try {
			inputStream = new ByteArrayInputStream(rsp);
			derInputStream = new cn.com.talvevo.ida.util.pki.asn1.d_2(
					inputStream);

			// No null check is made here; a null token fails at getAsn1Object and is reported as
			// 8223 by the catch.
			token = TimeStampResp.getInstance((cn.com.talvevo.ida.util.pki.asn1.h_2) derInputStream.d());
			

			derInputStream.close();
			inputStream.close();
			

			// The token is re-encoded to an ASN.1 object so verifyToken can decode it again and
			// replace the token field.
			return this.verifyToken(
					token.getAsn1Object(), certs);

		} catch (Exception e) {
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}
	}

	/**
	 * Verify token
	 * 
	 * @param obj
	 * @param certs
	 * @return
	 * @throws PKIException
	 */
	public boolean verifyToken(j0_2 obj,
			cn.com.talvevo.ida.util.pki.cert.e_2[] certs)
			throws PKIException {
		// Replaces the token and status fields before verifying, so they remain set even if
		// verification fails.
		token = TimeStampResp.getInstance(obj);
		signingCert = token.getStatus(); 
			token.getTimeStampToken();
			// The library object uses this provider and formatter. It is loaded with the encoded
			// embedded token via u, and the method returns whatever x() reports.
			cn.com.talvevo.ida.util.pki.cms.a_2 sd = new cn.com.talvevo.ida.util.pki.cms.a_2(
					this.provider);
			if(this.dateFormat!=null)sd.w(this.dateFormat);
			sd.u(
					cn.com.talvevo.ida.util.pki.d_2.E(token.getTimeStampToken()));
			
			return  sd.x();

	}

	/**
	 * Generate TimeStamp response by encoding
	 * 
	 * @param requestEncoded
	 * @param policyId
	 * @param serialNumber
	 * @param genTime
	 * @param accuracy
	 * @param ordering
	 * @param signingCert
	 * @param nonce
	 * @param extensions
	 * @param signers
	 * @param opt
	 * @return
	 * @throws PKIException
	 */
	public byte[] generateEncoded(byte[] requestEncoded, String policyId,
			BigInteger serialNumber, Date genTime, Accuracy accuracy,
			Boolean ordering, BleStateUtils signingCert, g0_2 nonce,
			g2_2 extensions, PkiBundle[] signers, SignerOptions opt)
			throws PKIException {
		// Encodes the object returned by generate with d_2.E; failures propagate from generate
		// unchanged.
		return cn.com.talvevo.ida.util.pki.d_2.E(generate(requestEncoded,
				policyId, serialNumber, genTime, accuracy, ordering,
				signingCert, nonce, extensions, signers, opt));
	}

	/**
	 * Generate TimeStamp response
	 * 
	 * @param requestEncoded
	 * @param policyId
	 * @param serialNumber
	 * @param genTime
	 * @param accuracy
	 * @param ordering
	 * @param signingCert
	 * @param nonce
	 * @param extensions
	 * @param signers
	 * @param opt
	 * @return
	 * @throws PKIException
	 */
	public j0_2 generate(byte[] requestEncoded, String policyId,
			BigInteger serialNumber, Date genTime, Accuracy accuracy,
			Boolean ordering, BleStateUtils signingCert, g0_2 nonce,
			g2_2 extensions, PkiBundle[] signers, SignerOptions opt)
			throws PKIException {
		// Fields are assigned before any validation, so after a failed call they still hold this
		// call's arguments.
		this.serialNumber = serialNumber;
		this.genTime = genTime;
		this.accuracy = accuracy;
		this.ordering = ordering;
		this.signingCert = signingCert;
		this.nonce = nonce;
		this.extensions = extensions;
		this.signers = signers;

		/** TSTInfo */
		TstInfo tstInfo = buildTstInfo(requestEncoded, policyId, serialNumber,
				genTime, accuracy, ordering, nonce, extensions, null, false);
		try {
			cn.com.talvevo.ida.util.pki.cms.e_2 generator = new cn.com.talvevo.ida.util.pki.cms.e_2(
					this.provider);

			/** Certificate store */
			List certList = new ArrayList();
			// Every signer needs a private key and at least one certificate. The first certificate
			// is the signing certificate; all of them are gathered for embedding.
			int signerCount = signers.length;

			// The request is decoded a second time here to read its digest mechanism and certReq
			// flags.
			TspRequest request = new TspRequest(requestEncoded);
			Mechanism deMechanism = request.getDigestAlgorithm();
			
			t0_2 vectors = new t0_2();

			for (int i = 0; i < signerCount; i++) {
				// Checked inside the loop, so with an empty signers array neither this check nor
				// the digest check runs.
				if (signers[i].getPrimaryKey() == null) {
					throw new PKIException("8223",
							"parsing timestamp failed" + "prv key is null");
				}

				if (deMechanism == null) {
					throw new PKIException("8223",
							"parsing timestamp failed" + "dig mech is null");
				}
				// The resolved combined mechanism is stored on the bundle with setSecondaryCert
				// and read back at once to derive both OIDs.
				signers[i].setSecondaryCert(this.resolveSignatureAlgorithm(signers[i].getPrimaryKey(), deMechanism));
				/** Signature algorithm oid */
				String signAlgorithmOid = this.getSignatureOid(signers[i]
						.getSecondaryCert());

				/** Digest algorithm oid */
				String digAlgorithmOid = this.getDigestOid(signers[i]
						.getSecondaryCert());

				for (int j = 0; j < signers[i].getCerts().length; j++) {
					certList.add(cn.com.talvevo.ida.util.pki.d_2.l(signers[i].getCerts()[j]));
				}
	
				SignerAttributeSet attributeSet = null;

				// Extra signed attributes come only from opt; with opt null the signer is added
				// without any.
				if(opt!=null){
					attributeSet = new SignerAttributeSet(opt.getAttributes());
				}
				
				// Signs with the first certificate of the bundle; a bundle with an empty
				// certificate array throws and is wrapped as 8223.
				generator.p(signers[i].getPrimaryKey(),
						cn.com.talvevo.ida.util.pki.d_2.l(signers[i].getCerts()[0]),
						signAlgorithmOid, digAlgorithmOid, attributeSet,null);
			}
			this.signers = signers;
			
			// The store holds the certificates of every signer, in signer order.
			CertStore certStore = CertStore.getInstance("Collection",						
					new CollectionCertStoreParameters(certList), "SUN");
			if (certStore != null) {
				//If need signer's certificates
				if (request.isCertReqSet() && request.isCertReq()) {
					generator.b(certStore);

				} else {

					generator.b(CertStore.getInstance(
							"Collection",
							new CollectionCertStoreParameters(certStore
									.getCRLs(null))));
				}
				
			}

			// The encoded TstInfo is signed under content type b_2.q3. The generator's output is
			// parsed by SignedDataParser, and its content is decoded again into a ContentInfo.
			ContentInfo signedDataContent = ContentInfo
					.getInstance(cn.com.talvevo.ida.util.pki.d_2
							.D(SignedDataParser
									.parse(generator.z(b_2.q3.f(),
											new q_2(cn.com.talvevo.ida.util.pki.d_2
													.E(tstInfo)),
											true,this.provider).e())
									.getContent()));

			/** Token */
			token = new TimeStampResp(signingCert, signedDataContent);

		} catch (Exception e) {
			// Errors from signer resolution, OID mapping and the CMS generator all surface as
			// 8223.
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}

		return token.getAsn1Object();
	}
	
	/**
	 * Generate TimeStamp response with an additional signedAttribute
	 * @param requestEncoded
	 * @param policyId
	 * @param serialNumber
	 * @param genTime
	 * @param accuracy
	 * @param ordering
	 * @param signingCert
	 * @param nonce
	 * @param extensions
	 * @param signers
	 * @param opt
	 * @param dig
	 * @return
	 * @throws PKIException
	 */
	public j0_2 generateSigned(byte[] requestEncoded, String policyId,
			BigInteger serialNumber, Date genTime, Accuracy accuracy,
			Boolean ordering, BleStateUtils signingCert, g0_2 nonce,
			g2_2 extensions, PkiBundle[] signers, SignerOptions opt, Mechanism dig)
			throws PKIException {
		// Same flow as generate except for the signed attributes. opt is not read in this method;
		// each signer gets one attribute built from its certificate hash.
		this.serialNumber = serialNumber;
		this.genTime = genTime;
		this.accuracy = accuracy;
		this.ordering = ordering;
		this.signingCert = signingCert;
		this.nonce = nonce;
		this.extensions = extensions;
		this.signers = signers;

		/** TSTInfo */
		TstInfo tstInfo = buildTstInfo(requestEncoded, policyId, serialNumber,
				genTime, accuracy, ordering, nonce, extensions,null, false);
		try {
			cn.com.talvevo.ida.util.pki.cms.e_2 generator = new cn.com.talvevo.ida.util.pki.cms.e_2(
					this.provider);

			/** Certificate store */
			List certList = new ArrayList();
			int signerCount = signers.length;

			TspRequest request = new TspRequest(requestEncoded);
			Mechanism deMechanism = request.getDigestAlgorithm();
			
			for (int i = 0; i < signerCount; i++) {
				if (signers[i].getPrimaryKey() == null) {
					throw new PKIException("8223",
							"parsing timestamp failed" + "prv key is null");
				}

				if (deMechanism == null) {
					throw new PKIException("8223",
							"parsing timestamp failed" + "dig mech is null");
				}
				// Each signer's algorithm comes from the digest mechanism current at that point in
				// the loop, which changes once dig has been applied.
				signers[i].setSecondaryCert(this.resolveSignatureAlgorithm(signers[i].getPrimaryKey(), deMechanism));
				/** Signature algorithm oid */
				String signAlgorithmOid = this.getSignatureOid(signers[i]
						.getSecondaryCert());

				/** Digest algorithm oid */
				String digAlgorithmOid = this.getDigestOid(signers[i]
						.getSecondaryCert());

				for (int j = 0; j < signers[i].getCerts().length; j++) {
					certList.add(cn.com.talvevo.ida.util.pki.d_2.l(signers[i].getCerts()[j]));
				}
				// The given digest mechanism also applies to the following signers
				if (dig != null) {
					// dig replaces the mechanism before the attribute hash is computed. With a
					// SHA256 request, dig SM3 and signers [RSA, SM2], signer 0 signs SHA256withRSA
					// but its attribute hash uses SM3, and signer 1 resolves to SM3withSM2.
					deMechanism = dig;
				}
				// vectors is new for each signer, so each signer's attribute carries only its own
				// entry. The hash is over the encoding of the signer's first certificate.
				t0_2 vectors = new t0_2();
				vectors.a(buildSignedAttributes(deMechanism, signers[i].getCerts()[0].j()));
				n1_2 set = new n1_2(vectors);
				// The attribute identifier is this fixed dotted OID string, and its value is the
				// nested digest structure.
				f1_2 id = new f1_2("1.2.840.113549.1.9.16.2.12");
				SignerAttribute attribute = new SignerAttribute(id,set);
				t0_2 vectors2 = new t0_2();
				vectors2.a(attribute);
				// This attribute is the only one in the set passed to the generator.
				SignerAttributeSet attributeSet = new SignerAttributeSet(vectors2);

				generator.p(signers[i].getPrimaryKey(),
						cn.com.talvevo.ida.util.pki.d_2.l(signers[i].getCerts()[0]),
						signAlgorithmOid, digAlgorithmOid, attributeSet,null);
			}
			this.signers = signers;
			
			CertStore certStore = CertStore.getInstance("Collection",						
					new CollectionCertStoreParameters(certList), "SUN");
			if (certStore != null) {
				//If need signer's certificates
				if (request.isCertReqSet() && request.isCertReq()) {
					generator.b(certStore);

				} else {

					generator.b(CertStore.getInstance(
							"Collection",
							new CollectionCertStoreParameters(certStore
									.getCRLs(null))));
				}
				
			}

			ContentInfo signedDataContent = ContentInfo
					.getInstance(cn.com.talvevo.ida.util.pki.d_2
							.D(SignedDataParser
									.parse(generator.z(b_2.q3.f(),
											new q_2(cn.com.talvevo.ida.util.pki.d_2
													.E(tstInfo)),
											true,this.provider).e())
									.getContent()));

			/** Token */
			token = new TimeStampResp(signingCert, signedDataContent);

		} catch (Exception e) {
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}

		return token.getAsn1Object();
	}
	
	/**
	 * Generate TimeStamp response by encoding
	 * 
	 * @param requestEncoded
	 * @param policyId
	 * @param serialNumber
	 * @param genTime
	 * @param accuracy
	 * @param ordering
	 * @param signingCert
	 * @param nonce
	 * @param extensions
	 * @param signers
	 * @param opt
	 * @param dig
	 * @return
	 * @throws PKIException
	 */
	public byte[] generateSignedBytes(byte[] requestEncoded, String policyId,
			BigInteger serialNumber, Date genTime, Accuracy accuracy,
			Boolean ordering, BleStateUtils signingCert, g0_2 nonce,
			g2_2 extensions, PkiBundle[] signers, SignerOptions opt, Mechanism dig)
			throws PKIException {
		// Encodes the object returned by generateSigned with d_2.E.
		return cn.com.talvevo.ida.util.pki.d_2.E(generateSigned(requestEncoded,
				policyId, serialNumber, genTime, accuracy, ordering,
				signingCert, nonce, extensions, signers, opt, dig));
	}
	
	/**
	 * Generate TimeStamp response by an outside HashData,can set additional signedAttribute
	 * @param requestEncoded
	 * @param hashData data to be hashed if isDigest is true, otherwise the digest itself
	 * @param isDigest boolean
	 * @param policyId
	 * @param serialNumber
	 * @param genTime
	 * @param accuracy
	 * @param ordering
	 * @param signingCert
	 * @param nonce
	 * @param extensions
	 * @param signers
	 * @param opt
	 * @param dig
	 * @return TimeStamp response object
	 * @throws PKIException
	 */
	public j0_2 generateWithContent(byte[] requestEncoded, byte[] hashData, boolean isDigest, String policyId,
			BigInteger serialNumber, Date genTime, Accuracy accuracy,
			Boolean ordering, BleStateUtils signingCert, g0_2 nonce,
			g2_2 extensions, PkiBundle[] signers, SignerOptions opt, Mechanism dig)
			throws PKIException {
		// Same as generateSigned, except that the message imprint can come from hashData and the
		// generator is given the formatter.
		this.serialNumber = serialNumber;
		this.genTime = genTime;
		this.accuracy = accuracy;
		this.ordering = ordering;
		this.signingCert = signingCert;
		this.nonce = nonce;
		this.extensions = extensions;
		this.signers = signers;

		/** TSTInfo */
		try {
		// Unlike generate and generateSigned, buildTstInfo runs inside the try here, so its policy
		// error is also wrapped as 8223. hashData is hashed when isDigest is true and used as the
		// imprint otherwise.
		TstInfo tstInfo = buildTstInfo(requestEncoded, policyId, serialNumber,
				genTime, accuracy, ordering, nonce, extensions,hashData, isDigest);
		
			cn.com.talvevo.ida.util.pki.cms.e_2 generator = new cn.com.talvevo.ida.util.pki.cms.e_2(
					this.provider);
			// The configured formatter is passed even when it is null.
			generator.D(this.dateFormat);

			/** Certificate store */
			List certList = new ArrayList();
			int signerCount = signers.length;

			TspRequest request = new TspRequest(requestEncoded);
			Mechanism deMechanism = request.getDigestAlgorithm();
			
			for (int i = 0; i < signerCount; i++) {
				if (signers[i].getPrimaryKey() == null) {
					throw new PKIException("8223",
							"parsing timestamp failed" + "prv key is null");
				}

				if (deMechanism == null) {
					throw new PKIException("8223",
							"parsing timestamp failed" + "dig mech is null");
				}
				signers[i].setSecondaryCert(this.resolveSignatureAlgorithm(signers[i].getPrimaryKey(), deMechanism));
				/** Signature algorithm oid */
				String signAlgorithmOid = this.getSignatureOid(signers[i]
						.getSecondaryCert());

				/** Digest algorithm oid */
				String digAlgorithmOid = this.getDigestOid(signers[i]
						.getSecondaryCert());

				for (int j = 0; j < signers[i].getCerts().length; j++) {
					certList.add(cn.com.talvevo.ida.util.pki.d_2.l(signers[i].getCerts()[j]));
				}
				// The given digest mechanism also applies to the following signers
				if (dig != null) {
					// As in generateSigned, dig affects this signer's attribute hash and every
					// later signer's algorithm choice.
					deMechanism = dig;
				}
				// Each signer gets a fresh attribute built from the hash of its own first
				// certificate.
				t0_2 vectors = new t0_2();
				vectors.a(buildSignedAttributes(deMechanism, signers[i].getCerts()[0].j()));
				n1_2 set = new n1_2(vectors);
				f1_2 id = new f1_2("1.2.840.113549.1.9.16.2.12");
				SignerAttribute attribute = new SignerAttribute(id,set);
				t0_2 vectors2 = new t0_2();
				vectors2.a(attribute);
				SignerAttributeSet attributeSet = new SignerAttributeSet(vectors2);

				generator.p(signers[i].getPrimaryKey(),
						cn.com.talvevo.ida.util.pki.d_2.l(signers[i].getCerts()[0]),
						signAlgorithmOid, digAlgorithmOid, attributeSet,null);
			}
			this.signers = signers;
			
			CertStore certStore = CertStore.getInstance("Collection",						
					new CollectionCertStoreParameters(certList), "SUN");
			if (certStore != null) {
				//If need signer's certificates
				if (request.isCertReqSet() && request.isCertReq()) {
					// Certificates are embedded only for requests with certReq set and true.
					generator.b(certStore);

				} else {

					generator.b(CertStore.getInstance(
							"Collection",
							new CollectionCertStoreParameters(certStore
									.getCRLs(null))));
				}
				
			}

			ContentInfo signedDataContent = ContentInfo
					.getInstance(cn.com.talvevo.ida.util.pki.d_2
							.D(SignedDataParser
									.parse(generator.z(b_2.q3.f(),
											new q_2(cn.com.talvevo.ida.util.pki.d_2
													.E(tstInfo)),
											true,this.provider).e())
									.getContent()));

			/** Token */
			token = new TimeStampResp(signingCert, signedDataContent);

		} catch (Exception e) {
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}

		return token.getAsn1Object();
	}
	
	/**
	 * Generate TimeStamp response by an outside HashData,can set additional signedAttribute
	 * @param requestEncoded
	 * @param hashData data to be hashed if isDigest is true, otherwise the digest itself
	 * @param isDigest boolean
	 * @param policyId
	 * @param serialNumber
	 * @param genTime
	 * @param accuracy
	 * @param ordering
	 * @param signingCert
	 * @param nonce
	 * @param extensions
	 * @param signers
	 * @param opt
	 * @param dig
	 * @return an encoded TimeStamp response
	 * @throws PKIException
	 */
	public byte[] generateWithContentBytes(byte[] requestEncoded, byte[] hashData, boolean isDigest, String policyId,
			BigInteger serialNumber, Date genTime, Accuracy accuracy,
			Boolean ordering, BleStateUtils signingCert, g0_2 nonce,
			g2_2 extensions, PkiBundle[] signers, SignerOptions opt, Mechanism dig)
			throws PKIException {
		// Encodes the object returned by generateWithContent with d_2.E.
		return cn.com.talvevo.ida.util.pki.d_2.E(generateWithContent(requestEncoded, hashData, isDigest, 
 policyId, serialNumber, genTime, accuracy, ordering,
				signingCert, nonce, extensions, signers, opt, dig));
	}
	
	/** Get date format. */
	public SimpleDateFormat getDateFormat() {
		// Returns the shared formatter, whose time zone buildTstInfo may already have switched to
		// UTC.
		return dateFormat;
	}

	/** Get extensions. */
	public g2_2 getExtensions() {
		return extensions;
	}
	/** Get signers. */
	public PkiBundle[] getSigners() {
		return signers;
	}
	/** Get request. */
	public TspRequest getRequest() {
		return request;
	}

	/**
	 * Null when the no-argument constructor was used and setProvider was never called.
	 */
	public PkiDevice getProvider() {
		return provider;
	}

	/** Get serial number. */
	public BigInteger getSerialNumber() {
		return serialNumber;
	}

	/**
	 * Holds the token from the last generate, parse or verify call, or null before any such call.
	 */
	public TimeStampResp getToken() {
		return token;
	}

	/** Get response status. */
	public BleStateUtils getSigningCert() {
		// Returns the response status stored by generation, parsing or verification.
		return signingCert;
	}

	/** Get accuracy. */
	public Accuracy getAccuracy() {
		return accuracy;
	}

	/** Get nonce. */
	public g0_2 getNonce() {
		return nonce;
	}

	/** Get GenTime. */
	public Date getGenTime() {
		return genTime;
	}
}

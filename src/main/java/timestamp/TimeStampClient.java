/*
 * Signs caller content and reads signed timestamp responses back into result objects. Signing
 * loops over each bundle and picks encryption and hash identifiers from its secondary
 * certificate's mechanism name. It then registers the bundle's first certificate, collects all its
 * certificates into a Bouncy Castle store, and signs with the shared signerCredential, which the
 * constructor or setter must supply first. Parsing unwraps the token, content info and
 * encapsulated content, turns signer infos into SignatureData and CertRecord arrays, and reads a
 * signing time from the first signer's authenticated attributes. Along the way it stores the token
 * and content bytes in fields.
 */
package timestamp;

import pkcs7.CertIdentifier;
import pkcs7.ContentInfo;
import pkcs7.SignParameters;
import pkcs7.SignedAttribute;
import pkcs7.SignedDataContent;
import pkcs7.SigningCertificate;
import pkcs7.TimeStampToken;

import attributes.OidRegistry;
import attributes.SignatureOids;
import attributes.SignerAttribute;
import attributes.TimeValue;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.d0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.p0_2;
import cn.com.talvevo.ida.util.pki.asn1.u0_2;
import cn.com.talvevo.ida.util.pki.asn1.w_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.d_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.e2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h2_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.n1_2;
import cn.com.talvevo.ida.util.pki.cmsExt.q_2;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CollectionCertStoreParameters;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.cert.model.CertRecord;
import app.cert.model.PkiBundle;
import app.cert.model.ResponseData;
import app.cert.model.SignatureData;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Builds timestamp signed data and parses timestamp responses.
 */
public class TimeStampClient {
	/**
	 * Indicates the algorithm identifier is null.
	 */
	public static final int ALG_UNSPECIFIED = 0;
	/**
	 * Allows SHA1
	 */
	public static final int ALG_SHA1 = 1;
	/**
	 * Allows SHA224
	 */
	public static final int ALG_SHA224 = 2;
	/**
	 * Allows SHA256
	 */
	public static final int ALG_SHA256 = 3;
	/**
	 * Allows SHA384
	 */
	public static final int ALG_SHA384 = 4;
	/**
	 * Allows SHA512
	 */
	public static final int ALG_SHA512 = 5;

	public static final int ALG_MD2 = 6;

	public static final int ALG_MD5 = 7;
	
	public TspRequest requestInfo;

	public Date genTime;

	public BigInteger serialNumber;

	public Accuracy certificate;

	public g0_2 tsaName;

	public g2_2 extensions;

	/**
	 * Set by parseTimeStampResponse to the parsed token before any further checks, so it stays
	 * filled even when a later parsing step fails.
	 */
	public TimeStampToken responseInfo;
	
	/**
	 * Filled by parseTimeStampResponse from the encapsulated content and copied into the result as
	 * its payload.
	 */
	public byte[] messageDigest;
	
	/**
	 * Replaced by each generateSignedData call before signing starts, so it holds the new bundles
	 * even if signing then fails.
	 */
	public PkiBundle[] signerData;
	
	/**
	 * Optional pattern tried first when parsing the signing time; when it is null or yields no
	 * date, a built-in pattern chosen by the time type is used.
	 */
	public SimpleDateFormat dateFormat;

	public boolean verified = false;

	/**
	 * Required by generateSignedData, which rejects a null value with code 8216, and handed to the
	 * verifier in verifySignedData.
	 */
	private crypto.api.PkiDevice signerCredential = null;

	private TimeStampToken createInfo(k0_2 contentType,
			z_2 signedData)
			throws PKIException {
		return new TimeStampToken(contentType, signedData);
	}

	private CertIdentifier buildCertId(
			cn.com.talvevo.ida.util.pki.cert.e_2 cert)
			throws PKIException {
		// A null certificate yields a null identifier rather than an exception.
		if (cert == null) {
			return null;
		}

		e2_2 x509Cert = cert.g();
		return new CertIdentifier(x509Cert.h(), x509Cert.j());
	}

	private CertIdentifier buildSignerCertId(
			CertRecord signer)
			throws PKIException {
		if (signer == null) {
			return null;
		}

		// A stored certificate takes precedence over the record's name and alias.
		if (signer.getCert() != null) {
			return buildCertId(signer.getCert());
		}
		h2_2 name = new h2_2(signer.getName());
		// The alias is read as base 16, so "1A" gives serial 26 and a non-hex alias throws
		// NumberFormatException; parseSignerInfos writes serials back in the same radix.
		BigInteger serialNumber = new BigInteger(signer.getAlias(), 16);
		return new CertIdentifier(name, serialNumber);
	}

	private String getSignatureAlgorithm(d_2 rsaMechanism,
			d_2 digestAlgorithm)
			throws PKIException {
		// Combined signature identifiers are matched first; a null one gives null, which
		// parseSignerInfos treats as a parse failure.
		if (rsaMechanism == null) {
			return null;
		}

		String rsaAlg = rsaMechanism.h().f();
		if (rsaAlg.equals(b_2.Q0.f())) {
			return ("SHA1withRSAEncryption");
		} else if (rsaAlg.equals(b_2.S0.f())) {
			return ("SHA224withRSAEncryption");
		} else if (rsaAlg.equals(b_2.T0.f())) {
			return ("SHA256withRSAEncryption");
		} else if (rsaAlg.equals(b_2.U0.f())) {
			return ("SHA384withRSAEncryption");
		} else if (rsaAlg.equals(b_2.V0.f())) {
			return ("SHA512withRSAEncryption");
		} else if (rsaAlg.equals(b_2.O0.f())) {
			return ("MD2withRSAEncryption");
		} else if (rsaAlg.equals(b_2.P0.f())) {
			return ("MD5withRSAEncryption");
		} else if (rsaAlg.equals(b_2.y3.f())) {
			return ("SM3withSM2Encryption");
		} else {
			// Any other signature identifier falls back to the digest identifier, which yields
			// only RSA names, so the SM2 name comes only from the combined identifier branch; an
			// unknown digest throws 8212.
			String digestAlg = digestAlgorithm.h().f();

			if (digestAlg.equals(b_2.H1.f())) {
				return ("SHA1withRSAEncryption");
			} else if (digestAlg.equals(b_2.N1.f())) {
				return ("SHA224withRSAEncryption");
			} else if (digestAlg.equals(b_2.J1.f())) {
				return ("SHA256withRSAEncryption");
			} else if (digestAlg.equals(b_2.L1.f())) {
				return ("SHA384withRSAEncryption");
			} else if (digestAlg.equals(b_2.M1.f())) {
				return ("SHA512withRSAEncryption");
			} else if (digestAlg.equals(b_2.F1.f())) {
				return ("MD2withRSAEncryption");
			} else if (digestAlg.equals(b_2.G1.f())) {
				return ("MD5withRSAEncryption");
			} else {
				throw new PKIException("8212",
						"This operation does not support this type of mechanism");
			}
		}
	}

	private SignedDataContent buildRequest(
			PkiBundle bundles,
			byte[] content
			)
			throws PKIException {
		// Signature and digest identifiers both come from the mechanism of the bundle's secondary
		// certificate.
		k0_2 signatureOid = crypto.api.Mechanism.toSignatureOid(bundles.getSecondaryCert());
		d_2 signatureAlgorithmIdentifier = new d_2(signatureOid);

		crypto.api.Mechanism.toRsaOrSm2Oid(bundles.getSecondaryCert());
		d_2 digestAlgorithmIdentifier = new d_2(crypto.api.Mechanism.toRsaOrSm2Oid(bundles.getSecondaryCert()));

		j0_2[] crls = bundles.getIssuerInfos();
		j0_2[] attributeCertificates = bundles.getSubjectInfos();
		CertRecord[] signers = bundles.getCertInfos();
		// Only the first record identifies the signer; an empty array throws
		// ArrayIndexOutOfBoundsException.
		CertIdentifier certId = buildSignerCertId(signers[0]);
		a0_2 crlAsn1Vector = new cn.com.talvevo.ida.util.pki.asn1.c_2();
		a0_2 attributeCertificateAsn1Vector = new cn.com.talvevo.ida.util.pki.asn1.c_2();
		for (int i = 0; crls != null && i < crls.length; i++) {
			crlAsn1Vector.a(crls[i]);
		}
		for (int i = 0; attributeCertificates != null && i < attributeCertificates.length; i++) {
			attributeCertificateAsn1Vector.a(attributeCertificates[i]);
		}
		// A null array gives a null sequence, while an empty array gives an empty sequence.
		p0_2 asn1Sequence2Crls = crls != null ? new p0_2(crlAsn1Vector) : null;
		p0_2 asn1Sequence2AttributeCertificates =
				attributeCertificates != null
						? new p0_2(attributeCertificateAsn1Vector) : null;
		l0_2 asn1OctetString = new l0_2(content);
		SigningCertificate signingCertificate = new SigningCertificate(certId);
		return new SignedDataContent(signingCertificate,
				signatureAlgorithmIdentifier,
				asn1Sequence2Crls,
				digestAlgorithmIdentifier, asn1OctetString, asn1Sequence2AttributeCertificates);
	}

	/**
	 * Produces one record per SignatureData, carrying its value and type plus the certificate
	 * built from the content info; with no certificate set, every record gets a null certificate.
	 */
	private CertRecord[] buildSignerInfos(SignatureData[] responseInfos, ContentInfo contentInfo)
			throws PKIException {
		int responseType = responseInfos.length;
		CertRecord[] result = new CertRecord[responseType];
		cn.com.talvevo.ida.util.pki.asn1.j_2 signerInfosAsn1Set2 = (p0_2) contentInfo.getCertificates();
		cn.com.talvevo.ida.util.pki.cert.e_2 cert = null;
		cn.com.talvevo.ida.util.pki.asn1.j_2 certificatesAsn1Set = contentInfo.getCertificates();
		// Only the first entry of the certificate set is decoded, so every signer record shares
		// that one certificate even when several signers are present.
		if (certificatesAsn1Set != null) {
			cert = new cn.com.talvevo.ida.util.pki.cert.e_2(
					e2_2.g(signerInfosAsn1Set2.h(0)));
		}
		for (int i = 0; i < responseType; i++) {
			if (cert == null) {
				result[i] = new CertRecord(responseInfos[i].getValue(),
						responseInfos[i].getType(), null, cert);
			} else {
				result[i] = new CertRecord(responseInfos[i].getValue(),
						responseInfos[i].getType(), cert.B(), cert);
			}
		}

		return result;
	}

	/**
	 * Returns the passed object as a TimeStampClient.
	 *
	 * @param obj The object to convert.
	 * @return The object, or null if it is of another type.
	 */
	public static TimeStampClient fromObject(Object obj) {
		if (obj != null && !(obj instanceof TimeStampClient)) {
			return null;
		}
		return (TimeStampClient) obj;
	}

	/**
	 * Get the hash algorithm oid of the mechanism.
	 *
	 * @return The hash algorithm oid.
	 */
	private String getHashOid(crypto.api.Mechanism Mechanism)
			throws PKIException {
		// Only the six listed names map to a digest identifier; any other name, including the MD2
		// and MD5 names, throws 8212.
		String algorithm = Mechanism.getMechanismType();
		if (algorithm.equals("SHA1withRSAEncryption")) {
			return b_2.H1.f();
		} else if (algorithm.equals("SHA224withRSAEncryption")) {
			return b_2.N1.f();
		} else if (algorithm.equals("SHA256withRSAEncryption")) {
			return b_2.J1.f();
		} else if (algorithm.equals("SHA384withRSAEncryption")) {
			return b_2.L1.f();
		} else if (algorithm.equals("SHA512withRSAEncryption")) {
			return b_2.M1.f();
		} else if (algorithm.equals("SM3withSM2Encryption")) {
			return b_2.v3.f();
		} else {
			throw new PKIException("8212",
					"This operation does not support this type of mechanism");
		}
	}

	private String getEncryptionOid(crypto.api.Mechanism Mechanism)
			throws PKIException {
		// Only the SM2 name selects b_2.A3 and every other name gets b_2.N0, so in
		// generateSignedData the later getHashOid call is what rejects unsupported names.
		String algorithm = Mechanism.getMechanismType();
		if (algorithm.equals("SM3withSM2Encryption")) {
			return b_2.A3.f();
		} else {
			return b_2.N0.f();
		}
	}

	private TstInfo buildTimeStampInfo(byte[] tspData,
			BigInteger serialNumber, Date now,
			Accuracy cert,
			Boolean ordering,
			g0_2 tsaName,
			g2_2 extensions)
			throws PKIException {
		// The request's digest algorithm and data form the imprint, and its policy and nonce are
		// copied; the caller's serial number, time, accuracy, ordering, name and extensions fill
		// the rest.
		TspRequest tsp = new TspRequest(tspData);

		k0_2 messageDigestOid = TspRequest.toOid(tsp.getDigestAlgorithm());
		d_2 messageImprintAlgorithm = new d_2(messageDigestOid);

		// A request without a policy is rejected with 8223 before the imprint is built.
		if (tsp.getReqPolicy() == null) {
			throw new PKIException("8223",
					"parsing timestamp failed no policy id");
		}
		k0_2 reqPolicy = new k0_2(tsp.getReqPolicy());

		MessageImprint messageImprint = new MessageImprint(messageImprintAlgorithm,
				tsp.getData());

		cn.com.talvevo.ida.util.pki.asn1.g0_2 newSerialNumber = new cn.com.talvevo.ida.util.pki.asn1.g0_2(serialNumber);

		// The zero-offset zone keeps the string in UTC whatever the default zone is. SSS pads
		// milliseconds to three digits, so 5 ms becomes "005".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss.SSS'Z'");
		TimeZone timeZone = new SimpleTimeZone(0, "Z");
		sdf.setTimeZone(timeZone);
		String timeString = sdf.format(now);

		d0_2 generalizedTime = new d0_2(timeString);
		Accuracy accuracy = cert;
		// A null ordering throws NullPointerException when unboxed.
		w_2 locationUtils = new w_2(ordering.booleanValue());

		cn.com.talvevo.ida.util.pki.asn1.g0_2 nonce = new cn.com.talvevo.ida.util.pki.asn1.g0_2(tsp.getNonce());
		return new TstInfo(reqPolicy, messageImprint, newSerialNumber,
				generalizedTime, accuracy, locationUtils, nonce,
				tsaName, extensions);
	}

	private j0_2[] toAttributes(cn.com.talvevo.ida.util.pki.asn1.j_2 attributes)
			throws PKIException {
		// Null stays null; otherwise elements are copied in set order, and one that is not a j0_2
		// throws ClassCastException.
		if (attributes == null) {
			return null;
		}
		int size = attributes.k();
		j0_2[] result = new j0_2[size];
		for (int i = 0; i < size; i++) {
			result[i] = (j0_2) attributes.h(i);
		}
		return result;
	}

	private void parseTimeStampInfo(TstInfo tstInfo)
			throws PKIException {
		try {
			// Time, serial, TSA name and extensions are copied into fields, while accuracy is only
			// overwritten when present, so an earlier value survives a response without one; a
			// ParseException from the time becomes 8223.
			genTime = tstInfo.getGenTime().e();

			MessageImprint messageImprint = tstInfo.getMessageImprint();

			serialNumber = tstInfo.getSerialNumber().g();
			if (tstInfo.getAccuracy() != null) {
				certificate = tstInfo.getAccuracy();
			}
			tsaName = tstInfo.getTsa();
			extensions = tstInfo.getExtensions();
		} catch (ParseException e) {
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}
	}

	private SignatureData[] parseSignerInfos(cn.com.talvevo.ida.util.pki.asn1.j_2 signerInfosAsn1Set)
			throws PKIException {
		// The signer set must be a p0_2; a different set type throws ClassCastException.
		p0_2 signerInfosAsn1Set2 = (p0_2) signerInfosAsn1Set;
		SignatureData[] result = new SignatureData[signerInfosAsn1Set2.k()];
		SignedDataContent signerInfo;

		d_2 digestMechanism;
		d_2 rsaMechanism;
		for (int i = 0; i < signerInfosAsn1Set2.k(); i++) {
			signerInfo = SignedDataContent.getInstance(signerInfosAsn1Set2.h(i));
			// A null signer info fails with 8212, as does an unrecognised algorithm pair or a
			// missing issuer or serial below.
			if (signerInfo == null) {
				throw new PKIException("8212", "parsing P7 failed");
			}
			result[i] = new SignatureData();
			result[i].setData(signerInfo.getEncryptedDigest().g());

			digestMechanism = signerInfo.getDigestAlgorithm();
			rsaMechanism = signerInfo.getDigestEncryptionAlgorithm();
			CertIdentifier certIdentifier = CertIdentifier.getInstance(signerInfo.getSignerId().getId());

			if (getSignatureAlgorithm(rsaMechanism, digestMechanism) == null
					|| certIdentifier.getIssuer() == null
					|| certIdentifier.getSerialNumber() == null) {
				throw new PKIException("8212", "parsing P7 failed");
			}

			result[i].setName(getSignatureAlgorithm(rsaMechanism, digestMechanism));
			result[i].setValue(certIdentifier.getIssuer().toString());
			// The serial is stored in base 16 without padding, so serial 255 becomes "ff", the
			// same radix buildSignerCertId uses to read an alias.
			result[i].setType(certIdentifier.getSerialNumber().h().toString(16));
			// Authenticated attributes go into certs and unauthenticated ones into chainCerts;
			// parseTimeStampResponse later reads the signing time from the first signer's certs.
			result[i].setCerts(toAttributes(signerInfo.getAuthenticatedAttributes()));
			result[i].setChainCerts(toAttributes(signerInfo.getUnauthenticatedAttributes()));
		}

		return result;
	}

	/**
	 * Verifies the signature of the given signed data.
	 *
	 * @return True if the signature is valid.
	 */
	public boolean verifySignedData(j0_2 signedData,
			cn.com.talvevo.ida.util.pki.cert.e_2[] x509Certificate)
			throws PKIException {
		// The library CMS object is built with signerCredential, given the encoded bytes of
		// signedData, and its boolean result is returned.
		cn.com.talvevo.ida.util.pki.cms.a_2 cmsSignedData = new cn.com.talvevo.ida.util.pki.cms.a_2(signerCredential);
		byte[] signature = cn.com.talvevo.ida.util.pki.d_2.E(signedData);
		cmsSignedData.u(signature);
		return cmsSignedData.x();
	}

	/**
	 * Returns the hash algorithm object identifier.
	 *
	 * @param code The hash identifier.
	 *
	 * @return The hash algorithm object identifier.
	 */
	public k0_2 getHashAlgorithm(int code)
			throws PKIException {
		// Codes 1 to 7 map to the matching constants; ALG_UNSPECIFIED and any other code return
		// null, so callers must check for null rather than catch an exception.
		if (ALG_SHA1 == code) {
			return b_2.i2;
		} else if (ALG_SHA224 == code) {
			return b_2.j2;
		} else if (ALG_SHA256 == code) {
			return b_2.k2;
		} else if (ALG_SHA384 == code) {
			return b_2.l2;
		} else if (ALG_SHA512 == code) {
			return b_2.m2;
		} else if (ALG_MD2 == code) {
			return b_2.n2;
		} else if (ALG_MD5 == code) {
			return b_2.q3;
		} else {
			return null;
		}
	}

	public byte[] generateBytes(byte[] sourceData,
			final PkiBundle[] signerData,
			SignParameters message_imprint) throws PKIException {
		// Same checks and failures as generateSignedData; only the returned structure is converted
		// to bytes.
		j0_2 asn1Object = generateSignedData(sourceData, signerData, message_imprint);
		return cn.com.talvevo.ida.util.pki.d_2.E(asn1Object);
	}

	public j0_2 generateSignedData(byte[] sourceData,
			final PkiBundle[] signerData,
			SignParameters message_imprint) throws PKIException {
		// The credential is checked before signerData is stored, so a missing one leaves the
		// previous bundles in place.
		if (signerCredential == null) {
			throw new PKIException("8216",
					"The parameter is incomplete");
		}
		this.signerData = signerData;

		try {
			cn.com.talvevo.ida.util.pki.cms.e_2 signGen = new cn.com.talvevo.ida.util.pki.cms.e_2(signerCredential);
			List<Object> certChain = new ArrayList<Object>();
			for (int i = 0; i < signerData.length; i++) {
				// Because getEncryptionOid accepts any name, an unsupported mechanism is rejected
				// by getHashOid with 8212, which the catch below rewraps as 8213.
				String sigOid = getEncryptionOid(signerData[i].getSecondaryCert());
				String digestOid = getHashOid(signerData[i].getSecondaryCert());

				SignerAttribute attribute = new SignerAttribute(OidRegistry.SIGNING_TIME, new n1_2(new TimeValue(new Date())));
				Hashtable<Object, Object> htAttrs = new Hashtable<Object, Object>();
				htAttrs.put(attribute.getAttrType(), attribute);

				// The signer is registered with the bundle's first certificate; all of the
				// bundle's certificates, that one included, join the chain below.
				signGen.p(signerData[i].getPrimaryKey(),
						cn.com.talvevo.ida.util.pki.d_2.l(signerData[i].getCerts()[0]),
						sigOid, digestOid, null, null);

				for (int j = 0; j < signerData[i].getCerts().length; j++) {
					certChain.add(cn.com.talvevo.ida.util.pki.d_2.l(signerData[i].getCerts()[j]));
				}
			}
			// The store below is requested from provider "BC", so it must be registered first; a
			// negative addProvider result, which the JDK returns when a provider of that name is
			// already installed, is treated as failure.
			java.security.Provider provider = Security.getProvider("BC");
			if (provider == null) {
				if (Security.addProvider(new BouncyCastleProvider()) < 0) {
					throw new PKIException("8213",
							"Generated P7 structure failed"
									+ "get bc Provider");
				}
			}
			CertStoreParameters csParas = new CollectionCertStoreParameters(certChain);
			CertStore certsStore = CertStore.getInstance("Collection", csParas, "BC");
			if (certsStore != null) {
				signGen.b(certsStore);
			}
			// The content is signed under SignatureOids.CONTENT_TYPE with the shared
			// signerCredential.
			return cn.com.talvevo.ida.util.pki.d_2.D(signGen.z(SignatureOids.CONTENT_TYPE.getId(),
					new q_2(sourceData), true, signerCredential).f());

		} catch (Exception e) {
			// Every exception in the block, including the 8212 from getHashOid and a failed store
			// lookup, is rewrapped as 8213 with the cause kept.
			throw new PKIException("8213",
					"Generated P7 structure failed", e);
		}
	}

	public SimpleDateFormat getDateFormat() {
		return dateFormat;
	}

	public PkiBundle[] getSignerData() {
		return signerData;
	}

	public crypto.api.PkiDevice getSignerCredential() {
		return signerCredential;
	}

	public TimeStampToken getResponseInfo() {
		return responseInfo;
	}

	public ResponseData parseTimeStampResponse(
			final byte[] sourceData) throws PKIException {

		final byte[] buffer;
		// Input that passes the library's format check is converted before parsing, and other
		// input is parsed as raw bytes; verifyBytes preprocesses the same way.
		if (cn.com.talvevo.ida.util.pki.d_2.x(sourceData)) {
			buffer = cn.com.talvevo.ida.util.pki.encoders.a_2.b(cn.com.talvevo.ida.util.pki.d_2.d(sourceData));
		} else {
			buffer = sourceData;
		}

		try {

			ByteArrayInputStream is = new ByteArrayInputStream(buffer);
			cn.com.talvevo.ida.util.pki.asn1.d_2 ais = new cn.com.talvevo.ida.util.pki.asn1.d_2(is);
			// The first object read must be an h_2; any other type throws ClassCastException,
			// which the catch turns into 8223.
			cn.com.talvevo.ida.util.pki.asn1.h_2 asnParser = (cn.com.talvevo.ida.util.pki.asn1.h_2) ais.d();
			// responseInfo is assigned before the null check, so a failed token parse leaves it
			// null.
			responseInfo = TimeStampToken.getInstance(asnParser);
			if (responseInfo == null) {
				throw new PKIException("8223",
						"parsing timestamp failed");
			}
			ais.close();
			is.close();

			ContentInfo contentInfo = ContentInfo.getInstance(responseInfo.getContent());

			if (b_2.j2 == responseInfo.getContentType()
					|| contentInfo == null) {
				throw new PKIException("8223",
						"parsing timestamp failed");
			}

			// The encapsulated content must be an l0_2; its bytes become both messageDigest and
			// the payload.
			cn.com.talvevo.ida.util.pki.asn1.f_2 digest = (l0_2) contentInfo.getEncapContentInfo().getContent();
			if (digest == null) {
				throw new PKIException("8223",
						"parsing timestamp failed");
			}
			messageDigest = digest.g();

			// 取数据存入返回对象
			ResponseData data = new ResponseData();
			data.setPayload(messageDigest);

			// 对时间戳解析
			k0_2 signType = contentInfo.getEncapContentInfo().getContentType();
			// Only content typed b_2.q3 is read as timestamp info; for other types, or when that
			// read gives null, signature and end time stay unset.
			if (signType.equals(b_2.q3)) {
				TstInfo tstInfo = TstInfo.getInstance(contentInfo.getEncapContentInfo().getContent());
				if (tstInfo != null) {
					data.setSignature(tstInfo.messageImprint.getHashedMessage());
					data.setEndTime(tstInfo.genTime.e());
				}
			}

			SignatureData[] signatureData = parseSignerInfos(contentInfo.getSignerInfos());
			data.setRecords(signatureData);
			p0_2 seq = (p0_2) contentInfo.getCertificates();
			CertRecord[] records = buildSignerInfos(signatureData, contentInfo);
			data.setItems(records);
			// set Cert
			data.setCerts(signatureData[0].getCerts());
			for (int i = 0; i < signatureData[0].getCerts().length; i++) {
				SignedAttribute add = SignedAttribute.getInstance(signatureData[0].getCerts()[i]);
				String contentType = new String("1.2.840.113549.1.9.4");
				String messageDigestS = new String("1.2.840.113549.1.9.5");
				if (add.getAttrType().f().equals(contentType)) {
					// nothing is read from this attribute
				}
				// The attribute whose type equals messageDigestS is parsed as a time: u0_2 values
				// use a pattern with a zone suffix, anything else a pattern with four fraction
				// digits; if several match, the last sets the start time.
				if (add.getAttrType().f().equals(messageDigestS)) {
					String strtime = null;
					SimpleDateFormat df = null;
					if (add.getAttrValues().h(0) instanceof u0_2) { // UTC time
						strtime = u0_2.g(add.getAttrValues().h(0)).e();
						df = new SimpleDateFormat("yyyyMMddHHmmssz");
					} else { // gentime
						strtime = d0_2.g(add.getAttrValues().h(0)).i();
						df = new SimpleDateFormat("yyyyMMddHHmmss.SSSS'Z'");
					}

					// The caller's dateFormat is tried first and the built-in pattern only when it
					// yields null; parsing with a ParsePosition returns null instead of throwing,
					// so an unparseable time leaves the start time null.
					SimpleDateFormat dateFormat = this.dateFormat;
					Date dt;
					if (dateFormat == null) {
						dt = df.parse(strtime, new ParsePosition(0));
					} else {
						dt = dateFormat.parse(strtime, new ParsePosition(0));
						if (dt == null) {
							dt = df.parse(strtime, new ParsePosition(0));
						}
					}
					data.setStartTime(dt);
				}
			}

			// Only the first digest algorithm listed decides the status.
			a0_2 vec = new a0_2(contentInfo.getDigestAlgorithms());
			d_2 alg = d_2.g(vec.b(0));
			data.setStatus(crypto.api.Mechanism.fromOid(alg.h()));
			return data;

		} catch (Exception e) {
			// Every exception, including the explicit 8223 errors above, is rewrapped as 8223 with
			// its cause.
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}

	}

	public void setDateFormat(SimpleDateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}

	public void setSignerData(PkiBundle[] signerData) {
		this.signerData = signerData;
	}

	public void setSignerCredential(crypto.api.PkiDevice signerCredential) {
		this.signerCredential = signerCredential;
	}

	public void setResponseInfo(TimeStampToken responseInfo) {
		this.responseInfo = responseInfo;
	}

	public boolean verifyBytes(final byte[] data,
			cn.com.talvevo.ida.util.pki.cert.e_2[] x509Certificate)
			throws PKIException {

		final byte[] buffer;
		// Uses the same input preprocessing as parseTimeStampResponse.
		if (cn.com.talvevo.ida.util.pki.d_2.x(data)) {
			buffer = cn.com.talvevo.ida.util.pki.encoders.a_2.b(cn.com.talvevo.ida.util.pki.d_2.d(data));
		} else {
			buffer = data;
		}

		try {
			ByteArrayInputStream is = new ByteArrayInputStream(buffer);
			cn.com.talvevo.ida.util.pki.asn1.d_2 ais = new cn.com.talvevo.ida.util.pki.asn1.d_2(is);
			ais.close();
			is.close();

			// The object read from the buffer goes to verifySignedData; any failure there is also
			// reported as 8223.
			return verifySignedData(ais.d(), x509Certificate);
		} catch (Exception e) {
			throw new PKIException("8223",
					"parsing timestamp failed", e);
		}
	}

	/**
	 * Supplies the credential that generateSignedData requires and verifySignedData uses.
	 */
	public TimeStampClient(crypto.api.PkiDevice signerCredential) {
		this.signerCredential = signerCredential;
	}

	/**
	 * Leaves signerCredential null, so setSignerCredential must be called before
	 * generateSignedData or it fails with 8216.
	 */
	public TimeStampClient() {
	}

}

/*
 * Builds and reads a PKCS#7 SignedData structure that carries certificates, CRLs, signer infos and
 * an encapsulated sequence of info, message, signing time, digest algorithm and a list of
 * certificate and CRL digests. To build one, callers add certificates and CRLs, set the digest
 * algorithm, add signers and set the content fields. Then toContentInfo assembles everything, and
 * toDer, toBase64 or writeToFile serializes it. To read one, readFile or parseBytes decodes DER or
 * Base64 and hands it to parseContentInfo, which fills the same fields. certificateSet and crlSet
 * hold the encoded forms, and the certs and crls arrays are rebuilt from them after every change.
 * The digest set by setDigestAlgorithm or by parsing decides how certificates and CRLs are hashed.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cms.AttributeOids;
import cms.AttributeTable;
import cms.CalendarUtils;
import cms.CertIdentifier;
import cms.SignedAttribute;
import cms.SignedDataContent;
import cms.SigningCertificate;

import app.cert.extension.StringListExtension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.AsnInputStream;
import cn.com.talvevo.ida.util.pki.asn1.AsnNull;
import cn.com.talvevo.ida.util.pki.asn1.AsnOctetString;
import cn.com.talvevo.ida.util.pki.asn1.DerOutputStream;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.UtcTime;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.CrlHolder;
import cn.com.talvevo.ida.util.pki.asn1.x509.KeyIdentifierBuilder;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo2;
import cn.com.talvevo.ida.util.pki.asn1.x509.TbsCertificate;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Certificate2;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.crl.X509Crl;
import cn.com.talvevo.ida.util.pki.encoders.Base642;

import pkcs7.ContentInfo;
import pkcs7.SignedData;

import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;


public class P7bChain {

	/**
	 * Holds Signer objects added through addSigner, in insertion order. After parseContentInfo it
	 * holds the raw elements of the parsed signer-info set instead.
	 */
	private ArrayList signers = new ArrayList();
	/**
	 * Encoded certificate structures in insertion order, with duplicates kept; certs is always
	 * rebuilt from this list.
	 */
	private Asn1VectorImpl certificateSet = new Asn1VectorImpl();

	/**
	 * Encoded CRL structures in insertion order; crls is always rebuilt from this list.
	 */
	private Asn1VectorImpl crlSet = new Asn1VectorImpl();

	/**
	 * Device used to hash certificates and CRLs in toContentInfo; each Signer keeps its own
	 * reference taken when it was added.
	 */
	private PkiDevice provider = null;
	/**
	 * Parsed view of certificateSet; stays null until the first addCertificate or a parse that
	 * finds certificates.
	 */
	private CertificateParser2[] certs = null;
	/**
	 * Parsed view of crlSet; stays null until the first addCrl or a parse that finds CRLs.
	 */
	private X509Crl[] crls = null;

	/**
	 * AlgorithmIdentifier written into the encapsulated content and read back by
	 * getDigestAlgorithm to hash certificates and CRLs.
	 */
	private Asn1Object digestAlgId = null;

	private Asn1Sequence2 digestAlgorithms = null;

	/**
	 * Parsed back from the first position of the encapsulated sequence.
	 */
	private StringListExtension info = null;

	/**
	 * Parsed back from the second position of the encapsulated sequence.
	 */
	private String message = null;

	/**
	 * Parsed back from the third position of the encapsulated sequence.
	 */
	private Date signingTime = null;

	public P7bChain() {
	}

	/**
	 * The provider given here is passed to every Signer created later and is used for the
	 * certificate and CRL hashes.
	 */
	public P7bChain(PkiDevice provider) {
		this.provider = provider;
	}

	/**
	 * Demonstration run: opens a device session, loads a certificate and a PFX key, configures one
	 * signer and writes the DER result to a file.
	 */
	public static void main(String[] args) {
		try {
			CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
			// The device library must be initialized by name before a session can be taken for the
			// same name.
			manager.initialize("JSJY05B_LIB", null);
			PkiDevice provider = manager.getSession("JSJY05B_LIB");

			P7bChain p7bChain = new P7bChain(provider);
			try {
				CertificateFactory cf = CertificateFactory
						.getInstance("X.509");
				FileInputStream in = new FileInputStream("d:\\root.cer");
				X509Certificate cert = (X509Certificate) cf
						.generateCertificate(in);
				in.close();

				byte[] r = cert.getEncoded();

				CertificateParser2 certparser = new CertificateParser2(cert
						.getEncoded());

				PfxDecoder pfxDecoder = new PfxDecoder();
				FileInputStream pfxIn = new FileInputStream("d:\\key080903.pfx");
				// The PFX is loaded first, and the key and chain are read only after the password
				// is set.
				pfxDecoder.load(pfxIn);
				pfxDecoder.setPassword("111".toCharArray());

				KeyObject signingKey = pfxDecoder.getKeyObject();
				CertificateParser2[] chain = pfxDecoder.getCertificates();
				pfxIn.close();

				Mechanism signatureAlgorithm = new Mechanism(
						"SHA1withRSAEncryption");

				// The root certificate goes into the certificate set, so its digest is also placed
				// in the encapsulated hash list.
				p7bChain.addCertificate(certparser);

				// SHA1 is used here only for the certificate and CRL digests; the signer's own
				// digest comes from its signature mechanism.
				p7bChain.setDigestAlgorithm(new Mechanism("SHA1"));

				// The first certificate in the PFX chain becomes the signing certificate, and its
				// public key yields the signer's key identifier.
				p7bChain.addSigner(signingKey, chain[0], signatureAlgorithm);

				p7bChain.setMessage("this is test");
				// 86400000 ms is 24 × 60 × 60 × 1000, so the signing time is set one day after the
				// current time.
				Date nowTime = new Date(System.currentTimeMillis() + 86400000L);
				p7bChain.setSigningTime(nowTime);

				StringListExtension infoExt = new StringListExtension();
				infoExt.addValue(StringListExtension.OID_EXT_10);

				p7bChain.setInfo(infoExt);

				p7bChain.writeToFile("d:\\test.stl");

				System.out.println("to generate success...");

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		} catch (Exception ex) {
			System.err.println(ex.toString());
		}
	}

	/**
	 * Reads as many bytes as available() reports in a single read, closes the stream and parses
	 * them. Any failure, including one from parseBytes, is wrapped in a new 8172 exception.
	 */
	private void parseStream(InputStream streams) throws PKIException {
		try {
			byte[] buffer = new byte[streams.available()];
			streams.read(buffer);
			streams.close();
			parseBytes(buffer);
		} catch (Exception ex) {

			throw new PKIException("8172",
					"parsing P7B certificate chain structure failed",
					ex);
		}
	}

	/**
	 * Appends the encoded CRL, then rebuilds the whole crls array by re-parsing every stored
	 * entry. With three CRLs stored, the call performs three parses, and the array keeps the same
	 * order as crlSet.
	 */
	public void addCrl(X509Crl crl) throws PKIException {

		this.crlSet.add(Parser.encodeCrlStructure(crl
				.getStructure()));
		this.crls = new X509Crl[this.crlSet.size()];
		for (int i = 0; i < this.crlSet.size(); i++) {
			this.crls[i] = new X509Crl(Parser
					.parseStructure(crlSet.get(i)));
		}
	}

	/**
	 * Appends the encoded certificate and rebuilds the whole certs array from certificateSet. Each
	 * call re-parses every stored entry, and duplicates are not filtered.
	 */
	public void addCertificate(CertificateParser2 cert)
			throws PKIException {

		this.certificateSet.add(Parser
				.encodeCertStructure(cert.getCertificateStructure()));
		this.certs = new CertificateParser2[this.certificateSet.size()];
		for (int i = 0; i < this.certificateSet.size(); i++) {
			this.certs[i] = new CertificateParser2(Parser
					.parseStructure(certificateSet.get(i)));
		}

	}

	/**
	 * Maps the mechanism name to a digest OID, for example "SHA256" to 2.16.840.1.101.3.4.2.1. An
	 * unlisted name throws 8122 before any field is assigned, so the previous digest setting stays
	 * in place.
	 */
	public void setDigestAlgorithm(Mechanism algorithm)
			throws PKIException {
		String oid = "2.16.840.1.101.3.4.2.2";
		if (algorithm.getMechanismType().equals("MD2")) {
			oid = "1.2.840.113549.2.2";
		} else if (algorithm.getMechanismType().equals("MD5")) {
			oid = "1.2.840.113549.2.5";
		} else if (algorithm.getMechanismType().equals("SHA1")) {
			oid = "1.3.14.3.2.26";
		} else if (algorithm.getMechanismType().equals("SHA256")) {
			oid = "2.16.840.1.101.3.4.2.1";
		} else if (algorithm.getMechanismType().equals("SHA384")) {
			oid = "2.16.840.1.101.3.4.2.2";
		} else if (algorithm.getMechanismType().equals("SHA512")) {
			oid = "2.16.840.1.101.3.4.2.3";
		} else if (algorithm.getMechanismType().equals("SHA224")) {
			oid = "2.16.840.1.101.3.4.2.4";
		} else {
			throw new PKIException("8122", "signature operation failed"
					+ " "
					+ "This operation does not support this type of mechanism"
					+ " " + algorithm.getMechanismType());
		}

		// The identifier carries NULL parameters, and toContentInfo writes it whole into the
		// encapsulated content.
		AlgorithmIdentifier digest = new AlgorithmIdentifier(
				new ObjectIdentifier(oid), new AsnNull());
		// digestAlgId keeps the whole identifier, while digestAlgorithms wraps it for the
		// SignedData field.
		digestAlgId = digest;
		digestAlgorithms = new Asn1Sequence2(digest);

	}

	/**
	 * Stored as given; it is encoded to bytes only when toContentInfo runs.
	 */
	public void setInfo(StringListExtension info)
			throws PKIException {
		this.info = info;

	}

	/**
	 * The Signer captures the provider current at this moment; a later setProvider does not reach
	 * signers already added.
	 */
	public void addSigner(KeyObject signingKey,
			CertificateParser2 signingCertificate,
			Mechanism signatureAlgorithm) {

		signers.add(new Signer(provider, signingKey, signingCertificate,
				signatureAlgorithm));
	}

	/**
	 * Both tables may be null. A null signed table makes buildSignerInfo fall back to its default
	 * attribute set.
	 */
	public void addSignerWithAttributes(KeyObject signingKey,
			CertificateParser2 signingCertificate,
			Mechanism signatureAlgorithm, AttributeTable signedAttributes,
			AttributeTable unsignedAttributes) {

		signers.add(new Signer(provider, signingKey, signingCertificate,
				signatureAlgorithm, signedAttributes, unsignedAttributes));
	}

	public void setMessage(String message) throws PKIException {
		this.message = message;
	}

	/**
	 * Affects the certificate and CRL hashing in later toContentInfo calls and signers added
	 * afterwards, not existing signers.
	 */
	public void setProvider(PkiDevice provider) {
		this.provider = provider;
	}

	public void setSigningTime(Date signingTime) throws PKIException {
		this.signingTime = signingTime;
	}

	/**
	 * Signs and assembles the complete SignedData on every call, so the device is asked to sign
	 * once per signer per call. Default signing times come from the current clock, so the output
	 * differs between calls.
	 */
	public ContentInfo toContentInfo() throws PKIException, java.io.IOException {

		ContentInfo contentInfo = null;
		// This local shadows the certs field. It becomes the SignedData certificate field, and
		// certificate parsing uses the field.
		Asn1Sequence2 certs = new Asn1Sequence2();
		Asn1Sequence2 crls = null;
		if (this.certificateSet != null && this.signers != null) {
			certs = new Asn1Sequence2(this.certificateSet);
			// When no CRL was added, null is passed to SignedData so the CRL field is left out.
			if ((this.crlSet != null) && (this.crlSet.size() != 0)) {
				crls = new Asn1Sequence2(this.crlSet);
			}

			Asn1Vector signerInfos = new Asn1VectorImpl();
			// One entry per signer with no de-duplication, so two SHA1 signers produce two
			// identical SHA1 entries.
			Asn1Vector digestAlgorithms = new Asn1VectorImpl();
			Iterator iterator = this.signers.iterator();
			// This data content type is what each signer records in its content-type attribute.
			ObjectIdentifier contentType = new ObjectIdentifier(PkcsObjectIds.Data.getValue());

			while (iterator.hasNext()) {
				Signer signer = (Signer) iterator.next();
				// getDigestOid throws for an unknown mechanism, so one unsupported signer aborts
				// the build before anything is signed.
				digestAlgorithms.add(new AlgorithmIdentifier(
						new ObjectIdentifier(signer.
						getDigestOid()), new AsnNull()));

			}

			// encapsulated content: info, message, signing time, digest algorithm
			// and the digests of the certificates and CRLs
			Asn1Vector content = new Asn1VectorImpl();
			if (this.info != null) {
				content.add(Parser.
						toAsn1Object(this.info.
						toBytes()));
			}
			if (this.message != null) {
				// The message is stored using the platform default charset, and parseContentInfo
				// decodes it the same way.
				content.add((new Asn1OctetString(this.message.getBytes())));
			}
			if (this.signingTime != null) {
				// The date passes through CalendarUtils and is then re-parsed into a generic ASN.1
				// object before being added.
				content.add(Parser.
						toAsn1Object((new CalendarUtils(this.signingTime)).
						toAsn1Object()));
			}

			if (this.digestAlgId != null) {
				content.add(this.digestAlgId);
			}
			Asn1Vector cs = new Asn1VectorImpl();
			// Converts digestAlgId back to a Mechanism name so the device can hash with it.
			Mechanism digestAlgorithm = getDigestAlgorithm();
			if (this.certs != null) {
				for (int i = 0; i < this.certs.length; i++) {
					// Each certificate's DER encoding is hashed by the instance provider, which
					// must therefore be set whenever certificates or CRLs exist.
					byte[] digest = this.provider.hashData(digestAlgorithm,
							this.certs[i].getEncoded());
					// Each digest is wrapped as an octet string inside a sequence, and the
					// sequence content is added to the list. Certificate digests come first, then
					// CRL digests.
					cs.add((new Asn1Sequence(new Asn1OctetString(
							digest))).getContent());
				}
			}
			if (this.crls != null) {
				for (int j = 0; j < this.crls.length; j++) {
					byte[] digest = this.provider.hashData(digestAlgorithm,
							this.crls[j].getEncoded());
					cs.add((new Asn1Sequence(new Asn1OctetString(
							digest))).getContent());
				}
			}

			// The arrays stay null until something is added or parsed, so an empty chain has no
			// hash list at all.
			if ((this.certs != null) || (this.crls != null)) {
				content.add(new Asn1Sequence(cs));
			}

			Asn1Sequence encapContent = new Asn1Sequence(content);
			// The encapsulated content is labelled with EncapsulatedContentType, not the data type
			// handed to the signers.
			ContentInfo ci = new ContentInfo(PkcsObjectIds.EncapsulatedContentType, encapContent);

			// Every signer signs the DER encoding of the encapsulated content with attributes
			// included. Signers are identified by key identifier, not issuer and serial.
			ByteArrayOutputStream contentOut = new ByteArrayOutputStream();
			DerOutputStream contentDer = new DerOutputStream(contentOut);
			// The content is encoded once, so every signer works on identical bytes.
			contentDer.writeObject(encapContent);
			contentDer.close();
			byte[] signedContent = contentOut.toByteArray();
			iterator = this.signers.iterator();
			while (iterator.hasNext()) {
				Signer signer = (Signer) iterator.next();
				// Signer infos follow the order in which signers were added.
				signerInfos.add(signer.buildSignerInfo(contentType,
						signedContent, true, false));
			}
			// Version 1, with the per-signer digest list built above.
			SignedData sd = new SignedData(new Asn1Integer(1), new Asn1Sequence2(digestAlgorithms), ci, certs,
					crls, new Asn1Sequence2(signerInfos));
			contentInfo = new ContentInfo(PkcsObjectIds.SignedData, sd);

		}

		return contentInfo;
	}

	/**
	 * Base64 of the DER bytes; it re-signs just as toDer does.
	 */
	public byte[] toBase64() throws PKIException, IOException {

		return Base642.encode(toDer());
	}

	/**
	 * Builds a fresh ContentInfo and converts its ASN.1 form to bytes through Parser.
	 */
	public byte[] toDer() throws PKIException, IOException {
	return Parser.parseStructure(this.
	toContentInfo().
	toAsn1Object());
	}

	/**
	 * The structure is built before the file is opened, so a build failure creates no file. The
	 * streams are closed whether or not writing succeeds.
	 */
	public void writeToFile(String path) throws PKIException, IOException {
		DerOutputStream derOut = null;
		FileOutputStream fo =null;
		// A PKIException from the build propagates directly instead of being wrapped as 8171.
		ContentInfo contentInfo = toContentInfo();
		try {
			fo=new FileOutputStream(path);
			derOut = new DerOutputStream(fo);
			derOut.writeObject(contentInfo.toAsn1Object());
			derOut.close();
			fo.close();
		} catch (Exception e) {
			throw new PKIException("8171",
					"Failed to generate P7B certificate chain structure",
					e);
		} finally {
			// If DerOutputStream was never created, the raw file stream is closed directly
			// instead.
			if (derOut != null) {
				derOut.close();
			} else if (fo != null) {
				fo.close();
			}
		}

	}

	/**
	 * Returns the internal array itself; it is null if no CRL was added or parsed.
	 */
	public X509Crl[] getCrls() throws PKIException {

		return this.crls;
	}

	/**
	 * Returns the internal array itself; it is null if no certificate was added or parsed.
	 */
	public CertificateParser2[] getCertificates()
			throws PKIException {

		return this.certs;
	}

	/**
	 * Only OIDs produced by setDigestAlgorithm or a parsed structure are expected. The first
	 * matching branch wins, and each listed OID maps to exactly one digest name.
	 */
	public Mechanism getDigestAlgorithm()
			throws PKIException {
		Mechanism mechanism = null;
		// digestAlgId may be an AlgorithmIdentifier from setDigestAlgorithm or a generic object
		// from parsing; getInstance gives both the same view.
		AlgorithmIdentifier id = AlgorithmIdentifier.getInstance(digestAlgId);
		String oid = id.getAlgorithm().getValue();

		if (oid.equals("1.2.840.113549.2.2")) {
			mechanism = new Mechanism("MD2");
		} else if (oid.equals("1.2.840.113549.2.5")) {
			mechanism = new Mechanism("MD5");
		} else if (oid.equals("1.3.14.3.2.26")) {
			mechanism = new Mechanism("SHA1");
		} else if (oid.equals("2.16.840.1.101.3.4.2.1")) {
			mechanism = new Mechanism("SHA256");
		} else if (oid.equals("2.16.840.1.101.3.4.2.2")) {
			mechanism = new Mechanism("SHA384");
		} else if (oid.equals("2.16.840.1.101.3.4.2.3")) {
			mechanism = new Mechanism("SHA512");
		} else if (oid.equals("2.16.840.1.101.3.4.2.4")) {
			mechanism = new Mechanism("SHA224");
		} else {
			throw new PKIException("8122", "2" + " "
					+ "This operation does not support this type of mechanism"
					+ " " + oid);
		}
		return mechanism;
	}

	public StringListExtension getInfo() throws PKIException {
		return this.info;
	}

	public String getMessage() throws PKIException {
		return this.message;
	}

	public ArrayList getSigners() throws PKIException {
		return this.signers;
	}

	public Date getSigningTime() throws PKIException {
		return signingTime;
	}

	/**
	 * Merges a parsed SignedData into this instance. Only the SignedData content type is accepted,
	 * and anything else throws 8172 with the type's OID. Certificates and CRLs are appended to the
	 * sets already held, so parsing twice doubles them. The signer list is replaced only when
	 * signer infos are present. Encapsulated fields are read by position.
	 */
	public void parseContentInfo(ContentInfo ci) throws PKIException {

		if (!ci.getContentType().equals(PkcsObjectIds.SignedData)) {
			throw new PKIException("8172",
					"parsing P7B certificate chain structure failed"
							+ " "
							+ "Certificate chain type does not match"
							+ " " + ci.getContentType().getValue());
		}
		SignedData sd = SignedData.getInstance(ci.getContent());
		Asn1Set certs = sd.getCertificates();
		if (certs != null) {
			for (Enumeration en = certs.elements(); en.hasMoreElements();) {
				// Each certificate is normalized through X509Certificate2 and CertificateParser2
				// before it is re-encoded and stored, just as in addCertificate.
				X509Certificate2 x = X509Certificate2.getInstance(en.nextElement());
				CertificateParser2 cp = new CertificateParser2(x);
				certificateSet.add(Parser.encodeCertStructure(cp.getCertificateStructure()));
			}

			// The array is rebuilt from the whole set, so it includes certificates held before
			// this parse.
			this.certs = new CertificateParser2[this.certificateSet.size()];
			for (int i = 0; i < this.certificateSet.size(); i++) {
				this.certs[i] = new CertificateParser2(Parser
						.parseStructure(certificateSet.get(i)));
			}

		}
		Asn1Set crls = sd.getCrls();
		if (crls != null) {
			for (Enumeration en = crls.elements(); en.hasMoreElements();) {

				// Each CRL element is cast to Asn1Parser; a ClassCastException reaches
				// parseBytes's catch when the call came through it.
				CrlHolder ca = new CrlHolder((Asn1Parser) en.nextElement());
				X509Crl crl = new X509Crl(Parser
						.parseStructure(ca.getStructure()));
				crlSet.add(Parser.encodeCrlStructure(crl.getStructure()));

			}
			this.crls = new X509Crl[this.crlSet.size()];
			for (int i = 0; i < this.crlSet.size(); i++) {
				this.crls[i] = new X509Crl(Parser
						.parseStructure(crlSet.get(i)));
			}

		}

		Asn1Set signerInfos = sd.getSignerInfos();
		if (signerInfos != null) {
			Enumeration e = signerInfos.elements();
			// Signers added with addSigner are dropped here and replaced by the parsed signer-info
			// elements.
			signers.clear();
			while (e.hasMoreElements()) {
				signers.add(e.nextElement());

			}

		}

		ContentInfo cinfo = sd.getEncapContentInfo();
		if (null != cinfo) {
			// The inner sequence written by toContentInfo sits at index 0 of the wrapped content.
			Asn1Sequence data = new Asn1Sequence(cinfo.getContent());

			Asn1Sequence sse = ((Asn1Sequence) data.get(0));

			// Position 0 is read as the info extension, position 1 as the message and position 2
			// as the signing time.
			if (sse.size() > 0) {
				this.info = new StringListExtension(Asn1Parser.
						getInstance(sse.get(0)));

			}

			if (sse.size() > 1) {
				this.message = new String(AsnOctetString.
						getInstance(sse.get(1)).
						getOctets());
			}

			if (sse.size() > 2) {
				this.signingTime = CalendarUtils.getInstance(sse.get(2))
						.getDate();
			}
			if (sse.size() > 3) {

				// digestAlgId is taken from the first element nested inside the fourth entry, so
				// getDigestAlgorithm works on a parsed chain.
				Asn1Sequence aden = (Asn1Sequence) new Asn1Sequence(sse
						.get(3).getContent());
				Asn1Sequence od = ((Asn1Sequence) aden.get(0));

				this.digestAlgId = od.get(0).getContent();
				this.digestAlgorithms = new Asn1Sequence2(od
						.get(0).getContent());

			}

			if (sse.size() > 4) {
			}

		}

	}

	/**
	 * The file is read with one available()-sized read and closed before parsing. Read errors are
	 * wrapped as 8172 here, and parse errors come from parseBytes.
	 */
	public void readFile(String path) throws PKIException {

		byte[] bs = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(path);
			bs = new byte[in.available()];
			in.read(bs);
			in.close();
		} catch (Exception e1) {
			throw new PKIException("8172",
					"parsing P7B certificate chain structure failed",
					e1);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e2) {
				}
			}
		}
		parseBytes(bs);
	}

	/**
	 * Accepts Base64 or PEM text, which is stripped of headers and decoded, or raw DER. Any input
	 * whose first byte is not a SEQUENCE tag throws 8172. An empty array fails on the tag check
	 * with an index exception rather than a PKIException.
	 */
	public void parseBytes(byte[] Bytes) throws PKIException {

		if (Parser.isBase64Encoded(Bytes)) {

			Bytes = Base642.decode(Parser
					.stripPemHeaders(Bytes));

		}

		// DER content must start with a SEQUENCE tag
		if (Bytes[0] == 0x30) {
			try {
				// Parsing errors, including a failed cast, are wrapped as 8172 with the cause
				// kept.
				ContentInfo contentInfo = ContentInfo.getInstance((Asn1Parser) Parser
						.toAsn1Object(Bytes));

				parseContentInfo(contentInfo);
			} catch (Exception e1) {
				throw new PKIException("8172",
						"parsing P7B certificate chain structure failed",
						e1);
			}
		} else {

			throw new PKIException("8172",
					"parsing P7B certificate chain structure failed",
					new Exception("The P7B certification chain content error."));
		}
	}

	/**
	 * Inner class holding one signer's key, certificate, signature mechanism, optional attribute
	 * tables and device. Its mapping methods translate the mechanism name into the digest and
	 * algorithm identifiers that buildSignerInfo needs.
	 */
	public class Signer {

		public KeyObject privateKey = null;
		public CertificateParser2 certificate = null;
		public Mechanism signatureAlgorithm = null;
		public AttributeTable signedAttributes = null;
		public AttributeTable unsignedAttributes = null;
		public PkiDevice signerProvider = null;

		public Signer(PkiDevice provider, KeyObject pk, CertificateParser2 cert,
				Mechanism signatureAlgorithm) {
			this.signerProvider = provider;
			this.privateKey = pk;
			this.certificate = cert;
			this.signatureAlgorithm = signatureAlgorithm;
		}

		public Signer(PkiDevice provider, KeyObject pk, CertificateParser2 cert,
				Mechanism signatureAlgorithm, AttributeTable signedAttributes,
				AttributeTable unsignedAttributes) {
			this.signerProvider = provider;
			this.privateKey = pk;
			this.certificate = cert;
			this.signatureAlgorithm = signatureAlgorithm;
			this.signedAttributes = signedAttributes;
			this.unsignedAttributes = unsignedAttributes;
		}

		/**
		 * Maps the mechanism name to a combined signature OID. Unlike the other mapping methods,
		 * an unlisted name returns null instead of throwing.
		 */
		private String getSignatureOid() {
			String algorithm = null;
			String mechanism = this.signatureAlgorithm.getMechanismType();
			if (mechanism.equals("SHA1withRSAEncryption")) {
				algorithm = "1.2.840.113549.1.1.5";
			} else if (mechanism.equals("SHA256withRSAEncryption")) {
				algorithm = "1.2.840.113549.1.1.11";
			} else if (mechanism.equals("SHA384withRSAEncryption")) {
				algorithm = "1.2.840.113549.1.1.12";
			} else if (mechanism.equals("SHA512withRSAEncryption")) {
				algorithm = "1.2.840.113549.1.1.13";
			} else if (mechanism.equals("MD5withRSAEncryption")) {
				algorithm = "1.2.840.113549.1.1.4";
			} else if (mechanism.equals("MD2withRSAEncryption")) {
				algorithm = "1.2.840.113549.1.1.2";
			} else if (mechanism.equals("SHA1withECDSA")) {
				algorithm = "1.2.840.10045.4.1";
			} else if (mechanism.equals("SHA224withECDSA")) {
				algorithm = "1.2.840.10045.4.3.1";
			} else if (mechanism.equals("SHA256withECDSA")) {
				algorithm = "1.2.840.10045.4.3.2";
			} else if (mechanism.equals("SHA1withDSA")) {
				algorithm = "1.2.840.10040.4.3";
			} else if (mechanism.equals("SHA224withDSA")) {
				algorithm = "2.16.840.1.101.3.4.3.1";
			} else if (mechanism.equals("SHA256withDSA")) {
				algorithm = "2.16.840.1.101.3.4.3.2";
			} else if (mechanism.equals("SM3withSM2Encryption")) {
				algorithm = "1.2.156.10197.1.501";
			}
			return algorithm;
		}

		/**
		 * Picks the digest name the device uses to hash content; for example SHA256withECDSA and
		 * SHA256withDSA both give SHA256. Unlisted names throw 8125.
		 */
		public String getDigestAlgorithmName() throws PKIException {
			String algorithm = null;
			if (this.signatureAlgorithm.getMechanismType().equals(
					"MD2withRSAEncryption")) {
				algorithm = "MD2";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"MD5withRSAEncryption")) {
				algorithm = "MD5";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA1withDSA")) {
				algorithm = "SHA1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withRSAEncryption")) {
				algorithm = "SHA256";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA384withRSAEncryption")) {
				algorithm = "SHA384";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA512withRSAEncryption")) {
				algorithm = "SHA512";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withECDSA")) {
				algorithm = "SHA1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withECDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA224withDSA")) {
				algorithm = "SHA224";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withECDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA256withDSA")) {
				algorithm = "SHA256";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SM3withSM2Encryption")) {
				algorithm = "SM3";
			} else {
				throw new PKIException("8125", "signature operation failed"
						+ " "
						+ "This operation does not support this type of mechanism"
						+ " " + this.signatureAlgorithm.getMechanismType());
			}
			return algorithm;
		}

		/**
		 * toContentInfo calls this first for every signer, and buildSignerInfo also calls
		 * getDigestAlgorithmName, getSignatureAlgorithmOid and getSignatureOid. A mechanism works
		 * only if all four know it. SM3withSM2Encryption has no entry here, so it throws before
		 * any signer info is built.
		 */
		public String getDigestOid() throws PKIException {
			String algorithm = null;
			if (this.signatureAlgorithm.getMechanismType().equals(
					"MD2withRSAEncryption")) {
				algorithm = "1.2.840.113549.2.2";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"MD5withRSAEncryption")) {
				algorithm = "1.2.840.113549.2.5";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA1withDSA")) {
				algorithm = "1.3.14.3.2.26";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withRSAEncryption")) {
				algorithm = "2.16.840.1.101.3.4.2.1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA384withRSAEncryption")) {
				algorithm = "2.16.840.1.101.3.4.2.2";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA512withRSAEncryption")) {
				algorithm = "2.16.840.1.101.3.4.2.3";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withECDSA")) {
				algorithm = "1.3.14.3.2.26";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withECDSA")) {
				algorithm = "2.16.840.1.101.3.4.2.4";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withECDSA")) {
				algorithm = "2.16.840.1.101.3.4.2.1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withDSA")) {
				algorithm = "2.16.840.1.101.3.4.2.4";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withDSA")) {
				algorithm = "2.16.840.1.101.3.4.2.1";
			} else {
				throw new PKIException("8125", "signature operation failed"
						+ " "
						+ "This operation does not support this type of mechanism"
						+ " " + this.signatureAlgorithm.getMechanismType());
			}
			return algorithm;
		}

		/**
		 * Groups mechanism names by key family: RSA, DSA, ECDSA or SM2. Names not listed throw
		 * 8125.
		 */
		public String getKeyAlgorithmName() throws PKIException {
			String algorithm = null;
			if (this.signatureAlgorithm.getMechanismType().equals(
					"MD2withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"MD5withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA1withRSAEncryption")) {
				algorithm = "RSA";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA224withDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA256withDSA")) {
				algorithm = "DSA";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withECDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA224withECDSA")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA256withECDSA")) {
				algorithm = "ECDSA";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SM3withSM2Encryption")) {
				algorithm = "SM2";
			} else {
				throw new PKIException("8125", "signature operation failed"
						+ " "
						+ "This operation does not support this type of mechanism"
						+ " " + this.signatureAlgorithm.getMechanismType());
			}
			return algorithm;
		}

		/**
		 * Gives the OID written into the signature algorithm field in the key-identifier branch.
		 * All six RSA names return the same OID, so for RSA the digest is carried only by the
		 * digest algorithm field.
		 */
		public String getSignatureAlgorithmOid() throws PKIException {
			String oid = null;
			if (this.signatureAlgorithm.getMechanismType().equals(
					"MD2withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"MD5withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA1withRSAEncryption")) {
				oid = "1.2.840.113549.1.1.1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withDSA")) {
				oid = "1.2.840.10040.4.3";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA384withRSAEncryption")
					|| this.signatureAlgorithm.getMechanismType().equals(
							"SHA512withRSAEncryption")) {
				oid = "1.2.840.113549.1.1.1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA1withECDSA")) {
				oid = "1.2.840.10045.4.1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withECDSA")) {
				oid = "1.2.840.10045.4.3.1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withECDSA")) {
				oid = "1.2.840.10045.4.3.2";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA224withDSA")) {
				oid = "2.16.840.1.101.3.4.3.1";
			} else if (this.signatureAlgorithm.getMechanismType().equals(
					"SHA256withDSA")) {
				oid = "2.16.840.1.101.3.4.3.2";
			} else {
				throw new PKIException("8125", "signature operation failed"
						+ " "
						+ "This operation does not support this type of mechanism"
						+ " " + this.signatureAlgorithm.getMechanismType());
			}
			return oid;
		}

		public CertificateParser2 getCertificate() {
			return certificate;
		}

		public KeyObject getPrivateKey() {
			return privateKey;
		}

		public Mechanism getSignatureAlgorithm() {
			return signatureAlgorithm;
		}

		public AttributeTable getSignedAttributes() {
			return this.signedAttributes;
		}

		public AttributeTable getUnsignedAttributes() {
			return this.unsignedAttributes;

		}

		/**
		 * Hashes the content, builds the signed attribute set, signs, and packages the result with
		 * a signer identifier. With useIssuerAndSerial the identifier holds issuer and serial and
		 * uses the combined signature OID. Otherwise it holds a key identifier built from the
		 * subject public key and uses the key-algorithm OID.
		 */
		public SignedDataContent buildSignerInfo(
				ObjectIdentifier contentType, byte[] content,
				boolean isAttributeIncluded, boolean useIssuerAndSerial)
				throws PKIException, java.io.IOException {
			AlgorithmIdentifier digestAlgorithmIdentifier = new AlgorithmIdentifier(
					new ObjectIdentifier(getDigestOid()), new AsnNull());
			AlgorithmIdentifier encryptionAlgorithmIdentifier = null;
			// the DSA identifier is written without NULL parameters
			if (getSignatureAlgorithmOid().equals(
					"1.2.840.10040.4.3")) {
				encryptionAlgorithmIdentifier = new AlgorithmIdentifier(
						new ObjectIdentifier(getSignatureAlgorithmOid()));
			} else {
				encryptionAlgorithmIdentifier = new AlgorithmIdentifier(
						new ObjectIdentifier(getSignatureAlgorithmOid()),
						new AsnNull());
			}
			// This combined identifier is used only in the issuer-and-serial branch.
			AlgorithmIdentifier signatureAlgorithmIdentifier = new AlgorithmIdentifier(
					new ObjectIdentifier(getSignatureOid()), new AsnNull());
			// The content digest uses the name derived from the signature mechanism, not
			// digestAlgId.
			byte[] digest = this.signerProvider.hashData(new Mechanism(
					getDigestAlgorithmName()), content);

			Asn1Sequence2 authenticatedAttributes = null;
			AttributeTable att = getSignedAttributes();

			// With a table, the content type and signing time from the table are used when
			// present, and defaults are used otherwise. The message digest is always the freshly
			// computed one. The remaining attributes follow in Hashtable iteration order.
			if (att != null) {
				Asn1Vector v = new Asn1VectorImpl();
				ObjectIdentifier aoid = AttributeOids.CONTENT_TYPE;
				if (att.get(aoid) == null) {
					v.add(new SignedAttribute(aoid, new Asn1Sequence2(contentType)));
				} else {
					v.add(att.get(aoid));
				}
				aoid = AttributeOids.SIGNING_TIME;
				if (att.get(aoid) == null) {
					// This default signing time is built through CalendarUtils, while the no-table
					// default below uses UtcTime directly.
					v.add(new SignedAttribute(aoid, new Asn1Sequence2(
							new CalendarUtils(new Date()))));
				} else {
					v.add(att.get(aoid));
				}
				aoid = AttributeOids.MESSAGE_DIGEST;
				v.add(new SignedAttribute(aoid, new Asn1Sequence2(new Asn1OctetString(digest))));

				Hashtable tab = att.toHashtable();
				tab.remove(AttributeOids.CONTENT_TYPE);
				tab.remove(AttributeOids.SIGNING_TIME);
				tab.remove(AttributeOids.MESSAGE_DIGEST);
				for (Iterator it = tab.values().iterator(); it.hasNext();) {
					v.add(SignedAttribute.fromObject(it.next()));
				}
				authenticatedAttributes = new Asn1Sequence2(v);
			} else if (isAttributeIncluded) {
				Asn1Vector v = new Asn1VectorImpl();
				v.add(new SignedAttribute(AttributeOids.CONTENT_TYPE,new Asn1Sequence2(contentType)));
				v.add(new SignedAttribute(AttributeOids.SIGNING_TIME,new Asn1Sequence2(new UtcTime(new Date()))));
				v.add(new SignedAttribute(AttributeOids.MESSAGE_DIGEST,new Asn1Sequence2(new Asn1OctetString(digest))));
				authenticatedAttributes = new Asn1Sequence2(v);
			}

			Asn1Sequence2 unAuthenticatedAttributes = null;
			att = getUnsignedAttributes();
			// Every unsigned attribute is copied, with no filtering, in Hashtable iteration order.
			if (att != null) {

				Hashtable tab = att.toHashtable();
				Iterator prop = tab.values().iterator();
				Asn1Vector v = new Asn1VectorImpl();
				while (prop.hasNext()) {
					v.add(SignedAttribute.fromObject(prop.next()));
				}
				unAuthenticatedAttributes = new Asn1Sequence2(v);
			}

			// signed bytes: the DER attributes if present, else the content itself
			java.io.ByteArrayOutputStream bOut0 = new java.io.ByteArrayOutputStream();
			DerOutputStream dOut = null;
			if (authenticatedAttributes != null) {

				dOut = new DerOutputStream(bOut0);
				dOut.writeObject(authenticatedAttributes);
				dOut.flush();
				dOut.close();


			} else {
				bOut0.write(content);
			}

			// With attributes, the content is bound to the signature only through the
			// message-digest attribute inside the signed bytes.
			byte[] sign = this.signerProvider.signHash(
					this.signatureAlgorithm, this.privateKey, bOut0.
					toByteArray());
			Asn1OctetString ads = new Asn1OctetString(sign);
			// The TBS certificate is parsed to get the issuer and serial number for the
			// issuer-and-serial identifier.
			ByteArrayInputStream bIn = new ByteArrayInputStream(this.
					certificate.getTbsCertificateBytes());
			AsnInputStream ais = new AsnInputStream(bIn);
			TbsCertificate s = TbsCertificate.getInstance(ais.
					readObject());

			SignedDataContent sc = null;
			if (useIssuerAndSerial) {

				CertIdentifier ii = new CertIdentifier(s.getIssuer(), s
						.getSerialNumber().getValue());
				sc = new SignedDataContent(new SigningCertificate(ii),
						digestAlgorithmIdentifier,
						authenticatedAttributes,
						signatureAlgorithmIdentifier, ads,
						unAuthenticatedAttributes);
			} else {

				SubjectPublicKeyInfo2 si = this.certificate
						.getCertificateStructure()
						.getSubjectPublicKeyInfo();
				// The key identifier is derived from the subject public key info of the signing
				// certificate.
				AsnOctetString ki = (AsnOctetString) new KeyIdentifierBuilder(
						si).build();
				sc = new SignedDataContent(new SigningCertificate(ki),
						digestAlgorithmIdentifier,
						authenticatedAttributes,
						encryptionAlgorithmIdentifier, ads,
						unAuthenticatedAttributes);
			}

			bOut0.flush();
			bOut0.close();

			ais.close();
			bIn.close();

			return sc;
		}
	}

}

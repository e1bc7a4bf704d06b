/*
 * Builds and signs an X.509 certificate revocation list. Callers set the issuer, thisUpdate, an
 * optional nextUpdate and the signature algorithm, and add revoked serials and extensions; all of
 * these collect in a TbsCertListBuilder. generate then checks that issuer, thisUpdate and
 * algorithm were set. It signs the DER-encoded TBS list on a PkiDevice and wraps the TBS list, the
 * algorithm identifier and the signature into the final DER sequence. setExtensions must come
 * before setIssuer to affect the issuer name, and setSignatureAlgorithm fills both the engine used
 * by sign and the identifier written twice into the output.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.AsnNull;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString2;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.TbsCertListBuilder;
import cn.com.talvevo.ida.util.pki.asn1.x509.Extension;
import cn.com.talvevo.ida.util.pki.asn1.x509.Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;
import cn.com.talvevo.ida.util.pki.asn1.x509.TbsCertList;
import cn.com.talvevo.ida.util.pki.asn1.x509.Asn1Time;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import security.sigalg.SignatureAlgorithms;

import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;
import crypto.SignatureContext;

import app.cert.extension.Extension2;

public class CrlGenerator {
	
	/**
	 * Reason codes passed to the builder with each entry. The values follow the X.509 CRLReason
	 * enumeration, where 7 is unassigned, so no constant has that value.
	 */
	public static final int REASON_UNSPECIFIED = 0;
	public static final int REASON_KEY_COMPROMISE = 1;
	public static final int REASON_CA_COMPROMISE = 2;
	public static final int REASON_AFFILIATION_CHANGED = 3;
	public static final int REASON_SUPERSEDED = 4;
	public static final int REASON_CESSATION_OF_OPERATION  = 5;
	public static final int REASON_CERTIFICATE_HOLD = 6;
	public static final int REASON_REMOVE_FROM_CRL  = 8;
	public static final int REASON_PRIVILEGE_WITHDRAWN  = 9;
	public static final int REASON_AA_COMPROMISE = 10;

	/**
	 * Signing mechanism chosen by setSignatureAlgorithm and null until then. generate checks
	 * sigAlgId instead, which the same call sets after this field.
	 */
	private Mechanism signatureEngine = null;

	
	private TbsCertListBuilder tbsBuilder = null;
	
	/**
	 * Identifier written both inside the TBS list through setSignature and as the outer
	 * signatureAlgorithm field by getEncoded.
	 */
	private AlgorithmIdentifier sigAlgId = null;
	
	/**
	 * Results of the last sign call. getEncoded reads them, so its output is meaningful only after
	 * sign has run.
	 */
	private TbsCertList tbsCertList = null;
	
	private Asn1OctetString2 signatureValue = null;
	
	/**
	 * The issuer string and the thisUpdate date are kept here only so generate can reject a
	 * missing value; the builder holds the encoded forms.
	 */
	private String issuer = null;
	
	private Date thisUpdate = null;
	
	/**
	 * Keyed by ObjectIdentifier, so adding a second extension with the same OID replaces the first
	 * one.
	 */
	private Hashtable entryExtensions = null;
	
	/**
	 * Attribute map handed to the X500Name2 that setIssuer builds; it has an effect only if set
	 * before setIssuer is called.
	 */
	private HashMap extensions = null;
	
	public CrlGenerator(){
		tbsBuilder = new TbsCertListBuilder();
		entryExtensions = new Hashtable();
	}
	
	/**
	 * The cast makes any Map that is not a HashMap throw ClassCastException; passing null clears
	 * the map.
	 */
	public void setExtensions(Map extensions) {
		this.extensions = (HashMap)extensions;
	}

    private byte[] getEncoded() throws PKIException{
		// Assembles the outer CertificateList SEQUENCE in the order tbsCertList,
		// signatureAlgorithm, signatureValue.
		Asn1Vector encVec = new Asn1VectorImpl();
		encVec.add(this.tbsCertList);
		encVec.add(this.sigAlgId);
		encVec.add(this.signatureValue);
		Asn1Object crlStructure = new Asn1Sequence(encVec);
		try {
			return PkiUtil.derEncode(crlStructure.toAsn1Primitive());
		} catch (Exception e) {
			throw new PKIException("8164", "CRL turn byte [] failed", e);
		}
	}
	
	private void sign(KeyObject key, PkiDevice device) throws PKIException{
		// When no extension was added, the builder's extensions are left untouched rather than set
		// to an empty list.
		if (entryExtensions.size() > 0) {
			this.tbsBuilder.setExtensions(new Extensions(this.entryExtensions));
		}
		
		// The TBS list is rebuilt from the builder on every call, so entries added after one
		// generate call appear in the next one.
		this.tbsCertList = this.tbsBuilder.generateTbsCertList();
		byte[] beSigned = null;

		try {
			beSigned = PkiUtil.derEncode(this.tbsCertList.toAsn1Object());
		}
		catch (Exception exc1) {
			throw new PKIException("8165", "TBS CRL to byte [] array failed", exc1);
		}
		
		byte[] signed = null;
		
		try {
			// Multipart signing is used only above 1024 bytes and only when the device library
			// reports support; otherwise the whole encoding goes to the device in one call.
			if(beSigned.length > 1024 && device.getLibraryInfo().supportsMultipart()) {
				// 数据较大时按1024字节分段签名
				SignatureContext context = device.signInit(this.signatureEngine, key);
				ByteArrayInputStream in = new ByteArrayInputStream(beSigned);
				// Reads full 1024-byte chunks while more than 1024 bytes remain, which leaves 1 to
				// 1024 bytes for the last update. For example, 2500 bytes gives two chunks of 1024
				// and a last part of 452, and exactly 2048 bytes gives one chunk of 1024 and a
				// last part of 1024.
				while (in.available() > 1024) {
					byte[] part = new byte[1024];
					in.read(part);
					device.signUpdate(context, part);
				}
				byte[] last = new byte[in.available()];
				in.read(last);
				device.signUpdate(context, last);
				signed = device.signFinal(context);
			}
			else {
				signed = device.decryptData(this.signatureEngine, key, beSigned);

			}
		}
		catch (Exception exc2) {
			// Any device or stream error on either path is reported with code 5, with the cause
			// attached.
			throw new PKIException("5", "signature operation failed", exc2);
		}
		this.signatureValue = new Asn1OctetString2(signed);
	}

	/**
	 * Encodes the extension through Extension2.encode and wraps the bytes in an OCTET STRING; an
	 * encoding failure becomes code 8160.
	 */
	public void addEntryExtension(Extension2 x) throws PKIException {
	    
	    ObjectIdentifier oid = new ObjectIdentifier(x.getOid());
	    boolean critical = x.isCritical();
	    byte[] value = null;
	    try {
	        value = x.encode();
	    }
	    catch (PKIException exc) {
	        throw new PKIException("8160", "extended domain encoding error", exc);
	    }
	    
	    Asn1OctetString extValue = new Asn1OctetString(value);
	    this.entryExtensions.put(oid, new Extension(critical,
	                                                          extValue));
		
	}
	
	/**
	 * The serial is parsed as base 16 without a prefix, so "1A2B" becomes 6699, and a non-hex
	 * string throws NumberFormatException. The entry gets REASON_UNSPECIFIED.
	 */
	public void revokeCertHex(String serial, Date revocationDate){
		BigInteger cbSerial = new BigInteger(serial, 16);
		this.tbsBuilder.addCrlEntry(new Asn1Integer(cbSerial), new Asn1Time(revocationDate), REASON_UNSPECIFIED);
	}
	
	public void revokeCertHexWithReason(String serial, Date revocationDate, int reason){
		BigInteger cbSerial = new BigInteger(serial, 16);
		this.tbsBuilder.addCrlEntry(new Asn1Integer(cbSerial), new Asn1Time(revocationDate), reason);
	}
	
	public void revokeCert(BigInteger bigSerial, Date revocationDate){
		this.tbsBuilder.addCrlEntry(new Asn1Integer(bigSerial), new Asn1Time(revocationDate), REASON_UNSPECIFIED);
	}
	
	public void revokeCertWithReason(BigInteger serial, Date revocationDate, int reason){
		this.tbsBuilder.addCrlEntry(new Asn1Integer(serial), new Asn1Time(revocationDate), reason);
	}
	
	/**
	 * Call after setIssuer or setIssuerName, setThisUpdate and setSignatureAlgorithm. Each missing
	 * value is rejected with its own code before any signing starts.
	 */
	public byte[] generate(KeyObject key, PkiDevice device) throws PKIException{
		if (this.issuer == null || this.issuer.equals("")) {
			throw new PKIException("8153", "The issuer can not be empty");
		}
		if (this.thisUpdate == null) {
			throw new PKIException("8163", "CRL This update time can not be empty");
		}
		if (this.sigAlgId == null) {
			throw new PKIException("8154", "The signature algorithm can not be empty");
		}
		
		sign(key, device);
		return getEncoded();
	}

	/**
	 * Handles each item the same way as addEntryExtension. Every element must be an Extension2 or
	 * a ClassCastException is thrown, and an encoding failure stops the loop with the earlier
	 * items already stored.
	 */
	public void addEntryExtensions(Vector extensions) throws PKIException {
		int size = extensions.size();
		for (int i = 0; i < size; i++) {
			Extension2 x = (Extension2)extensions.get(i);
			ObjectIdentifier oid = new ObjectIdentifier(x.getOid());
			boolean critical = x.isCritical();
			byte[] value = null;
			try {
				value = x.encode();
			}
			catch (PKIException exc) {
				throw new PKIException("8160", "extended domain encoding error", exc);
			}
			Asn1OctetString extValue = new Asn1OctetString(value);
			this.entryExtensions.put(oid, new Extension(critical, extValue));
		}
	}

	public void setIssuerName(X500Name2 name) {
		// The string form is kept only for the emptiness check in generate.
		this.issuer = name.toString();
		this.tbsBuilder.setIssuer(name);
	}

	public void setIssuer(String issuer){
		this.issuer = issuer;
		X500Name2 name = new X500Name2(issuer);
		
		// Attributes from setExtensions are applied only if that method was called earlier.
		if (this.extensions != null) {
			name.setAttributeMap(extensions);
		}
		
		this.tbsBuilder.setIssuer(name);
	}

	public void setNextUpdate(Date nextUpdate){
		this.tbsBuilder.setNextUpdate(new Asn1Time(nextUpdate));
	}

	public void setSignatureAlgorithm(String sigAlg) throws PKIException{
		if (sigAlg == null) {
			throw new PKIException("8154", "The signature algorithm can not be empty");
		}
		// The seven RSA names and the SHA-224 and SHA-256 ECDSA names must match exactly. The
		// remaining names are matched by suffix, so any string ending in, say, "SHA1withDSA"
		// selects that engine.
		if (sigAlg.equals("MD2withRSAEncryption")) {
			this.signatureEngine = new Mechanism("MD2withRSAEncryption");
		}
		else if (sigAlg.equals("MD5withRSAEncryption")) {
			this.signatureEngine = new Mechanism("MD5withRSAEncryption");
		}
		else if (sigAlg.equals("SHA1withRSAEncryption")) {
			this.signatureEngine = new Mechanism("SHA1withRSAEncryption");
		}
		else if (sigAlg.equals("SHA224withRSAEncryption")) {
			this.signatureEngine = new Mechanism("SHA224withRSAEncryption");
		}
		else if (sigAlg.equals("SHA256withRSAEncryption")) {
			this.signatureEngine = new Mechanism("SHA256withRSAEncryption");
		}
		else if (sigAlg.equals("SHA384withRSAEncryption")) {
			this.signatureEngine = new Mechanism("SHA384withRSAEncryption");
		}
		else if (sigAlg.equals("SHA512withRSAEncryption")) {
			this.signatureEngine = new Mechanism("SHA512withRSAEncryption");
		}

		else if (sigAlg.equals("SHA224withECDSA")) {
			this.signatureEngine = new Mechanism("SHA224withECDSA");
		}		
		else if (sigAlg.equals("SHA256withECDSA")) {
			this.signatureEngine = new Mechanism("SHA256withECDSA");
		}
		else if (sigAlg.endsWith("SHA384withECDSA")) {
			this.signatureEngine = new Mechanism("SHA384withECDSA");
		}
		else if (sigAlg.endsWith("SHA512withECDSA")) {
			this.signatureEngine = new Mechanism("SHA512withECDSA");
		}
		else if (sigAlg.endsWith("SHA1withECDSA")) {
			this.signatureEngine = new Mechanism("SHA1withECDSA");
		}
		else if (sigAlg.endsWith("SHA1withDSA")) {
			this.signatureEngine = new Mechanism("SHA1withDSA");
		}
		else if (sigAlg.endsWith("SM3withSM2Encryption")) {
			this.signatureEngine = new Mechanism("SM3withSM2Encryption");
		}
		else {
			throw new PKIException("8150","Unsupported signature algorithm: " + sigAlg);
		}
		// The OID is looked up using the string exactly as it was passed in.
		ObjectIdentifier oid = (ObjectIdentifier)((Hashtable)SignatureAlgorithms.OID_BY_NAME).get(sigAlg);
		// Only the SHA-2 RSA names get an explicit NULL parameter. Every other algorithm,
		// including MD2, MD5 and SHA-1 with RSA, is encoded without parameters.
		if (sigAlg.equals("SHA224withRSAEncryption") || sigAlg.equals("SHA256withRSAEncryption") || sigAlg.equals("SHA384withRSAEncryption") || sigAlg.equals("SHA512withRSAEncryption")) {
			sigAlgId = new AlgorithmIdentifier(oid, new AsnNull());
		}
		else {
			sigAlgId = new AlgorithmIdentifier(oid);
		}
		this.tbsBuilder.setSignature(sigAlgId);
	}

	/**
	 * Stores the date for the check in generate and passes the encoded time to the builder.
	 */
	public void setThisUpdate(Date thisUpdate){
		this.thisUpdate = thisUpdate;
		this.tbsBuilder.setThisUpdate(new Asn1Time(thisUpdate));
	}

}

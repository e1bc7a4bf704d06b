/*
 * Builds, signs, parses and checks PKCS#10 certificate requests, and keeps the subject, public key
 * and attributes of the last request handled in instance fields. Two static tables drive signing.
 * One turns an algorithm name into the OID written into the request's AlgorithmIdentifier, and the
 * other turns that OID into the device Mechanism used to sign or verify. The build methods
 * DER-encode the request info and have the PkiDevice produce the signature bytes; their Base64 and
 * Der variants only re-encode that result. parseRequest accepts PEM, bare Base64 or DER and hands
 * the decoded request to verify, which fills the fields that hasValidAttributeTypes and
 * getExtensions read.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.util.encoders.Base64;
import app.pki.PublicKeyConverter;
import app.pki.request.CertRequestInfo;
import app.pki.request.CfcaEncryptedKey;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class CertificationRequest {
	/**
	 * These names are the exact, case-sensitive keys of signAlgorithmOids, so a caller passing any
	 * other spelling gets the unsupported-algorithm PKIException from the build methods.
	 */
	public final static String SHA1_RSA = "SHA1withRSAEncryption";

	public final static String MD2_RSA = "MD2withRSAEncryption";

	public final static String MD5_RSA = "MD5withRSAEncryption";

	public final static String SHA1_DSA = "SHA1withDSA";

	public final static String SHA1_ECDSA = "SHA1withECDSA";

	public final static String SHA224_ECDSA = "SHA224withECDSA";

	public final static String SHA256_ECDSA = "SHA256withECDSA";

    public final static String SHA384_RSA = "SHA384withRSAEncryption";

    public final static String SHA256_RSA = "SHA256withRSAEncryption";

    public final static String SHA512_RSA = "SHA512withRSAEncryption";
	/**
	 * Maps an algorithm name to its ASN1ObjectIdentifier. Besides the constants, it holds
	 * SHA384withECDSA, SHA512withECDSA, SM3withSM2Encryption and SHA224withRSAEncryption under
	 * literal keys.
	 */
	private static Hashtable signAlgorithmOids = new Hashtable();
	/**
	 * Reverse table from OID to the Mechanism handed to the device, named with the same strings as
	 * the forward keys. Every OID in signAlgorithmOids has an entry here, so a name that passes
	 * the first lookup always finds a Mechanism.
	 */
	private static Hashtable oidSignAlgorithms = new Hashtable();
    public static boolean debug = false;
	static {
		// Both tables are filled once at class load. A new algorithm needs an entry in each;
		// otherwise a build call finds the OID but passes a null Mechanism to the device.
		ASN1ObjectIdentifier oid;
		oid = PKCSObjectIdentifiers.sha1WithRSAEncryption;
		signAlgorithmOids.put(SHA1_RSA, oid);
		oid = PKCSObjectIdentifiers.md5WithRSAEncryption;
		signAlgorithmOids.put(MD5_RSA, oid);
		oid = PKCSObjectIdentifiers.md2WithRSAEncryption;
		signAlgorithmOids.put(MD2_RSA, oid);

		oid = X9ObjectIdentifiers.id_dsa_with_sha1;
		signAlgorithmOids.put(SHA1_DSA, oid);

		oid = X9ObjectIdentifiers.ecdsa_with_SHA1;
		signAlgorithmOids.put(SHA1_ECDSA, oid);

        oid = X9ObjectIdentifiers.ecdsa_with_SHA224;
        signAlgorithmOids.put(SHA224_ECDSA, oid);

        oid = X9ObjectIdentifiers.ecdsa_with_SHA256;
		signAlgorithmOids.put(SHA256_ECDSA, oid);

        oid = X9ObjectIdentifiers.ecdsa_with_SHA384;
        signAlgorithmOids.put("SHA384withECDSA", oid);

        oid = X9ObjectIdentifiers.ecdsa_with_SHA512;
        signAlgorithmOids.put("SHA512withECDSA", oid);

		oid = PKCSObjectIdentifiers.sha256WithRSAEncryption;
		signAlgorithmOids.put(SHA256_RSA, oid);

		oid = PKCSObjectIdentifiers.sha384WithRSAEncryption;
		signAlgorithmOids.put(SHA384_RSA, oid);

		oid = PKCSObjectIdentifiers.sha512WithRSAEncryption;
		signAlgorithmOids.put(SHA512_RSA, oid);

		oid = GMObjectIdentifiers.sm2sign_with_sm3;
		signAlgorithmOids.put("SM3withSM2Encryption", oid);
		
		oid=PKCSObjectIdentifiers.sha224WithRSAEncryption;
		signAlgorithmOids.put("SHA224withRSAEncryption", oid);

		oid = PKCSObjectIdentifiers.sha1WithRSAEncryption;
		oidSignAlgorithms.put(oid, new Mechanism(SHA1_RSA));
		oid = PKCSObjectIdentifiers.md5WithRSAEncryption;
		oidSignAlgorithms.put(oid, new Mechanism(MD5_RSA));
		oid = PKCSObjectIdentifiers.md2WithRSAEncryption;
		oidSignAlgorithms.put(oid, new Mechanism(MD2_RSA));

		oid = X9ObjectIdentifiers.id_dsa_with_sha1;
		oidSignAlgorithms.put(oid, new Mechanism(SHA1_DSA));

		oid= X9ObjectIdentifiers.ecdsa_with_SHA1;
		oidSignAlgorithms.put(oid, new Mechanism(SHA1_ECDSA));

        oid= X9ObjectIdentifiers.ecdsa_with_SHA224;
        oidSignAlgorithms.put(oid, new Mechanism(SHA224_ECDSA));

        oid= X9ObjectIdentifiers.ecdsa_with_SHA256;
        oidSignAlgorithms.put(oid, new Mechanism(SHA256_ECDSA));

        oid= X9ObjectIdentifiers.ecdsa_with_SHA384;
        oidSignAlgorithms.put(oid, new Mechanism("SHA384withECDSA"));

        oid= X9ObjectIdentifiers.ecdsa_with_SHA512;
        oidSignAlgorithms.put(oid, new Mechanism("SHA512withECDSA"));

        oid=PKCSObjectIdentifiers.sha256WithRSAEncryption;
		oidSignAlgorithms.put(oid, new Mechanism(SHA256_RSA));
		oid=PKCSObjectIdentifiers.sha384WithRSAEncryption;
		oidSignAlgorithms.put(oid, new Mechanism(SHA384_RSA));
		oid=PKCSObjectIdentifiers.sha512WithRSAEncryption;
		oidSignAlgorithms.put(oid, new Mechanism(SHA512_RSA));
		oid=GMObjectIdentifiers.sm2sign_with_sm3;
		oidSignAlgorithms.put(oid, new Mechanism("SM3withSM2Encryption"));
		
		oid=PKCSObjectIdentifiers.sha224WithRSAEncryption;
		oidSignAlgorithms.put(oid, new Mechanism("SHA224withRSAEncryption"));
	}

    /**
     * DN string of the last request built or verified; getSubjectName parses it when subjectName
     * is unset.
     */
    private String subject = null;

    /**
     * Set only by verify, from the parsed request, and then preferred by getSubjectName.
     */
    private X500Name subjectName = null;

    /**
     * Either the key given to a build method or the key recovered in verify from the parsed
     * request's SubjectPublicKeyInfo.
     */
    private KeyObject publicKey = null;

    /**
     * Request attributes that getExtensions scans; null until a build method or verify sets them.
     */
    private ASN1Set attributes = null;

    /**
     * Device that signs in the build methods and checks signatures in verify.
     */
    private PkiDevice provider = null;

    /**
     * Records whether verify actually checked the signature, which depends on the mode it was
     * given.
     */
    private boolean verified = false;

    /**
     * Holds the parsed request's subject name. hasValidAttributeTypes walks it, and it stays null
     * until verify runs.
     */
    private X500Name requestInfo = null;

    /**
     * Constructor CertificationRequest.
     */
    public CertificationRequest(PkiDevice provider) {
        // With no device given, a session is requested from CryptoDeviceManager under a fixed
        // library name. An exception there is ignored and leaves provider null.
        if (provider == null) {
            try {
                this.provider = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB");
            } catch (Exception ex) {
            }
        } else {
            this.provider = provider;
        }
    }

    /**
     * Checks the string type of every value in the parsed subject: the country (C) value must be a
     * PrintableString and every other value a UTF8String. It returns false at the first mismatch,
     * and true when all values pass or the name has no RDNs. For C=CN, CN=test the loop visits two
     * RDN sets, each holding one sequence whose element 0 is the type OID and element 1 the value.
     * requestInfo is set only by verify, so call verify or parseRequest first.
     */
    public boolean hasValidAttributeTypes() throws Exception {
        ASN1Sequence sqTmp = (ASN1Sequence) requestInfo.toASN1Primitive();
        Enumeration setOfEnum = sqTmp.getObjects();
        while (setOfEnum.hasMoreElements()) {
            ASN1Set setTmp = (ASN1Set) setOfEnum.nextElement();
            for (int i = 0; i < setTmp.size(); i++) {
                ASN1Sequence seqTmp = (ASN1Sequence) setTmp.getObjectAt(i);
                ASN1ObjectIdentifier oid = BCStyle.C;
                if (oid.equals(seqTmp.getObjectAt(0))) {
                    if (!(seqTmp.getObjectAt(1) instanceof DERPrintableString)) {
                        return false;
                    }
                } else {
                    if (!(seqTmp.getObjectAt(1) instanceof DERUTF8String)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes ASN1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public org.bouncycastle.asn1.pkcs.CertificationRequest buildSignedRequest(String sigAlgorithm, String subject, KeyObject publicKey, ASN1Set attributes, KeyObject prvKeyObj) throws PKIException {
        // The fields are assigned before any check, so a call that throws still replaces the
        // stored subject, key and attributes.
        this.subject = subject;
        this.publicKey = publicKey;
        this.attributes = attributes;
        ASN1ObjectIdentifier sigID;
        // Unknown names give null here and stop the build with code 8173. For example, SHA256_RSA
        // maps to PKCSObjectIdentifiers.sha256WithRSAEncryption.
        sigID = (ASN1ObjectIdentifier) signAlgorithmOids.get(sigAlgorithm);
        if (sigID == null) {
            throw new PKIException("8173", "Failed to generate P10 application Unsupported signature algorithm " + sigAlgorithm);
        }
        if (subject == null) {
            throw new PKIException("8173", "Failed to generate P10 application Subject information must not be empty");
        }
        if (publicKey == null) {
            throw new PKIException("8173", "Failed to generate P10 application Public key must not be empty");
        }
        if (prvKeyObj == null) {
            throw new PKIException("8173", "Failed to generate P10 application The signature private key must not be empty");
        }
        // Null parameters leave the AlgorithmIdentifier without a parameters field.
        AlgorithmIdentifier alg = new AlgorithmIdentifier(sigID, null);
        X500Name subjectX500Name = new X500Name(subject);
        SubjectPublicKeyInfo info = PkiUtil.toSubjectPublicKeyInfo(publicKey);
        // Unlike buildRequest, this variant builds a CertRequestInfo. Beside the subject, key info
        // and attributes, it carries a fixed string and the CfcaEncryptedKey form of the same
        // public key produced by PublicKeyConverter.
        CfcaEncryptedKey publicKeyInfo = PublicKeyConverter.toPublicKeyParams(info);
        CertRequestInfo certReqInfo = new CertRequestInfo(subjectX500Name, info, "111111", publicKeyInfo, attributes);
        // These DER bytes of the request info are what gets signed. The same certReqInfo object
        // goes into the result, so the signature covers its encoding.
        byte[] tmpData = PkiUtil.encodeDerObject(certReqInfo);
        Mechanism mech = (Mechanism) oidSignAlgorithms.get(sigID);
        // The device's decryptData is called with the mechanism matched to sigID, the private key
        // and the encoded info, and its output is taken as the raw signature value.
        byte[] sigValData = this.provider.decryptData(mech, prvKeyObj, tmpData);
        // The signature bytes are wrapped in a BIT STRING with no unused bits, which is how
        // PKCS#10 stores the signature.
        DERBitString sig = new DERBitString(sigValData);
        return new org.bouncycastle.asn1.pkcs.CertificationRequest(certReqInfo, alg, sig);
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes ASN1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public byte[] buildSignedRequestBase64(String sigAlgorithm, String subject, KeyObject publicKey, ASN1Set attributes, KeyObject prvKeyObj) throws PKIException {
        // Signs through buildSignedRequest, then DER-encodes the whole request and Base64-encodes
        // it. The result has no PEM header lines or line breaks.
        org.bouncycastle.asn1.pkcs.CertificationRequest rD = this.buildSignedRequest(sigAlgorithm, subject, publicKey, attributes, prvKeyObj);
        byte[] b64Rdata = null;
        byte[] tmpData = PkiUtil.encodeDerObject(rD);
        b64Rdata = Base64.encode(tmpData);
        return b64Rdata;
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes ASN1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public byte[] buildSignedRequestDer(String sigAlgorithm, String subject, KeyObject publicKey, ASN1Set attributes, KeyObject prvKeyObj) throws PKIException {
        // Same request as buildSignedRequestBase64, but returned as raw DER.
        org.bouncycastle.asn1.pkcs.CertificationRequest rD = this.buildSignedRequest(sigAlgorithm, subject, publicKey, attributes, prvKeyObj);
        return PkiUtil.encodeDerObject(rD);
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes ASN1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public org.bouncycastle.asn1.pkcs.CertificationRequest buildRequest(String sigAlgorithm, String subject, KeyObject publicKey, ASN1Set attributes, KeyObject prvKeyObj) throws PKIException {
        // As in buildSignedRequest, the fields change before any validation.
        this.subject = subject;
        this.publicKey = publicKey;
        this.attributes = attributes;
        X500Name subjectX500Name = new X500Name(subject);
        ASN1ObjectIdentifier sigID;
        sigID = (ASN1ObjectIdentifier) signAlgorithmOids.get(sigAlgorithm);
        if (sigID == null) {
            throw new PKIException("8173", "Failed to generate P10 application Unsupported signature algorithm " + sigAlgorithm);
        }
        if (subject == null) {
            throw new PKIException("8173", "Failed to generate P10 application Subject information must not be empty");
        }
        if (publicKey == null) {
            throw new PKIException("8173", "Failed to generate P10 application Public key must not be empty");
        }
        if (prvKeyObj == null) {
            throw new PKIException("8173", "Failed to generate P10 application The signature private key must not be empty");
        }
        AlgorithmIdentifier alg = new AlgorithmIdentifier(sigID, null);
        SubjectPublicKeyInfo info = PkiUtil.toSubjectPublicKeyInfo(publicKey);
        // Uses the standard PKCS#10 CertificationRequestInfo of subject, key info and attributes,
        // with no extra fields.
        CertificationRequestInfo certReqInfo = new CertificationRequestInfo(subjectX500Name, info, attributes);
        byte[] tmpData = PkiUtil.encodeDerObject(certReqInfo);
        Mechanism mech = (Mechanism) oidSignAlgorithms.get(sigID);
        // Signed the same way as buildSignedRequest: the DER of the info goes through the device's
        // decryptData with the looked-up mechanism.
        byte[] sigValData = this.provider.decryptData(mech, prvKeyObj, tmpData);
        DERBitString sig = new DERBitString(sigValData);
        return new org.bouncycastle.asn1.pkcs.CertificationRequest(certReqInfo, alg, sig);
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes ASN1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public byte[] buildRequestBase64(String sigAlgorithm, String subject, KeyObject publicKey, ASN1Set attributes, KeyObject prvKeyObj) throws PKIException {
        // Base64 of the DER-encoded request from buildRequest, without PEM armour or line breaks.
        org.bouncycastle.asn1.pkcs.CertificationRequest rD = this.buildRequest(sigAlgorithm, subject, publicKey, attributes, prvKeyObj);
        byte[] b64Rdata = null;
        byte[] tmpData = PkiUtil.encodeDerObject(rD);
        b64Rdata = Base64.encode(tmpData);
        return b64Rdata;
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes ASN1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public byte[] buildRequestDer(String sigAlgorithm, String subject, KeyObject publicKey, ASN1Set attributes, KeyObject prvKeyObj) throws PKIException {
        // DER form of buildRequest's result.
        org.bouncycastle.asn1.pkcs.CertificationRequest rD = this.buildRequest(sigAlgorithm, subject, publicKey, attributes, prvKeyObj);
        return PkiUtil.encodeDerObject(rD);
    }

    public ASN1Set getAttributes() {
        return this.attributes;
    }

	public KeyObject getPublicKey() {
		return publicKey;
	}

	public String getSubject() {
		return subject;
	}

    /**
     * 获取所有的请求扩展
     * @return
     */
    public Extensions getExtensions() {
        // Scans the attributes for the first pkcs-9 extensionRequest attribute and parses the
        // first value of its value set as Extensions. Returns null when attributes is null or no
        // such attribute exists.
        if (attributes == null) {
            return null;
        }
        Enumeration attlist = attributes.getObjects();
        Extensions extensions = null;
        while (attlist.hasMoreElements()) {
            Object obj = attlist.nextElement();
            // Each attribute is expected as SEQUENCE { type OID, SET OF values }. Entries that are
            // not sequences, or have fewer than two elements, are skipped rather than failing the
            // scan.
            if (!(obj instanceof ASN1Sequence)) {
                continue;
            }
            ASN1Sequence temp = (ASN1Sequence) obj;
            if (temp.size() < 2) {
                continue;
            }
            ASN1ObjectIdentifier id = (ASN1ObjectIdentifier) temp.getObjectAt(0);
            if (PKCSObjectIdentifiers.pkcs_9_at_extensionRequest.equals(id)) {
                ASN1Set extAttr = (ASN1Set) temp.getObjectAt(1);
                // Only the first value in the set is read, and the loop stops at the first
                // extensionRequest, so any later one is ignored.
                extensions = Extensions.getInstance(extAttr.getObjects().nextElement());
                break;
            }
        }
        return extensions;
    }

    /**
     * 获取证书请求的主题
     * @return
     */
    public X500Name getSubjectName() {
        // After verify, the name decoded from the request is returned as is. Otherwise the stored
        // subject string is parsed again on each call.
        if (subjectName != null) {
            return subjectName;
        }
        return new X500Name(this.subject);
    }

    public void verify(org.bouncycastle.asn1.pkcs.CertificationRequest certData) throws PKIException {
        // The default auto mode lets the device's library settings decide whether the signature is
        // checked.
        verify(certData, "auto");
    }

    /**
     * 验证证书请求
     * @param certData 编码的证书请求数据结构
     * @param mode 是否验证 (可设置是否进行证书请求的验签操作"true"，"false"，"auto")，"auto"时由系统适配
     * @throws PKIException
     */
    public void verify(org.bouncycastle.asn1.pkcs.CertificationRequest certData, String mode) throws PKIException {
        // Looks up the Mechanism for the request's signature OID. OIDs outside the static table
        // stop here with code 8173, before anything is stored.
        ASN1ObjectIdentifier oid = certData.getSignatureAlgorithm().getAlgorithm();
        Mechanism mech = (Mechanism) oidSignAlgorithms.get(oid);
        if (mech == null) {
            throw new PKIException("8173", "Failed to generate P10 application Unsupported signature algorithm " + oid.toString());
        }
        // getBytes gives the signature octets without the BIT STRING's pad-bit count.
        byte[] signVal = certData.getSignature().getBytes();
        CertificationRequestInfo requestData = certData.getCertificationRequestInfo();
        // The signed input is rebuilt by DER-encoding the parsed info. Because DER is canonical,
        // this matches the signer's bytes when the request arrived DER-encoded.
        byte[] tmpData = PkiUtil.encodeDerObject(requestData);
        // The public key is stored before the check, so it is replaced even when verification then
        // throws.
        this.publicKey = PkiUtil.subjectInfoToKey(requestData.getSubjectPublicKeyInfo());
        // Mode is compared case-insensitively. false skips the check and true forces it. Any other
        // value, including auto, uses the library's isVerifyEnabled flag, or skips the check when
        // the device reports no library info.
        if ("false".equalsIgnoreCase(mode)) {
            this.verified = false;
        } else if ("true".equalsIgnoreCase(mode)) {
            this.verified = true;
        } else if (provider.getLibraryInfo() != null) {
            this.verified = provider.getLibraryInfo().isVerifyEnabled();
        } else {
            this.verified = false;
        }
        // A failed check throws code 8174 and leaves subject, subjectName, requestInfo and
        // attributes as they were for the previous request.
        if (this.verified && !provider.verifyDetached(mech, this.publicKey, tmpData, signVal)) {
            throw new PKIException("8174", "parsing P10 application failed signature verification failed");
        }
        // These fields are filled only after the signature passed or was skipped, which is what
        // lets hasValidAttributeTypes and getExtensions work on this request.
        this.requestInfo = requestData.getSubject();
        subjectName = requestData.getSubject();
        this.subject = requestData.getSubject().toString();
        this.attributes = requestData.getAttributes();
    }

    /**
     * 验证证书请求数据
     * @param data 编码的证书请求数据(DER,PEM)
     * @throws PKIException
     */
    public void parseRequest(byte[] data) throws PKIException {
        // Parses in auto mode, like verify(certData).
        parseRequest(data, "auto");
    }

    /**
     * 验证证书请求数据
     * @param data 编码的证书请求数据(DER,PEM)
     * @param mode 是否验证 (可设置是否进行证书请求的验签操作"true"，"false"，"auto")，"auto"时由系统适配
     * @throws PKIException
     */
    public void parseRequest(byte[] data, String mode) throws PKIException {
        boolean isPEMData = false;
        // The data is read as text only to look for a PEM header on the first line. The BEGIN
        // marker must be on that line and cannot follow other leading text.
        BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data)));
        try {
            String readLine = br.readLine();
            // Upper-casing and dropping "NEW " lets both BEGIN CERTIFICATE REQUEST and BEGIN NEW
            // CERTIFICATE REQUEST headers match, in any letter case.
            int j = readLine.toUpperCase().replace("NEW ", "").indexOf("BEGIN CERTIFICATE REQUEST");
            if (j != -1) {
                isPEMData = true;
            }
            if (isPEMData) {
                StringBuffer sb = new StringBuffer();
                // Body lines are collected until the END marker or the end of input; the marker
                // line itself is not kept.
                while ((readLine = br.readLine()) != null) {
                    j = readLine.toUpperCase().replace("NEW ", "").indexOf("END CERTIFICATE REQUEST");
                    if (j != -1) {
                        break;
                    }
                    sb.append(readLine);
                }
                String data64 = sb.toString();
                // Any remaining line breaks are stripped, and Base64 decoding then replaces data
                // with the DER bytes.
                data = Base64.decode(PkiUtil.stripLineBreaks(data64.getBytes()));
            } else {
                // Without a header, data that PkiUtil recognises as Base64 is decoded; anything
                // else is treated as DER as given.
                if (PkiUtil.isBase64(data)) {
                    byte[] data64 = PkiUtil.stripLineBreaks(data);
                    data = Base64.decode(data64);
                }
            }
        } catch (IOException ex) {
            throw new PKIException("8174", "parsing P10 application failed", ex);
        }
        org.bouncycastle.asn1.pkcs.CertificationRequest certData = null;
        try {
            // DER for a PKCS#10 request starts with the SEQUENCE tag 0x30, so any other first byte
            // is rejected before parsing.
            if (data[0] != 0x30) {
                throw new Exception();
            }
            ASN1Sequence seq = (ASN1Sequence) PkiUtil.parseDerObject(data);
            certData = org.bouncycastle.asn1.pkcs.CertificationRequest.getInstance(seq);
        } catch (Exception ex) {
            // Every parse failure, whether a wrong first byte or a structure that is not a
            // CertificationRequest, becomes the same 8174 PKIException with a fixed cause message.
            throw new PKIException("8174", "parsing P10 application failed", new Exception("The PKCS10 CertificationRequest content error."));
        }
        // Signature checking and field filling are left to verify, using the caller's mode.
        verify(certData, mode);
    }
}

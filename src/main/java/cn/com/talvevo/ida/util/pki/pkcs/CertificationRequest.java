package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.DerNull;
import cn.com.talvevo.ida.util.pki.asn1.DerSet;
import cn.com.talvevo.ida.util.pki.asn1.NullValue;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo2;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;
import cn.com.talvevo.ida.util.pki.encoders.Base642;

import app.pki.PublicKeyConverter;
import csr.CertRequestInfoPlain;
import csr.CertificationRequestData;
import app.pki.request.CertRequestInfo;
import request.PublicKeyParams;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;
import ecdsa.EcdsaAlgorithmIds;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class CertificationRequest {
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
	private static Hashtable signAlgorithmOids = new Hashtable();
	private static Hashtable oidSignAlgorithms = new Hashtable();
    public static boolean debug = false;
	static {
		ObjectIdentifier oid;
		oid = PkcsObjectIds.SHA1_WITH_RSA_ENCRYPTION;
		signAlgorithmOids.put(SHA1_RSA, oid);
		oid = PkcsObjectIds.MD5_WITH_RSA_ENCRYPTION;
		signAlgorithmOids.put(MD5_RSA, oid);
		oid = PkcsObjectIds.MD2_WITH_RSA_ENCRYPTION;
		signAlgorithmOids.put(MD2_RSA, oid);

		oid = PkcsObjectIds.SHA1_WITH_DSA;
		signAlgorithmOids.put(SHA1_DSA, oid);

		oid = PkcsObjectIds.SHA1_WITH_ECDSA;
		signAlgorithmOids.put(SHA1_ECDSA, oid);

        oid = EcdsaAlgorithmIds.SHA224_WITH_ECDSA;
        signAlgorithmOids.put(SHA224_ECDSA, oid);

        oid = EcdsaAlgorithmIds.SHA256_WITH_ECDSA;
		signAlgorithmOids.put(SHA256_ECDSA, oid);

        oid = EcdsaAlgorithmIds.SHA384_WITH_ECDSA;
        signAlgorithmOids.put("SHA384withECDSA", oid);

        oid = EcdsaAlgorithmIds.SHA512_WITH_ECDSA;
        signAlgorithmOids.put("SHA512withECDSA", oid);

		oid = PkcsObjectIds.SHA256_WITH_RSA_ENCRYPTION;
		signAlgorithmOids.put(SHA256_RSA, oid);

		oid = PkcsObjectIds.SHA384_WITH_RSA_ENCRYPTION;
		signAlgorithmOids.put(SHA384_RSA, oid);

		oid = PkcsObjectIds.SHA512_WITH_RSA_ENCRYPTION;
		signAlgorithmOids.put(SHA512_RSA, oid);

		oid = PkcsObjectIds.SM3_WITH_SM2_ENCRYPTION;
		signAlgorithmOids.put("SM3withSM2Encryption", oid);
		
		oid=PkcsObjectIds.SHA224_WITH_RSA_ENCRYPTION;
		signAlgorithmOids.put("SHA224withRSAEncryption", oid);

		oid = PkcsObjectIds.SHA1_WITH_RSA_ENCRYPTION;
		oidSignAlgorithms.put(oid, new Mechanism(SHA1_RSA));
		oid = PkcsObjectIds.MD5_WITH_RSA_ENCRYPTION;
		oidSignAlgorithms.put(oid, new Mechanism(MD5_RSA));
		oid = PkcsObjectIds.MD2_WITH_RSA_ENCRYPTION;
		oidSignAlgorithms.put(oid, new Mechanism(MD2_RSA));

		oid = PkcsObjectIds.SHA1_WITH_DSA;
		oidSignAlgorithms.put(oid, new Mechanism(SHA1_DSA));

		oid= PkcsObjectIds.SHA1_WITH_ECDSA;
		oidSignAlgorithms.put(oid, new Mechanism(SHA1_ECDSA));

        oid= EcdsaAlgorithmIds.SHA224_WITH_ECDSA;
        oidSignAlgorithms.put(oid, new Mechanism(SHA224_ECDSA));

        oid= EcdsaAlgorithmIds.SHA256_WITH_ECDSA;
        oidSignAlgorithms.put(oid, new Mechanism(SHA256_ECDSA));

        oid= EcdsaAlgorithmIds.SHA384_WITH_ECDSA;
        oidSignAlgorithms.put(oid, new Mechanism("SHA384withECDSA"));

        oid= EcdsaAlgorithmIds.SHA512_WITH_ECDSA;
        oidSignAlgorithms.put(oid, new Mechanism("SHA512withECDSA"));

        oid=PkcsObjectIds.SHA256_WITH_RSA_ENCRYPTION;
		oidSignAlgorithms.put(oid, new Mechanism(SHA256_RSA));
		oid=PkcsObjectIds.SHA384_WITH_RSA_ENCRYPTION;
		oidSignAlgorithms.put(oid, new Mechanism(SHA384_RSA));
		oid=PkcsObjectIds.SHA512_WITH_RSA_ENCRYPTION;
		oidSignAlgorithms.put(oid, new Mechanism(SHA512_RSA));
		oid=PkcsObjectIds.SM3_WITH_SM2_ENCRYPTION;
		oidSignAlgorithms.put(oid, new Mechanism("SM3withSM2Encryption"));
		
		oid=PkcsObjectIds.SHA224_WITH_RSA_ENCRYPTION;
		oidSignAlgorithms.put(oid, new Mechanism("SHA224withRSAEncryption"));
	}

    private String subject = null;

    private X500Name2 subjectName = null;

    private KeyObject publicKey = null;

    private Asn1Set attributes = null;

    private PkiDevice provider = null;

    private boolean verified = false;

    private X500Name2 requestInfo = null;

    /**
     * Constructor CertificationRequest.
     */
    public CertificationRequest(PkiDevice provider) {
        if (provider == null) {
            try {
                this.provider = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB");
            } catch (Exception ex) {
            }
        } else {
            this.provider = provider;
        }
    }

    public boolean hasValidAttributeTypes() throws Exception {
        Asn1Parser sqTmp = (Asn1Parser) requestInfo.toASN1Primitive();
        Enumeration setOfEnum = sqTmp.getObjects();
        while (setOfEnum.hasMoreElements()) {
            Asn1Set setTmp = (Asn1Set) setOfEnum.nextElement();
            for (int i = 0; i < setTmp.size(); i++) {
                Asn1Parser seqTmp = (Asn1Parser) setTmp.getObjectAt(i);
                ObjectIdentifier oid = X500Name2.NULL_VALUED_TYPE;
                if (oid.equals(seqTmp.getObjectAt(0))) {
                    if (!(seqTmp.getObjectAt(1) instanceof NullValue)) {
                        return false;
                    }
                } else {
                    if (!(seqTmp.getObjectAt(1) instanceof DerNull)) {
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
     * @param attributes Asn1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public CertificationRequestData buildSignedRequest(String sigAlgorithm, String subject, KeyObject publicKey, Asn1Set attributes, KeyObject prvKeyObj) throws PKIException {
        this.subject = subject;
        this.publicKey = publicKey;
        this.attributes = attributes;
        X500Name2 subjectX500Name = new X500Name2(subject);
        ObjectIdentifier sigID;
        sigID = (ObjectIdentifier) signAlgorithmOids.get(sigAlgorithm);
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
        SubjectPublicKeyInfo2 info = PkiUtil.toSubjectPublicKeyInfo(publicKey);
        PublicKeyParams publicKeyInfo = PublicKeyConverter.toPublicKeyParams(info);
        CertRequestInfo certReqInfo = new CertRequestInfo(subjectX500Name, info, "111111", publicKeyInfo, attributes);
        byte[] tmpData = PkiUtil.encodeDer(certReqInfo.toASN1Primitive());
        Mechanism mech = (Mechanism) oidSignAlgorithms.get(sigID);
        byte[] sigValData = this.provider.decryptData(mech, prvKeyObj, tmpData);
        Asn1OctetString2 sig = new Asn1OctetString2(sigValData);
        CertificationRequestData requestData = new CertificationRequestData(certReqInfo, alg, sig);
        return requestData;
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes Asn1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public byte[] buildSignedRequestBase64(String sigAlgorithm, String subject, KeyObject publicKey, Asn1Set attributes, KeyObject prvKeyObj) throws PKIException {
        CertificationRequestData rD = this.buildSignedRequest(sigAlgorithm, subject, publicKey, attributes, prvKeyObj);
        byte[] b64Rdata = null;
        byte[] tmpData = PkiUtil.encodeDer(rD.toASN1Primitive());
        b64Rdata = Base642.encode(tmpData);
        return b64Rdata;
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes Asn1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public byte[] buildSignedRequestDer(String sigAlgorithm, String subject, KeyObject publicKey, Asn1Set attributes, KeyObject prvKeyObj) throws PKIException {
        CertificationRequestData rD = this.buildSignedRequest(sigAlgorithm, subject, publicKey, attributes, prvKeyObj);
        byte[] tmpData = PkiUtil.encodeDer(rD.toASN1Primitive());
        return tmpData;
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes Asn1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public CertificationRequestData buildRequest(String sigAlgorithm, String subject, KeyObject publicKey, Asn1Set attributes, KeyObject prvKeyObj) throws PKIException {
        this.subject = subject;
        this.publicKey = publicKey;
        this.attributes = attributes;
        X500Name2 subjectX500Name = new X500Name2(subject);
        ObjectIdentifier sigID;
        sigID = (ObjectIdentifier) signAlgorithmOids.get(sigAlgorithm);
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
        SubjectPublicKeyInfo2 info = PkiUtil.toSubjectPublicKeyInfo(publicKey);
        CertRequestInfoPlain certReqInfo = new CertRequestInfoPlain(subjectX500Name, info, attributes);
        byte[] tmpData = PkiUtil.encodeDer(certReqInfo.toASN1Primitive());
        Mechanism mech = (Mechanism) oidSignAlgorithms.get(sigID);
        byte[] sigValData = this.provider.decryptData(mech, prvKeyObj, tmpData);
        Asn1OctetString2 sig = new Asn1OctetString2(sigValData);
        CertificationRequestData requestData = new CertificationRequestData(certReqInfo, alg, sig);
        return requestData;
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes Asn1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public byte[] buildRequestBase64(String sigAlgorithm, String subject, KeyObject publicKey, Asn1Set attributes, KeyObject prvKeyObj) throws PKIException {
        CertificationRequestData rD = this.buildRequest(sigAlgorithm, subject, publicKey, attributes, prvKeyObj);
        byte[] b64Rdata = null;
        byte[] tmpData = PkiUtil.encodeDer(rD.toASN1Primitive());
        b64Rdata = Base642.encode(tmpData);
        return b64Rdata;
    }

    /**
     * 编码证书请求
     * @param sigAlgorithm CertificationRequest.SHA256_RSA
     * @param subject 主题名
     * @param publicKey 包含公钥的密钥对象
     * @param attributes Asn1Set
     * @param prvKeyObj 私钥对象
     * @return
     * @throws PKIException
     */
    public byte[] buildRequestDer(String sigAlgorithm, String subject, KeyObject publicKey, Asn1Set attributes, KeyObject prvKeyObj) throws PKIException {
        CertificationRequestData rD = this.buildRequest(sigAlgorithm, subject, publicKey, attributes, prvKeyObj);
        byte[] tmpData = PkiUtil.encodeDer(rD.toASN1Primitive());
        return tmpData;
    }

    public Asn1Set getAttributes() {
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
        if (attributes == null) {
            return null;
        }
        Enumeration attlist = attributes.getObjects();
        Extensions extensions = null;
        while (attlist.hasMoreElements()) {
            Object obj = attlist.nextElement();
            if (!(obj instanceof Asn1Sequence)) {
                continue;
            }
            Asn1Parser temp = (Asn1Sequence) obj;
            if (temp.size() < 2) {
                continue;
            }
            ObjectIdentifier id = (ObjectIdentifier) temp.getObjectAt(0);
            if (PkcsObjectIds.EXTENSION_REQUEST.equals(id)) {
                DerSet extAttr = (DerSet) temp.getObjectAt(1);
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
    public X500Name2 getSubjectName() {
        if (subjectName != null) {
            return subjectName;
        }
        X500Name2 subject = new X500Name2(this.subject);
        return subject;
    }

    public void verify(CertificationRequestData certData) throws PKIException {
        verify(certData, "auto");
    }

    /**
     * 验证证书请求
     * @param certData 编码的证书请求数据结构
     * @param mode 是否验证 (可设置是否进行证书请求的验签操作"true"，"false"，"auto")，"auto"时由系统适配
     * @throws PKIException
     */
    public void verify(CertificationRequestData certData, String mode) throws PKIException {
        ObjectIdentifier oid = certData.getSignatureAlgorithm().getAlgorithm();
        Mechanism mech = (Mechanism) oidSignAlgorithms.get(oid);
        if (mech == null) {
            throw new PKIException("8173", "Failed to generate P10 application Unsupported signature algorithm " + oid.toString());
        }
        byte[] signVal = certData.getSignature().getBytes();
        CertRequestInfoPlain requestData = certData.getRequestInfo();
        byte[] tmpData = PkiUtil.encodeDer(requestData.getTbsObject());
        this.publicKey = PkiUtil.toKeyObject(requestData.getSubjectPublicKeyInfo());
        if ("false".equalsIgnoreCase(mode)) {
            this.verified = false;
        } else if ("true".equalsIgnoreCase(mode)) {
            this.verified = true;
        } else if (provider.getLibraryInfo() != null) {
            this.verified = provider.getLibraryInfo().isVerifyEnabled();
        } else {
            this.verified = false;
        }
        if (this.verified && !provider.verifyDetached(mech, this.publicKey, tmpData, signVal)) {
            throw new PKIException("8174", "parsing P10 application failed signature verification failed");
        }
        this.requestInfo = requestData.getSubject();
        subjectName = requestData.getSubject();
        subjectName.setNameMap(new HashMap());
        this.subject = requestData.getSubject().toString();
        this.attributes = requestData.getAttributes();
    }

    /**
     * 验证证书请求数据
     * @param data 编码的证书请求数据(DER,PEM)
     * @throws PKIException
     */
    public void parseRequest(byte[] data) throws PKIException {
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
        BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data)));
        try {
            String readLine = br.readLine();
            int j = readLine.toUpperCase().indexOf("BEGIN NEW CERTIFICATE REQUEST");
            if (j != -1) {
                isPEMData = true;
            }
            if (isPEMData) {
                StringBuffer sb = new StringBuffer();
                while ((readLine = br.readLine()) != null) {
                    j = readLine.toUpperCase().indexOf("END NEW CERTIFICATE REQUEST");
                    if (j != -1) {
                        break;
                    }
                    sb.append(readLine);
                }
                String data64 = sb.toString();
                data = Base642.decode(PkiUtil.cleanBase64(data64.getBytes()));
            } else {
                if (PkiUtil.isBase64Encoded(data)) {
                    byte[] data64 = PkiUtil.cleanBase64(data);
                    data = Base642.decode(data64);
                }
            }
        } catch (IOException ex) {
            throw new PKIException("8174", "parsing P10 application failed", ex);
        }
        CertificationRequestData certData = null;
        try {
            if (data[0] != 0x30) {
                throw new Exception();
            }
            Asn1Parser seq = (Asn1Parser) PkiUtil.decodeDer(data);
            certData = new CertificationRequestData(seq);
        } catch (Exception ex) {
            throw new PKIException("8174", "parsing P10 application failed", new Exception("The PKCS10 CertificationRequest content error."));
        }
        verify(certData, mode);
    }
}

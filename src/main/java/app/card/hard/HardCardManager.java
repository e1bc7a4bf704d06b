/*
 * Wraps one hardware card session and exposes key generation, certificate import, PIN handling and
 * deletion, mostly by delegating to the shared cardLib session. The constructor must succeed
 * first: it registers the soft library and the card library, then keeps the card session that
 * every instance method uses. PKCS#10 requests are built on the card from a new or existing key
 * pair and returned as Base64 text together with the key id. Double-certificate imports pack
 * certificates and key material into one blob of ASCII length-prefixed hex fields, which is stored
 * as certificate data. PFX import checks which certificate matches the private key by signing on
 * the card and verifying in the soft library.
 */
package app.card.hard;

import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.pkcs.CertificationRequest;
import cn.com.talvevo.ida.util.pki.pkcs.Pkcs12File;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.encoders.Hex;
import cert.CertEntry;
import app.config2.AppContextHolder;
import app.ecutil.EcCodec;
import app.log4.MctkLog;
import app.safe.SafeModelExt;
import app.safe.SafeModelVo;
import crypto.api.CipherPair;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.UUID;

/**
 * Holds one card session in cardLib and one provider reference that all instance methods share, so
 * an instance is only usable after its constructor has opened the session.
 */
public class HardCardManager extends BackendHandle {

    /**
     * Configuration key passed to initialize, getSession and uninstall for "JHARD_ANDROID";
     * release must use the same value so it removes the registration the constructor created.
     */
    private String cardKey = "PKITOOL";
    /**
     * Serves both the card library and the "JSOFT_LIB" soft library, whose session is fetched
     * later for signature verification.
     */
    private CryptoDeviceManager cryptoProvider = CryptoDeviceManager.getInstance();
    /**
     * Null until the constructor assigns it; every instance method dereferences it without a null
     * check.
     */
    public JExtCardLib cardLib = null;

    /**
     * The soft library is initialized here with no configuration because importPfxCert and
     * findPrivateKeyByPubKey fetch a "JSOFT_LIB" session later. A null card session ends the
     * constructor with PKIException, and a session of another type fails the cast with
     * ClassCastException.
     */
    public HardCardManager() throws Exception {
        MctkLog.info("HardCardManager", " begin");
        cryptoProvider.initialize("JSOFT_LIB", null);
        cryptoProvider.initialize("JHARD_ANDROID", this.cardKey);
        cardLib = (JExtCardLib) cryptoProvider.getSession("JHARD_ANDROID", this.cardKey);
        if (cardLib == null) {
            MctkLog.error("HardCardManager", " HardCardManager构造函数......异常.  jcrypto.openSession(JCrypto.JHARD_ANDROID, cfg) == null");
            throw new PKIException("HardCardManager create session error!");
        } else {
            this.cardKey = this.cardKey;
        }
        MctkLog.info("HardCardManager", " HardCardManager构造函数......end");
    }

    /**
     * Both accepted algorithms build the same SafeModelExt, with ckid as user name and keyPwd as
     * token, and differ only in mechanism name and signature algorithm. Any other algorithm
     * returns null, which generateP10Request and renewP10Request pass on unchanged; a null alg
     * throws NullPointerException from equalsIgnoreCase.
     */
    private KeyInfo2 buildP10Request(String ckid, String keyPwd, String alg, int keyLen) throws Exception {
        Mechanism mech = null;
        String sigAlg = null;
        if (alg.equalsIgnoreCase("RSA")) {
            SafeModelExt safemodelext = new SafeModelExt();
            safemodelext.setEnabled2(true);
            safemodelext.setUserName(ckid);
            safemodelext.setToken(keyPwd);
            mech = new Mechanism("RSA", safemodelext);
            MctkLog.info("genP10Request", "构建RSA算法 属性 成功");
            sigAlg = "SHA1withRSAEncryption";
        } else if (alg.equalsIgnoreCase("SM2")) {
            SafeModelExt safemodelext = new SafeModelExt();
            safemodelext.setEnabled2(true);
            safemodelext.setUserName(ckid);
            safemodelext.setToken(keyPwd);
            mech = new Mechanism("SM2", safemodelext);
            MctkLog.info("genP10Request", "构建SM2算法 属性 成功");
            sigAlg = "SM3withSM2Encryption";
        } else {
            MctkLog.error("genP10Request", "函数结束，失败。不是RSA密钥");
            return null;
        }

        //密钥对生成
        CipherPair cipherPair = this.cardLib.getContainer(mech, keyLen);
        // getContainer returns the generated pair with the public key first and the private key
        // second.
        KeyObject pubKey = cipherPair.getFirst();
        KeyObject priKey = cipherPair.getSecond();
        CertificationRequest certificationRequest = new CertificationRequest(cardLib);
        // The request is signed with the card-held private key. The Base64 bytes become the
        // KeyInfo2 name through the default charset, and the path keeps ckid so the issued
        // certificate can later be imported under the same id.
        byte[] encode = certificationRequest.buildRequestBase64(sigAlg, keyPwd, pubKey, null, priKey);
        KeyInfo2 keyInfo = new KeyInfo2();
        keyInfo.setName(new String(encode));
        keyInfo.setPath(ckid);
        return keyInfo;
    }

    /**
     * Only RSA is accepted; SM2 and every other name return null. No key is generated: the old
     * certificate's public key is reused, and its chain KeyObject is passed where buildP10Request
     * passes the private key.
     */
    private KeyInfo2 buildOldP10Request(String ckid, String keyPwd, String alg, CertEntry oldCert) throws Exception {
        String sigAlg = null;
        if (alg.equalsIgnoreCase("RSA")) {
            MctkLog.info("getOldP10Request", "构建RSA算法 属性 成功");
            sigAlg = "SHA1withRSAEncryption";
        } else {
            MctkLog.info("getOldP10Request", "函数结束，失败。不是RSA密钥");
            return null;
        }

        CertificationRequest certificationRequest = new CertificationRequest(cardLib);

        byte[] encode = certificationRequest.buildRequestBase64(sigAlg, keyPwd, oldCert.getCert().getPublicKey(), null, oldCert.getChain());
        KeyInfo2 keyInfo = new KeyInfo2();
        keyInfo.setName(new String(encode));
        keyInfo.setPath(ckid);
        return keyInfo;
    }

    /**
     * Tries every key id on the card as an RSA private key. It signs a fixed text through
     * decryptData with SHA1withRSAEncryption, then verifies the result in the soft library against
     * pubKey, and stops at the first id that verifies.
     */
    private KeyObject findPrivateKeyByPubKey(KeyObject pubKey) {
        KeyObject pkid = null;
        try {
            PkiDevice pki = cryptoProvider.getSession("JSOFT_LIB");
            byte[] plain = "test0123456789".getBytes();
            Mechanism mech = new Mechanism("SHA1withRSAEncryption");

            if (cardLib instanceof JExtCardLib) {
                List<byte[]> list = cardLib.listKeyIds();
                for (byte[] b : list) {
                    String strId = new String(b);

                    pkid = new KeyObject("RSA_Private_CKID", b);
                    byte[] sig = cardLib.decryptData(mech, pkid, plain);
                    boolean result = pki.verifyDetached(mech, pubKey, plain, sig);

                    if (result) {
                        break;
                    }
                }
            }
        } catch (PKIException e) {
            // A PKIException is logged and not rethrown, so the method returns pkid as it stood
            // when the exception occurred, which is null if the exception occurred before the
            // loop.
            MctkLog.error("getPrivateKeyByPubKey", "PKIException", e);
        }

        return pkid;
    }

    /**
     * Static, and uses a new JExtCardLib of its own instead of the constructor's session, so it
     * can run without an instance. Any non-zero return code becomes an Exception.
     */
    public static void importKeyPair(SafeModelVo safeModelVo) throws Exception {
        JExtCardLib cardLib = new JExtCardLib();
        int ret = cardLib.importKeyPair(safeModelVo);
        MctkLog.error("safemodelImportKeyPair", "-------isImport :---------" + ret);
        if (ret != 0) {
            MctkLog.error("safemodelImportKeyPair", "-------import error---------");
            throw new Exception("导入密钥对失败");
        }
    }


    /**
     * 修改个人口令
     */
    public boolean changePin(String oldPwd, String newPwd) throws Exception {
        // Both PINs are converted with the default charset. A refused change comes back as false,
        // not as an exception.
        boolean isChanged = this.cardLib.changePin(oldPwd.getBytes(), newPwd.getBytes());
        MctkLog.info("ChangePin", String.format("函数结束，{%s}", isChanged ? "成功" : "失败"));
        return isChanged;
    }

    public boolean destroyCert(String ckid) throws Exception {
        // The certificate is addressed only by the bytes of ckid; the first argument is passed as
        // null.
        boolean isDestroy = this.cardLib.destroyCert(null, ckid.getBytes());
        MctkLog.info("DestroyCert", String.format("函数结束，{%s}", isDestroy ? "成功" : "失败"));
        return isDestroy;
    }

    /**
     * Always builds an "RSA" mechanism carrying ckid as user name and no token, whatever algorithm
     * the key was created with. renewP10Request and the finally block of importPfxCert both delete
     * keys through this method.
     */
    public boolean destroyKeyPair(String ckid) throws Exception {
        SafeModelExt safemodelext = new SafeModelExt();
        safemodelext.setEnabled2(true);
        safemodelext.setUserName(ckid);
        Mechanism mech = new Mechanism("RSA", safemodelext);
        boolean isDestroy = this.cardLib.destroyKeyPair(mech);
        MctkLog.info("DestroyKeyPair", String.format("函数结束，{%s}", isDestroy ? "成功" : "失败"));
        return isDestroy;
    }

    public boolean release() throws Exception {
        // Only the card library registration is removed; the soft library initialized in the
        // constructor is left as it is.
        boolean isUninstall = cryptoProvider.uninstall("JHARD_ANDROID", this.cardKey);
        MctkLog.info("Finalize", String.format("函数结束，{%s}", isUninstall ? "成功" : "失败"));
        return isUninstall;
    }

    public boolean importCert(CertificateParser2 certobj) throws Exception {

        // A random UUID string, 36 ASCII bytes, becomes the key id, and the subject DN becomes the
        // label shared by the certificate and public key objects.
        byte[] certId = UUID.randomUUID().toString().getBytes();
        byte[] label = certobj.getSubjectDn().getBytes();
        MctkLog.info("ImportCert", "CKID:{ " + new String(certId) + "} ,lable:{" + certobj.getSubjectDn() + "}");
        /**导入证书*/
        boolean isImport = cardLib.importCert(label, certobj.getEncoded(), certId);
        if (!isImport) {
            MctkLog.error("ImportCert", "函数结束，创建证书对象失败");
            return false;
        }
        // This step runs only after the certificate object is written, so a false here returns
        // with that certificate already on the card.
        isImport = cardLib.importPublicKey(certId, label, certobj.getPublicKey());
        if (!isImport) {
            MctkLog.error("ImportCert", "函数结束，创建证书公钥对象失败");
            return false;
        }
        return true;
    }

    /**
     * Uses the caller's ckid and writes only the certificate object; unlike importCert, no public
     * key object is created.
     */
    public boolean importCertWithCkid(String ckid, CertificateParser2 certobj) throws Exception {

        byte[] certId = ckid.getBytes();
        byte[] label = certobj.getSubjectDn().getBytes();
        MctkLog.info("ImportCert", "函数开始");
        MctkLog.info("ImportCert", "CKID:{" + ckid + "} ,cert subject:{" + certobj.getSubjectDn() + "}");
        /**导入证书*/
        boolean isImport = cardLib.importCert(label, certobj.getEncoded(), certId);
        if (!isImport) {
            MctkLog.error("ImportCert", "函数结束，失败");
            return false;
        }
        MctkLog.info("ImportCert", "函数结束，成功");
        return true;
    }

    /**
     * Public key first, then private key, under the same id and label; a private key failure
     * returns false with the public key already stored.
     */
    public boolean importCertKey(String ckid, String lable, KeyObject pubkey, KeyObject prikey) throws Exception {
        boolean isImport = cardLib.importPublicKey(ckid.getBytes(), lable.getBytes(), pubkey);
        if (!isImport) {
            MctkLog.error("ImportCertKey", String.format("函数结束，创建证书公钥对象失败。CKID:{%s} ,lable:{%s}", ckid, lable));
            return false;
        }
        isImport = cardLib.importPrivateKey(ckid.getBytes(), lable.getBytes(), prikey);
        if (!isImport) {
            MctkLog.error("ImportCertKey", String.format("函数结束，创建证书私钥对象失败。CKID:{%s} ,lable:{%s}", ckid, lable));
            return false;
        }
        return true;
    }

    /**
     * Extracts three values from encodedCert (an encrypted key, the encryption public key and the
     * encrypted private key), hex-encodes each, and stores them with both certificates as one blob
     * under label "sm2DoubleCert" and the caller's ckid. The layout of encodedCert is chosen by
     * its first element.
     */
    public boolean importDoubleCert(String ckid, CertificateParser2 signCertobj, CertificateParser2 encCertobj, byte[] encodedCert) throws Exception {
        MctkLog.info("ImportDoubleCert", "CKID:{" + ckid + "} ,cert subject:{" + signCertobj.getSubjectDn() + "}");
        byte[] label = "sm2DoubleCert".getBytes();

        // Default mechanism. It is kept only when the algorithm matches the 102 branch and the
        // model type is not "JITMODEL"; in that model the same branch throws C0000903.
        String encMecha = "SM1";
        byte[] SignEncodedfRHex;
        byte[] EncEncodedPublicHex;
        byte[] EncEncodedPrivateHex;

        ASN1Sequence encodedSequence = ASN1Sequence.getInstance(PkiUtil.parseDerObject(encodedCert));
        // An INTEGER first element is read as CMS EnvelopedData, whose first field is its version;
        // any other first element selects the older four-element sequence.
        if (encodedSequence.getObjectAt(0) instanceof ASN1Integer) {
            MctkLog.info("ImportDoubleCert", "GO TO NEW CA");
            EnvelopedData encryptCert = EnvelopedData.getInstance(PkiUtil.parseDerObject(encodedCert));
            String eepkiAlg = encryptCert.getEncryptedContentInfo().getContentEncryptionAlgorithm().getAlgorithm().getId();
            if (eepkiAlg.equals(GMObjectIdentifiers.sm_scheme.branch("104").getId())) {
                encMecha = "SM4";
            } else if (eepkiAlg.equals(GMObjectIdentifiers.sm_scheme.branch("102").getId())) {
                if ("JITMODEL".equals(AppContextHolder.getModelType())) {
                    System.out.println("... " + AppContextHolder.getModelType() + ",no support Mechanism sm1");
                    throw new PKIException("C0000903", "密码模块 不支持sm1算法!");
                }
            } else {
                // Any algorithm outside the two branches is recorded as "SF33", with no error.
                encMecha = "SF33";
            }

            // Only the first recipient is read. Its encrypted key fills the first key field, the
            // public key comes from encCertobj instead of from encodedCert, and the encrypted
            // content supplies the private key field.
            KeyTransRecipientInfo recipientInfo = KeyTransRecipientInfo.getInstance(encryptCert.getRecipientInfos().getObjectAt(0));
            SignEncodedfRHex = Hex.encode(recipientInfo.getEncryptedKey().getOctets());
            EncEncodedPublicHex = Hex.encode(EcCodec.extractTbsCertificate(encCertobj.getPublicKey()));
            EncEncodedPrivateHex = Hex.encode(encryptCert.getEncryptedContentInfo().getEncryptedContent().getOctets());
        } else {
            //老ca
            MctkLog.info("ImportDoubleCert", "GO TO OLD CA");
            // Older layout: element 0 is an AlgorithmIdentifier, element 1 is re-encoded whole as
            // DER, and elements 2 and 3 are cast to DERBitString, so another type there throws
            // ClassCastException.
            String eepkiAlg = AlgorithmIdentifier.getInstance(encodedSequence.getObjectAt(0)).getAlgorithm().getId();
            if (eepkiAlg.equals(GMObjectIdentifiers.sm_scheme.branch("104").getId())) {
                encMecha = "SM4";
            } else if (eepkiAlg.equals(GMObjectIdentifiers.sm_scheme.branch("102").getId())) {
                if ("JITMODEL".equals(AppContextHolder.getModelType())) {
                    System.out.println("... " + AppContextHolder.getModelType() + ",no support Mechanism sm1");
                    throw new PKIException("C0000903", "密码模块 不支持sm1算法!");
                }
            } else {
                encMecha = "SF33";
            }

            SignEncodedfRHex = Hex.encode(PkiUtil.encodeDerObject(encodedSequence.getObjectAt(1)));
            EncEncodedPublicHex = Hex.encode(((DERBitString) encodedSequence.getObjectAt(2)).getBytes());
            EncEncodedPrivateHex = Hex.encode(((DERBitString) encodedSequence.getObjectAt(3)).getBytes());
        }


        //版本号、签名证书、加密证书、算法及密钥依次以5字节长度前缀写入
        ByteArrayOutputStream byteAOS = new ByteArrayOutputStream();

        // The version field has no length prefix: two bytes, ASCII "6" followed by one zero byte.
        byte[] cer_Version = new byte[2];
        System.arraycopy("6".getBytes(), 0, cer_Version, 0, "6".getBytes().length);
        byteAOS.write(cer_Version);

        // Each later field is hex text preceded by its decimal length as ASCII digits, copied
        // left-aligned into five bytes with zero padding. For example, a 600-byte certificate
        // gives 1200 hex characters, so the prefix is '1','2','0','0',0. A length of 100000 or
        // more needs six digits and makes arraycopy throw IndexOutOfBoundsException.
        byte[] SignCertHex = Hex.encode(signCertobj.getEncoded());
        byte[] signCertLen = (SignCertHex.length + "").getBytes();
        byte[] SignCertLengh = new byte[5];
        System.arraycopy(signCertLen, 0, SignCertLengh, 0, signCertLen.length);
        byteAOS.write(SignCertLengh);
        byteAOS.write(SignCertHex);

        byte[] EncCertHex = Hex.encode(encCertobj.getEncoded());
        byte[] encCertLen = (EncCertHex.length + "").getBytes();
        byte[] EncCertLengh = new byte[5];
        System.arraycopy(encCertLen, 0, EncCertLengh, 0, encCertLen.length);
        byteAOS.write(EncCertLengh);
        byteAOS.write(EncCertHex);

        // The mechanism name is hex-encoded as well: "SM4" becomes six hex characters, so its
        // prefix is '6' followed by four zero bytes.
        byte[] encMecha_Hex = Hex.encode(encMecha.getBytes());
        byte[] encMecha_Len = (encMecha_Hex.length + "").getBytes();
        byte[] encMecha_Lengh = new byte[5];
        System.arraycopy(encMecha_Len, 0, encMecha_Lengh, 0, encMecha_Len.length);
        byteAOS.write(encMecha_Lengh);
        byteAOS.write(encMecha_Hex);

        // The three key fields were hex-encoded when extracted above, so they are written without
        // further encoding.
        byte[] SignEncodedfRHexLen = (SignEncodedfRHex.length + "").getBytes();
        byte[] SignEncodedfRHexLengh = new byte[5];
        System.arraycopy(SignEncodedfRHexLen, 0, SignEncodedfRHexLengh, 0, SignEncodedfRHexLen.length);
        byteAOS.write(SignEncodedfRHexLengh);
        byteAOS.write(SignEncodedfRHex);

        byte[] EncEncodedPublicHexLen = (EncEncodedPublicHex.length + "").getBytes();
        byte[] EncEncodedPublicHexLengh = new byte[5];
        System.arraycopy(EncEncodedPublicHexLen, 0, EncEncodedPublicHexLengh, 0, EncEncodedPublicHexLen.length);
        byteAOS.write(EncEncodedPublicHexLengh);
        byteAOS.write(EncEncodedPublicHex);

        byte[] EncEncodedPrivateHexLen = (EncEncodedPrivateHex.length + "").getBytes();
        byte[] EncEncodedPrivateHexLengh = new byte[5];
        System.arraycopy(EncEncodedPrivateHexLen, 0, EncEncodedPrivateHexLengh, 0, EncEncodedPrivateHexLen.length);
        byteAOS.write(EncEncodedPrivateHexLengh);
        byteAOS.write(EncEncodedPrivateHex);

        byte[] value = byteAOS.toByteArray();

        // The blob goes in as certificate data; the fixed label is what marks it as a double
        // certificate.
        boolean isImport = cardLib.importCert(label, value, ckid.getBytes());

        if (!isImport) {
            MctkLog.error("ImportDoubleCert", "函数结束，失败");
            return false;
        }
        return true;
    }

    /**
     * Decrypts the PFX with pin and stores its private key under a temporary UUID id. It then
     * signs a fixed sample with that key and, for each certificate, imports the certificate and
     * its public key under a new id. A private key copy goes only under ids whose public key
     * verifies the signature.
     */
    public boolean importPfxCert(byte[] pfxData, String pin) throws Exception {
        PkiDevice pki = cryptoProvider.getSession("JSOFT_LIB");
        MctkLog.info("ImportPFXCert", "打开软库成功");
        byte[] plain = "示例测试数据SAMPLE001".getBytes();
        Pkcs12File pfxParser = new Pkcs12File();
        pfxParser.loadBytes(pfxData);
        pfxParser.decrypt(pin.toCharArray());
        KeyObject pfxPriKey = pfxParser.getKey();
        CertificateParser2[] certificates = pfxParser.getCertificates();

        // A key without key data returns false before anything is written to the card.
        if (pfxPriKey.getKeyData() == null) {
            MctkLog.error("ImportPFXCert", "函数结束，在pfx中获取私钥失败");
            return false;
        }
        MctkLog.info("ImportPFXCert", "在pfx中获取证书和私钥成功");
        byte[] tempCKID = UUID.randomUUID().toString().getBytes();
        // The temporary private key gets an empty label; it exists only to produce the test
        // signature below.
        boolean isImport = this.cardLib.importPrivateKey(tempCKID, "".getBytes(), pfxPriKey);
        if (!isImport) {
            MctkLog.error("ImportPFXCert", "函数结束，导入私钥失败");
            return false;
        }
        try {
        KeyObject creatKey = new KeyObject("RSA_Private_CKID", tempCKID);
        Mechanism mech = new Mechanism("SHA1withRSAEncryption");
        // The signature comes from decryptData with an SHA1withRSAEncryption mechanism on an
        // "RSA_Private_CKID" handle, so matching assumes an RSA key.
        byte[] sig = this.cardLib.decryptData(mech, creatKey, plain);
        //验证：循环证书
        boolean isImportSuccess = false;

        // Every certificate is imported with its public key, whether or not it matches. An import
        // failure returns false at once, with the earlier objects left in place, while the finally
        // block still deletes the temporary key.
        for (int i = 0; i < certificates.length; i++) {
            byte[] certId = UUID.randomUUID().toString().getBytes();
            byte[] label = certificates[i].getSubjectDn().getBytes();
            MctkLog.error("ImportPFXCert", String.format("产生CKID : {%s} , lable : {%s}", new String(certId), certificates[i].getSubjectDn()));
            isImport = this.cardLib.importCert(label, certificates[i].getEncoded(), certId);
            if (!isImport) {
                MctkLog.error("ImportPFXCert", "函数结束，导入证书失败");
                return false;
            }
            isImport = this.cardLib.importPublicKey(certId, label, certificates[i].getPublicKey());
            if (!isImport) {
                MctkLog.error("ImportPFXCert", "函数结束，导入公钥失败");
                return false;
            }

            // Verification runs in the soft library session fetched at the start, not on the card.
            boolean result = pki.verifyDetached(mech, certificates[i].getPublicKey(),
                    plain, sig);
            if (result) {
                // Each certificate that verifies receives its own copy of the private key, so two
                // matching certificates give two copies.
                isImport = this.cardLib.importPrivateKey(certId, label, pfxPriKey);
                if (!isImport) {
                    MctkLog.error("ImportPFXCert", "函数结束，导入私钥失败");
                    return false;
                }
                isImportSuccess = true;
            }
        }

        // On every path the temporary key is removed through destroyKeyPair. The result is
        // true only if at least one certificate matched, so an empty certificate list gives false.
        return isImportSuccess;
        } finally {
            // Deletes the temporary key by turning its UUID bytes back into the ckid string; the
            // boolean result is not checked.
            destroyKeyPair(new String(tempCKID));
        }
    }

    /**
     * Builds the same six-field blob as importDoubleCert, with the mechanism name taken from
     * encAlog and the encryption public key derived from encCertobj.
     */
    public boolean importRsaDoubleCert(String ckid, CertificateParser2 signCertobj, CertificateParser2 encCertobj, byte[] EncEncodedfRHex, String encAlog, byte[] EncEncodedPrivateHex, CipherPair encMecha) throws Exception {
        MctkLog.info("RSADoubleCert", "encType：" + encAlog);
        // Only "3DES", "SM1" and "SM4" continue past this check; any other value, null included,
        // throws before anything is written.
        if ("3DES".equals(encAlog) || "SM1".equals(encAlog) || "SM4".equals(encAlog)) {
        } else {
            throw new Exception("..temporary no support Mechanism ");
        }

        MctkLog.info("ImportRSADoubleCert", "CKID:{" + ckid + "} ,cert subject:{" + signCertobj.getSubjectDn() + "}");
        // Same six-field layout as importDoubleCert but under the RSA label. Here the caller
        // passes the key fields raw, and they are transformed below with Hex.encode.
        byte[] label = "rsaDoubleCert".getBytes();

        //将加密证书公钥编码
        byte[] EncEncodedPublicHex = Hex.encode(EcCodec.extractTbsCertificate(encCertobj.getPublicKey()));
        //版本号、签名证书、加密证书、算法及密钥依次以5字节长度前缀写入
        ByteArrayOutputStream byteAOS = new ByteArrayOutputStream();

        byte[] cer_Version = new byte[2];
        System.arraycopy("6".getBytes(), 0, cer_Version, 0, "6".getBytes().length);
        byteAOS.write(cer_Version);

        byte[] SignCertHex = Hex.encode(signCertobj.getEncoded());
        byte[] signCertLen = (SignCertHex.length + "").getBytes();
        byte[] SignCertLengh = new byte[5];
        System.arraycopy(signCertLen, 0, SignCertLengh, 0, signCertLen.length);
        byteAOS.write(SignCertLengh);
        byteAOS.write(SignCertHex);

        byte[] EncCertHex = Hex.encode(encCertobj.getEncoded());
        byte[] encCertLen = (EncCertHex.length + "").getBytes();
        byte[] EncCertLengh = new byte[5];
        System.arraycopy(encCertLen, 0, EncCertLengh, 0, encCertLen.length);
        byteAOS.write(EncCertLengh);
        byteAOS.write(EncCertHex);

        // The caller's algorithm name fills the mechanism field; for example "3DES" becomes eight
        // hex characters with prefix '8' followed by four zeros.
        byte[] encMecha_Hex = Hex.encode(encAlog.getBytes());
        byte[] encMecha_Len = (encMecha_Hex.length + "").getBytes();
        byte[] encMecha_Lengh = new byte[5];
        System.arraycopy(encMecha_Len, 0, encMecha_Lengh, 0, encMecha_Len.length);
        byteAOS.write(encMecha_Lengh);
        byteAOS.write(encMecha_Hex);

        // Both caller-supplied key fields are hex-encoded here, so the caller must pass raw bytes;
        // passing hex text would encode it twice.
        byte[] EncEncodedfRHex_Hex = Hex.encode(EncEncodedfRHex);
        byte[] EncEncodedfRHexLen = (EncEncodedfRHex_Hex.length + "").getBytes();
        byte[] EncEncodedfRHexLengh = new byte[5];
        System.arraycopy(EncEncodedfRHexLen, 0, EncEncodedfRHexLengh, 0, EncEncodedfRHexLen.length);
        byteAOS.write(EncEncodedfRHexLengh);
        byteAOS.write(EncEncodedfRHex_Hex);

        byte[] EncEncodedPublicHexLen = (EncEncodedPublicHex.length + "").getBytes();
        byte[] EncEncodedPublicHexLengh = new byte[5];
        System.arraycopy(EncEncodedPublicHexLen, 0, EncEncodedPublicHexLengh, 0, EncEncodedPublicHexLen.length);
        byteAOS.write(EncEncodedPublicHexLengh);
        byteAOS.write(EncEncodedPublicHex);

        byte[] EncEncodedPrivateHex_Hex = Hex.encode(EncEncodedPrivateHex);
        byte[] EncEncodedPrivateHex_Len = (EncEncodedPrivateHex_Hex.length + "").getBytes();
        byte[] EncEncodedPrivateHex_Lengh = new byte[5];
        System.arraycopy(EncEncodedPrivateHex_Len, 0, EncEncodedPrivateHex_Lengh, 0, EncEncodedPrivateHex_Len.length);
        byteAOS.write(EncEncodedPrivateHex_Lengh);
        byteAOS.write(EncEncodedPrivateHex_Hex);

        byte[] value = byteAOS.toByteArray();

        // Stored under the "rsaDoubleCert" label and the caller's ckid, the same way as the SM2
        // blob.
        boolean isImport = this.cardLib.importCert(label, value, ckid.getBytes());

        if (!isImport) {
            MctkLog.info("ImportRSADoubleCert", "函数结束，失败");
            return false;
        }
        return true;
    }

    /**
     * Writes a version "2" blob that holds only the signing and encryption certificates, with no
     * mechanism or key fields, under the same label "sm2DoubleCert" and ckid as importDoubleCert.
     */
    public boolean updateDoubleCert(String ckid, CertificateParser2 signCertobj, CertificateParser2 encCertobj) throws Exception {
        MctkLog.info("UpdateDoubleCert", "CKID:{" + ckid + "} ,cert subject:{" + signCertobj.getSubjectDn() + "}");
        byte[] label = "sm2DoubleCert".getBytes();
        //版本号、签名证书、加密证书依次以5字节长度前缀写入
        ByteArrayOutputStream byteAOS = new ByteArrayOutputStream();

        byte[] cer_Version = new byte[2];
        System.arraycopy("2".getBytes(), 0, cer_Version, 0, "2".getBytes().length);
        byteAOS.write(cer_Version);

        byte[] SignCertHex = Hex.encode(signCertobj.getEncoded());
        byte[] signCertLen = (SignCertHex.length + "").getBytes();
        byte[] SignCertLengh = new byte[5];
        System.arraycopy(signCertLen, 0, SignCertLengh, 0, signCertLen.length);
        byteAOS.write(SignCertLengh);
        byteAOS.write(SignCertHex);

        byte[] EncCertHex = Hex.encode(encCertobj.getEncoded());
        byte[] encCertLen = (EncCertHex.length + "").getBytes();
        byte[] EncCertLengh = new byte[5];
        System.arraycopy(encCertLen, 0, EncCertLengh, 0, encCertLen.length);
        byteAOS.write(EncCertLengh);
        byteAOS.write(EncCertHex);

        byte[] value = byteAOS.toByteArray();
        boolean isImport = this.cardLib.importCert(label, value, ckid.getBytes());
        if (!isImport) {
            MctkLog.error("UpdateDoubleCert", "函数结束，失败");
            return false;
        }
        return true;
    }

    /**
     * Same two-certificate, version "2" layout as updateDoubleCert, stored under the
     * "rsaDoubleCert" label instead.
     */
    public boolean updateRsaDoubleCert(String ckid, CertificateParser2 signCertobj, CertificateParser2 encCertobj) throws Exception {
        MctkLog.info("UpdateRSADoubleCert", "CKID:{" + ckid + "} ,cert subject:{" + signCertobj.getSubjectDn() + "}");
        byte[] label = "rsaDoubleCert".getBytes();

        //版本号、签名证书、加密证书依次以5字节长度前缀写入
        ByteArrayOutputStream byteAOS = new ByteArrayOutputStream();

        byte[] cer_Version = new byte[2];
        System.arraycopy("2".getBytes(), 0, cer_Version, 0, "2".getBytes().length);
        byteAOS.write(cer_Version);

        byte[] SignCertHex = Hex.encode(signCertobj.getEncoded());
        byte[] signCertLen = (SignCertHex.length + "").getBytes();
        byte[] SignCertLengh = new byte[5];
        System.arraycopy(signCertLen, 0, SignCertLengh, 0, signCertLen.length);
        byteAOS.write(SignCertLengh);
        byteAOS.write(SignCertHex);

        byte[] EncCertHex = Hex.encode(encCertobj.getEncoded());
        byte[] encCertLen = (EncCertHex.length + "").getBytes();
        byte[] EncCertLengh = new byte[5];
        System.arraycopy(encCertLen, 0, EncCertLengh, 0, encCertLen.length);
        byteAOS.write(EncCertLengh);
        byteAOS.write(EncCertHex);

        byte[] value = byteAOS.toByteArray();

        boolean isImport = this.cardLib.importCert(label, value, ckid.getBytes());
        if (!isImport) {
            MctkLog.error("UpdateRSADoubleCert", "函数结束，失败");
            return false;
        }
        return true;
    }

    public KeyInfo2 generateP10Request(String keyPwd, String alg, int keyLen) throws Exception {
        MctkLog.info("P10RequestData", "start");
        // Each call generates a fresh UUID as the key id, which is returned in the KeyInfo2 path
        // for later certificate import.
        String ckid = UUID.randomUUID().toString();
        MctkLog.info("P10RequestData", "==================== CKID:" + ckid);
        KeyInfo2 info = this.buildP10Request(ckid, keyPwd, alg, keyLen);
        MctkLog.info("P10RequestData", "end");
        return info;
    }

    /**
     * Deletes the key pair and then the certificate under ckid before generating a new pair with
     * the same id. A false from either step returns null; if only the certificate deletion fails,
     * the key pair has already been deleted.
     */
    public KeyInfo2 renewP10Request(String ckid, String keyPwd, String alg, int keyLen) throws Exception {
        MctkLog.info("genP10Request4Update", "start");
        if (!destroyKeyPair(ckid)) {
            MctkLog.error("genP10Request4Update", "根据CKID 删除密钥对失败，CKID号：{" + ckid + "}");
            return null;
        }
        if (!destroyCert(ckid)) {
            MctkLog.error("genP10Request4Update", "根据CKID 删除证书失败，CKID号：{" + ckid + "}");
            return null;
        }
        KeyInfo2 info = this.buildP10Request(ckid, keyPwd, alg, keyLen);
        MctkLog.info("genP10Request4Update", "end");
        return info;
    }

    public List<CertEntry> listCerts() throws Exception {

        // Returned directly from the card session with no filtering.
        return this.cardLib.listCerts();
    }

    public String getCardSerial() throws Exception {

        return this.cardLib.getCardSerial();
    }

    public CertEntry findCert(String ckid) throws Exception {

        // The id is converted with the default charset, so it must give the same bytes that were
        // used at import; UUID ids are plain ASCII.
        return this.cardLib.findCert(ckid.getBytes());
    }


    /**
     * 使用证书的方式构建产生P10请求
     */
    public KeyInfo2 genP10RequestFromCert(String pin, String alg, CertEntry cert) throws Exception {
        // The chain KeyObject's key data, read as a string, serves as the ckid, and the same
        // object is also passed on as the signing key; only RSA produces a request.
        return buildOldP10Request(new String(cert.getChain().getKeyData()), pin, alg, cert);
    }

    public boolean checkPinBytes(String oldPwd, String newPwd) throws Exception {
        // Both strings go to the card check as bytes, and its answer is returned without logging.
        return this.cardLib.checkPin(oldPwd.getBytes(), newPwd.getBytes());
    }


    public boolean verifyPin(String pin) throws Exception {
        // A wrong PIN comes back as false and is logged; it is not thrown.
        boolean isVer = this.cardLib.verifyPin(pin.getBytes());
        MctkLog.info("verifyPin", String.format("verifyPin函数结束，{%s}", isVer ? "成功" : "失败"));
        return isVer;
    }


}

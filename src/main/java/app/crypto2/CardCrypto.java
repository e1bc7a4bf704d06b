/*
 * Wraps a card-backed session and a software provider ("JSOFT_LIB") to run asymmetric and
 * symmetric operations on byte arrays and streams. The private helpers turn a key type or an
 * algorithm name into a Mechanism, attaching a Nonce as the IV for CBC modes, and the public
 * methods pair that Mechanism with a KeyObject before handing both to a PkiDevice. The card-based
 * methods read the shared card field, so setCard or setCardHolder must run before them. The
 * public-key methods and createMechanismKey start their own software session on each call instead.
 * Failures mostly surface as PNXCryptoException carrying a code string.
 */
package app.crypto2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cert.model.Nonce;
import app.context.RequestContext;
import app.log4.MctkLog;
import app.provider.ProviderContract;
import app.session.SessionData;
import cert.CertEntry;
import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;
import crypto.util.CipherAlgorithm;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

public class CardCrypto extends RequestContext {
    /**
     * Log tag taken from the runtime class's simple name, so a subclass logs under its own name.
     */
    private String tag = getClass().getSimpleName();
    /**
     * Shared provider used by every card-based method; it stays null until setCard or
     * setCardHolder is called, and calls made before then fail on card.
     */
    public ProviderContract card = null;

    /**
     * Maps a public key's type string to a padding or raw mechanism. Only the exact strings
     * "RSA_Public" and "SM2_Public" match, and they are distinct, so at most one branch assigns.
     * Any other type, including different letter case, returns null, and callers pass that null on
     * unchanged.
     */
    private Mechanism asymCipherFor(KeyObject key) {
        Mechanism mechanism = null;
        if (key.getKeyType().equals("RSA_Public")) {
            mechanism = new Mechanism("RSA/ECB/PKCS1PADDING");
        }
        if (key.getKeyType().equals("SM2_Public")) {
            mechanism = new Mechanism("SM2_RAW");
        }
        return mechanism;
    }

    /**
     * Builds a symmetric mechanism whose Nonce parameter carries the caller's IV as given. Length
     * checks are the caller's job; the public symmetric methods require 16 bytes before calling
     * this.
     */
    private Mechanism symCipherWithIv(String alg, byte[] iv) {
        Mechanism handler = new Mechanism(alg);
        Nonce nonce = new Nonce();
        nonce.setNonce(iv);
        handler.setParam(nonce);
        return handler;
    }

    /**
     * Attaches a fresh SecureRandom IV only when the cipher name matches, ignoring case: 16 bytes
     * for the three AES CBC names and 24 bytes for "DES3-CBC". Any other name returns the
     * mechanism with no parameter. createMechanismKey only calls this from its AES CBC branches,
     * so in this class the 16-byte path is the one taken.
     */
    private Mechanism cipherWithRandomIv(String cipher, String alg) {
        Mechanism handler = new Mechanism(alg);
        //生成随机IV
        if (cipher.equalsIgnoreCase("AES-128-CBC") ||
                cipher.equalsIgnoreCase("AES-192-CBC") ||
                cipher.equalsIgnoreCase("AES-256-CBC")) {
            SecureRandom random = new SecureRandom();
            byte buf[] = new byte[16];
            random.nextBytes(buf);
            Nonce nonce = new Nonce();
            nonce.setNonce(buf);
            handler.setParam(nonce);
        } else if (cipher.equalsIgnoreCase("DES3-CBC")) {
            SecureRandom random = new SecureRandom();
            byte buf[] = new byte[24];
            random.nextBytes(buf);
            Nonce nonce = new Nonce();
            nonce.setNonce(buf);
            handler.setParam(nonce);
        }
        return handler;
    }

    /**
     * 非对称解密
     */
    public byte[] decryptWithCard(
            @NonNull String rawBase64,
            @NonNull String containerType,
            @NonNull String pin,
            @Nullable String encryptCertBase64) throws PNXCryptoException {
        try {
            // The certificate string is logged as given, so it appears in logs whether or not it
            // is empty.
            MctkLog.info("asyDecrypt", "cert:" + encryptCertBase64);
            //设置登录pin
            card.setPin(pin);
            //得到需要的证书
            CertEntry certEntry = card.getCertEntry(containerType, pin);
            //选择非对称解密算法
            Mechanism dCipher = asymCipherFor(certEntry.getCert().B());
            //选择对称解密算法
            Mechanism sCipher = new Mechanism("SM4_ECB");
            //通过设备会话解密
            byte[] result = ((JExtCardLib) card.getSession())
                    .j0(dCipher, certEntry.getChain(),
                            Base64.decode(rawBase64),
                            sCipher);
            // The optional certificate decides whether the card's output is returned directly or
            // passed through encryptWithCert. A null or empty string returns the raw card result.
            // A non-empty one sends it through the software provider with that certificate's key.
            if (!TextUtils.isEmpty(encryptCertBase64)) {
                result = encryptWithCert(result, encryptCertBase64);
            }
            return result;
        } catch (Exception e) {
            // Any Exception inside the try, including a null card, a failed cast of the session to
            // JExtCardLib, or an error from encryptWithCert, is logged and replaced by the single
            // code C0200030.
            MctkLog.error(tag, "asyDecrypt", e);
            throw new PNXCryptoException("C0200030");
        }
    }

    /**
     * 非对称算法加密
     */
    public byte[] encryptWithCert(@NonNull byte[] raw, @NonNull String encryptCertBase64) throws PNXCryptoException {
        // Parses the Base64 certificate, takes its key object, and chooses the mechanism from that
        // key's type with asymCipherFor. It then returns what the software session's signData
        // produces for that mechanism, key and data.
        CryptoDeviceManager toolkit = CryptoDeviceManager.getInstance();
        KeyObject keyObject;
        byte[] resultData;
        try {
            byte[] encryptCert = Base64.decode(encryptCertBase64);
            e_2 certificate = new e_2(encryptCert);
            keyObject = certificate.B();
            Mechanism handler = asymCipherFor(keyObject);
            // The software provider is initialized on every call before a session is requested.
            // Only PKIException is converted to C0200029; other exceptions, such as a Base64
            // decoding error, propagate unchanged.
            toolkit.initialize("JSOFT_LIB", null);
            PkiDevice crypto = toolkit.getSession("JSOFT_LIB");
            resultData = crypto.signData(handler, keyObject, raw);
        } catch (PKIException e) {
            MctkLog.error(tag, "asyEncrypt", e);
            throw new PNXCryptoException("C0200029");
        }
        return resultData;
    }

    //--------------------------------------------------------------
    //rawData和publicKeyData都是标准的字节流
    public byte[] rsaEncrypt(byte[] rawData, byte[] publicKeyData) throws PNXCryptoException {
        // Null checks run before any provider work: missing data gives C0200013 and a missing key
        // gives C0200035. Empty arrays are not rejected here.
        if (rawData == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (publicKeyData == null) {
            throw new PNXCryptoException("C0200035");
        }
        try {
            CryptoDeviceManager toolkit = CryptoDeviceManager.getInstance();
            // The key type is set by hand, so the raw key bytes are used as an RSA public key
            // without certificate parsing. The mechanism is fixed rather than chosen through
            // asymCipherFor.
            KeyObject keyObject = new KeyObject();
            keyObject.setKeyType("RSA_Public");
            keyObject.setKeyData(publicKeyData);
            Mechanism handler = new Mechanism("RSA/ECB/PKCS1PADDING");
            toolkit.initialize("JSOFT_LIB", null);
            PkiDevice crypto = toolkit.getSession("JSOFT_LIB");
            byte[] resultData = crypto.signData(handler, keyObject, rawData);
            return resultData;
        } catch (PKIException e) {
            MctkLog.error(tag, "asyRSAEncrypt", e);
            throw new PNXCryptoException("C0200029");
        }
    }

    /**
     * Same flow as rsaEncrypt with the SM2 key type and the "SM2_RAW" mechanism. It also uses the
     * same null codes and the same failure code C0200029.
     */
    public byte[] smEncrypt(byte[] rawData, byte[] pubKeyData) throws PNXCryptoException {
        if (rawData == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (pubKeyData == null) {
            throw new PNXCryptoException("C0200035");
        }
        try {
            CryptoDeviceManager toolkit = CryptoDeviceManager.getInstance();
            KeyObject keyObject = new KeyObject();
            keyObject.setKeyType("SM2_Public");
            keyObject.setKeyData(pubKeyData);
            Mechanism handler = new Mechanism("SM2_RAW");
            toolkit.initialize("JSOFT_LIB", null);
            PkiDevice crypto = toolkit.getSession("JSOFT_LIB");
            byte[] resultData = crypto.signData(handler, keyObject, rawData);
            return resultData;
        } catch (PKIException e) {
            MctkLog.error(tag, "asySMEncrypt", e);
            throw new PNXCryptoException("C0200029");
        }
    }

    //创建Mechanism和Key
    public SessionData createMechanismKey(
            CipherAlgorithm cipher) throws PNXCryptoException {
        SessionData sessionData;
        KeyObject keyObject = null;
        Mechanism handler = null;
        String cipherAlgorithm = cipher.getAlg();
        try {

            CryptoDeviceManager toolkit = CryptoDeviceManager.getInstance();
            // Opens a session directly here, unlike the encrypt helpers, which call initialize and
            // then getSession.
            PkiDevice crypto = toolkit.openSession("JSOFT_LIB", null);
            // SM4 names are compared case-sensitively with equals, while the AES names below use
            // equalsIgnoreCase. For example, "aes-128-cbc" is accepted but "sm4_cbc" is not. An
            // unmatched name leaves both keyObject and handler null, and a SessionData holding two
            // nulls is still returned.
            if (cipherAlgorithm.equals("SM4_ECB")
                    || cipherAlgorithm.equals("SM4_CBC")) {
                keyObject = crypto.findCertificate(new Mechanism("SM4"), 16);
                if (cipherAlgorithm.equals("SM4_CBC")) {
                    // SM4 CBC gets its 16-byte IV generated here and attached through
                    // symCipherWithIv. The AES CBC branches get theirs from cipherWithRandomIv.
                    byte[] buf = new byte[16];
                    new SecureRandom().nextBytes(buf);
                    handler = symCipherWithIv("SM4_CBC", buf);
                } else {
                    handler = new Mechanism("SM4_ECB");
                }
            } else if (cipherAlgorithm.equalsIgnoreCase("AES-128-ECB")) {
                keyObject = crypto.findCertificate(new Mechanism("AES"), 128);
                MctkLog.info(tag, "AES-128-ECB keytype:" + keyObject.getKeyType());
                handler = new Mechanism("AES/ECB/PKCS7Padding");
            } else if (cipherAlgorithm.equalsIgnoreCase("AES-192-ECB")) {
                keyObject = crypto.findCertificate(new Mechanism("AES"), 192);
                handler = new Mechanism("AES/ECB/PKCS7Padding");
                MctkLog.info(tag, "AES-192-ECB keytype:" + keyObject.getKeyType());
            } else if (cipherAlgorithm.equalsIgnoreCase("AES-256-ECB")) {
                keyObject = crypto.findCertificate(new Mechanism("AES"), 256);
                handler = new Mechanism("AES/ECB/PKCS7Padding");
                MctkLog.info(tag, "AES-256-ECB keytype:" + keyObject.getKeyType());
            } else if (cipherAlgorithm.equalsIgnoreCase("AES-128-CBC")) {
                keyObject = crypto.findCertificate(new Mechanism("AES"), 128);
                handler = cipherWithRandomIv(cipherAlgorithm, "AES/CBC/PKCS7Padding");
                MctkLog.info(tag, "AES-128-CBC keytype:" + keyObject.getKeyType());
            } else if (cipherAlgorithm.equalsIgnoreCase("AES-192-CBC")) {
                keyObject = crypto.findCertificate(new Mechanism("AES"), 192);
                handler = cipherWithRandomIv(cipherAlgorithm, "AES/CBC/PKCS7Padding");
                MctkLog.info(tag, "AES-192-CBC keytype:" + keyObject.getKeyType());
            } else if (cipherAlgorithm.equalsIgnoreCase("AES-256-CBC")) {
                keyObject = crypto.findCertificate(new Mechanism("AES"), 256);
                handler = cipherWithRandomIv(cipherAlgorithm, "AES/CBC/PKCS7Padding");
                MctkLog.info(tag, "AES-256-CBC keytype:" + keyObject.getKeyType());
            }
            sessionData = new SessionData();
            sessionData.setListener(keyObject);
            sessionData.setHandler(handler);
        } catch (Throwable e) {
            MctkLog.error(tag, "createMechanism2Key", e);
            throw new PNXCryptoException("C0200031", e);
        }
        return sessionData;
    }

    /**
     * Decodes the Base64 input and processes it with the card session's signHash, using a key
     * object and mechanism chosen from the CipherAlgorithm value.
     */
    public byte[] encryptData(@NonNull String plainTextBase64,
                              @NonNull byte[] encKeyByte,
                              @NonNull CipherAlgorithm cipherAlgorithm,
                              @Nullable byte[] iv) throws Exception {
        PkiDevice crypto = card.getSession();
        KeyObject keyObject = null;
        Mechanism handler = null;
        // SM4 keys are typed "SM4" and AES keys "SYMMETRY", and key length is not checked here.
        // The three AES ECB constants share one mechanism, as do the three AES CBC constants, so
        // the key bytes alone decide which AES size is used.
        if (cipherAlgorithm == CipherAlgorithm.SM4_ECB) {
            keyObject = new KeyObject("SM4", encKeyByte);
            handler = new Mechanism("SM4_ECB");
        } else if (cipherAlgorithm == CipherAlgorithm.SM4_CBC) {
            // CBC requires an IV: null gives C0200027 and any length other than 16 gives C0200028.
            // For example, a 12-byte IV with AES256CBC fails with C0200028 before the session is
            // touched. ECB branches ignore iv entirely, so a null IV is fine there.
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            keyObject = new KeyObject("SM4", encKeyByte);
            handler = symCipherWithIv("SM4_CBC", iv);
        } else if (cipherAlgorithm == CipherAlgorithm.AES128ECB
                || cipherAlgorithm == CipherAlgorithm.AES192ECB
                || cipherAlgorithm == CipherAlgorithm.AES256ECB) {
            keyObject = new KeyObject("SYMMETRY", encKeyByte);
            handler = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (cipherAlgorithm == CipherAlgorithm.AES128CBC
                || cipherAlgorithm == CipherAlgorithm.AES192CBC
                || cipherAlgorithm == CipherAlgorithm.AES256CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            keyObject = new KeyObject("SYMMETRY", encKeyByte);
            handler = symCipherWithIv("AES/CBC/PKCS7Padding", iv);

        }
        // If the algorithm matched no branch, both handler and keyObject are still null when they
        // reach the session.
        return crypto.signHash(handler, keyObject, Base64.decode(plainTextBase64));
    }

    /**
     * 对称算法加密
     *
     * @param iv              针对cbc加密方式
     */
    public byte[] encryptBytes(@NonNull String raw,
                               @NonNull byte[] encKeyByte,
                               @NonNull CipherAlgorithm cipherAlgorithm,
                               @Nullable byte[] iv) throws Exception {
        PkiDevice crypto = card.getSession();
        KeyObject keyObject = null;
        Mechanism handler = null;
        if (cipherAlgorithm == CipherAlgorithm.SM4_ECB) {
            keyObject = new KeyObject("SM4", encKeyByte);
            handler = new Mechanism("SM4_ECB");
        } else if (cipherAlgorithm == CipherAlgorithm.SM4_CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            keyObject = new KeyObject("SM4", encKeyByte);
            handler = symCipherWithIv("SM4_CBC", iv);
        } else if (cipherAlgorithm == CipherAlgorithm.AES128ECB
                || cipherAlgorithm == CipherAlgorithm.AES192ECB
                || cipherAlgorithm == CipherAlgorithm.AES256ECB) {
            keyObject = new KeyObject("SYMMETRY", encKeyByte);
            handler = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (cipherAlgorithm == CipherAlgorithm.AES128CBC
                || cipherAlgorithm == CipherAlgorithm.AES192CBC
                || cipherAlgorithm == CipherAlgorithm.AES256CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            keyObject = new KeyObject("SYMMETRY", encKeyByte);
            handler = symCipherWithIv("AES/CBC/PKCS7Padding", iv);
        }
        return crypto.signData(handler, keyObject, Base64.decode(raw));
    }

    /**
     * 流式加密算法
     */
    public long encryptStream(
            @NonNull InputStream inputStream,
            @NonNull byte[] encKeyByte,
            @NonNull CipherAlgorithm cipherAlgorithm,
            @Nullable byte[] iv,
            @NonNull OutputStream outputStream) throws Exception {
        PkiDevice crypto = card.getSession();
        KeyObject keyObject = null;
        Mechanism handler = null;
        if (cipherAlgorithm == CipherAlgorithm.SM4_ECB) {
            keyObject = new KeyObject("SM4", encKeyByte);
            handler = new Mechanism("SM4_ECB");
        } else if (cipherAlgorithm == CipherAlgorithm.SM4_CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            keyObject = new KeyObject("SM4", encKeyByte);
            handler = symCipherWithIv("SM4_CBC", iv);
        } else if (cipherAlgorithm == CipherAlgorithm.AES128ECB
                || cipherAlgorithm == CipherAlgorithm.AES192ECB
                || cipherAlgorithm == CipherAlgorithm.AES256ECB) {
            keyObject = new KeyObject("SYMMETRY", encKeyByte);
            handler = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (cipherAlgorithm == CipherAlgorithm.AES128CBC
                || cipherAlgorithm == CipherAlgorithm.AES192CBC
                || cipherAlgorithm == CipherAlgorithm.AES256CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            keyObject = new KeyObject("SYMMETRY", encKeyByte);
            handler = symCipherWithIv("AES/CBC/PKCS7Padding", iv);
        }
        // An unmatched algorithm reaches this call with null handler and key, as in the byte-array
        // variants.
        return crypto.decryptStreamTo(handler, keyObject, inputStream, outputStream);
    }

    /**
     * 流式加密计算
     */
    public long encryptStreamWithMechanism(
            @NonNull InputStream inputStream,
            @NonNull byte[] encKeyByte,
            @NonNull Mechanism handler,
            @NonNull OutputStream outputStream) throws PKIException {
        PkiDevice crypto = card.getSession();
        KeyObject keyObject = null;
        // TextUtils.equals tolerates a null mechanism type. Any type other than the four listed
        // strings leaves keyObject null rather than raising here.
        if (TextUtils.equals("SM4_ECB", handler.getMechanismType())) {
            keyObject = new KeyObject("SM4", encKeyByte);
        } else if (TextUtils.equals("SM4_CBC", handler.getMechanismType())) {
            keyObject = new KeyObject("SM4", encKeyByte);
        } else if (TextUtils.equals("AES/ECB/PKCS7Padding", handler.getMechanismType())) {
            keyObject = new KeyObject("SYMMETRY", encKeyByte);
        } else if (TextUtils.equals("AES/CBC/PKCS7Padding", handler.getMechanismType())) {
            keyObject = new KeyObject("SYMMETRY", encKeyByte);
        }

        return crypto.decryptStreamTo(handler, keyObject, inputStream, outputStream);
    }

    /**
     * 使用给定的机制和密钥进行流式运算
     */
    public long cryptStreamWithKeys(
            @NonNull InputStream inputStream,
            @NonNull Mechanism handler,
            @NonNull KeyObject keyObject,
            @NonNull OutputStream outputStream) throws PKIException {
        PkiDevice crypto = card.getSession();
        return crypto.encryptStreamTo(handler, keyObject, inputStream, outputStream);
    }

    /**
     * 流式解密算法
     */
    public long decryptStream(
            @NonNull InputStream encInputStream,
            @NonNull byte[] decKeyByte,
            @NonNull CipherAlgorithm cipherAlgorithm,
            @NonNull byte[] iv,
            @NonNull OutputStream outputStream) throws Exception {
        //获取设备会话
        PkiDevice crypto = card.getSession();
        KeyObject keyObject = null;
        Mechanism handler = null;
        if (cipherAlgorithm == CipherAlgorithm.SM4_ECB) {
            keyObject = new KeyObject("SM4", decKeyByte);
            handler = new Mechanism("SM4_ECB");
        } else if (cipherAlgorithm == CipherAlgorithm.SM4_CBC) {
            // iv is annotated non-null, yet the CBC branches still check for null; the ECB
            // branches never read it.
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            keyObject = new KeyObject("SM4", decKeyByte);
            handler = symCipherWithIv("SM4_CBC", iv);
        } else if (cipherAlgorithm == CipherAlgorithm.AES128ECB
                || cipherAlgorithm == CipherAlgorithm.AES192ECB
                || cipherAlgorithm == CipherAlgorithm.AES256ECB) {
            keyObject = new KeyObject("SYMMETRY", decKeyByte);
            handler = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (cipherAlgorithm == CipherAlgorithm.AES128CBC
                || cipherAlgorithm == CipherAlgorithm.AES192CBC
                || cipherAlgorithm == CipherAlgorithm.AES256CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            keyObject = new KeyObject("SYMMETRY", decKeyByte);
            handler = symCipherWithIv("AES/CBC/PKCS7Padding", iv);
        }
        return crypto.encryptStreamTo(handler, keyObject, encInputStream, outputStream);
    }

    /**
     * Both setters assign the same field, so whichever runs last decides the provider used by the
     * card-based methods.
     */
    public void setCard(ProviderContract card) {
        this.card = card;
    }

    public void setCardHolder(ProviderContract provider) {
        this.card = provider;
    }
}

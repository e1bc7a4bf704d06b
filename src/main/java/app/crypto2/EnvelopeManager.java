/*
 * Builds and opens PKCS#7 digital envelopes. On the encrypting side it encrypts bytes, Base64 text
 * or streams to one or more recipient certificates. Each recipient gets a key-wrap Mechanism
 * chosen from its public key type (RSA or SM2). A newly requested symmetric key and its Mechanism
 * come from the "JSOFT_LIB" session or from the provider's own device, and everything is packed
 * into a PkiBundle for PKCS7Handler or Pkcs7Processor. On the decrypting side it looks up a
 * private key entry by alias and password, trying .doublep12, .doublejit, .p12 and split files
 * before the provider. It then uses PKCS7Handler when the provider session is a SoftCryptoProvider
 * and Pkcs7Processor otherwise. setProvider must be called before nearly every public method, and
 * the static cachedSpec is overwritten by every successful parsePkcs7.
 */
package app.crypto2;

import androidx.annotation.NonNull;

import app.context.RequestContext;
import app.log4.MctkLog;
import app.provider.JitbksProvider;
import app.provider.JsoftProvider;
import app.provider.ProviderContract;
import app.session.SessionData;
import app.cert.model.KeyCertPair;
import app.cert.model.Nonce;
import app.cert.model.PkiBundle;
import cert.CertEntry;
import fileutil.FileUtil;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;
import crypto.util.CipherAlgorithm;

import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.android.ida.util.pki.pkcs.Pkcs7Processor;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.cipher.lib.SoftCryptoProvider;
import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS7Handler;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

/**
 * 数字信封
 * 1、流式加解密
 * 2、PKCS7(公钥加密、私钥解密、签名后加密)
 */
public class EnvelopeManager extends RequestContext {
    /**
     * Log tag, taken from the runtime class's simple name, so a subclass logs under its own name
     * rather than EnvelopeManager.
     */
    private String tag;
    /**
     * Static, so it is shared by every instance and every thread. parsePkcs7 overwrites it with
     * the primary Mechanism of the last envelope it loaded, and a failed parse leaves the previous
     * value in place.
     */
    public static Mechanism cachedSpec;
    /**
     * Supplies the PkiDevice session and the key and certificate lookups. It is null after
     * construction, so any method that reads it throws NullPointerException until setProvider or
     * setProviderCopy has run.
     */
    public ProviderContract provider;

    public EnvelopeManager() {
        this.tag = this.getClass().getSimpleName();
        this.provider = null;
    }

    /**
     * Resolves each alias straight through getCertEntry, keeping the same index as the input.
     * There is no fallback and the first exception propagates. An empty array gives an empty
     * result.
     */
    private CertEntry[] loadEntries(final String[] array) throws Exception {
        final CertEntry[] array2 = new CertEntry[array.length];
        for (int i = 0; i < array.length; ++i) {
            array2[i] = this.provider.getCertEntry(array[i]);
        }
        return array2;
    }

    /**
     * Maps an AES CipherAlgorithm to its key size in bits, ignoring the mode; for example
     * AES192CBC gives 192. Any other value, such as SM4_ECB, gives 0, and callers pass that value
     * unchanged to findCertificate as the key size.
     */
    private int keyBits(final CipherAlgorithm cipherAlgorithm) {
        int n = 0;
        if (cipherAlgorithm == CipherAlgorithm.AES128ECB || cipherAlgorithm == CipherAlgorithm.AES128CBC) {
            n = 128;
        } else if (cipherAlgorithm == CipherAlgorithm.AES192ECB || cipherAlgorithm == CipherAlgorithm.AES192CBC) {
            n = 192;
        } else if (cipherAlgorithm == CipherAlgorithm.AES256ECB || cipherAlgorithm == CipherAlgorithm.AES256CBC) {
            n = 256;
        }
        return n;
    }

    /**
     * Wraps the caller's IV bytes in a Nonce and sets it as the Mechanism's parameter. The length
     * must suit the cipher; the callers in this class pass 16 random bytes for SM4 and AES CBC.
     */
    private Mechanism createSpecWithIv(final String s, final byte[] nonce) {
        final Mechanism mechanism = new Mechanism(s);
        final Nonce nonce2 = new Nonce();
        nonce2.setNonce(nonce);
        mechanism.setParam(nonce2);
        return mechanism;
    }

    /**
     * Takes the certificate out of each entry, keeping its index. A null element throws
     * NullPointerException, so every alias must already have resolved.
     */
    private CertificateParser2[] toCerts(final CertEntry[] array) {
        final CertificateParser2[] array2 = new CertificateParser2[array.length];
        for (int i = 0; i < array.length; ++i) {
            array2[i] = array[i].getCert();
        }
        return array2;
    }

    /**
     * Parses each element as an encoded certificate, keeping list order. The first one that cannot
     * be parsed throws PKIException and aborts the whole call. An empty list gives an empty array,
     * and callers that then read element 0 throw ArrayIndexOutOfBoundsException.
     */
    private CertificateParser2[] parseCerts(final List<byte[]> list) throws PKIException {
        final CertificateParser2[] array = new CertificateParser2[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            array[i] = new CertificateParser2(list.get(i));
        }
        return array;
    }

    private CertificateParser2[] parseCertStrings(final String[] array) {
        for (int i = 0; i < array.length; ++i) {
            try {
                new CertificateParser2(array[i].getBytes());
            } catch (PKIException ex) {
                ex.printStackTrace();
                continue;
            }
            throw new NullPointerException();
        }
        return null;
    }

    /**
     * Builds one key-wrap Mechanism per recipient, at the same index as its certificate.
     * RSA_Public keys get RSA/ECB/PKCS1PADDING and SM2_Public keys get SM2_RAW. Any other key type
     * leaves that slot null. The result travels into setEncSideKeys beside the certificates.
     */
    private Mechanism[] pubkeySpecs(final CertificateParser2[] array) throws Exception {
        final Mechanism[] array2 = new Mechanism[array.length];
        for (int i = 0; i < array.length; ++i) {
            final KeyObject publicKey = array[i].getPublicKey();
            if (publicKey.getKeyType().equals("RSA_Public")) {
                array2[i] = new Mechanism("RSA/ECB/PKCS1PADDING");
            }
            if (publicKey.getKeyType().equals("SM2_Public")) {
                array2[i] = new Mechanism("SM2_RAW");
            }
        }
        return array2;
    }

    /**
     * s only decides the IV length and s2 is the transformation name. The three AES CBC names,
     * compared case-insensitively, get 16 random bytes, the AES block size, and DES3-CBC gets 8,
     * the DESede block size. Any other s returns the Mechanism with no parameter, which is what
     * the ECB callers rely on.
     */
    private Mechanism specWithRandomIv(final String s, final String s2) {
        final Mechanism mechanism = new Mechanism(s2);
        if (s.equalsIgnoreCase("AES-128-CBC") || s.equalsIgnoreCase("AES-256-CBC") || s.equalsIgnoreCase("AES-192-CBC")) {
            final SecureRandom secureRandom = new SecureRandom();
            final byte[] bytes = new byte[16];
            secureRandom.nextBytes(bytes);
            final Nonce nonce = new Nonce();
            nonce.setNonce(bytes);
            mechanism.setParam(nonce);
        } else if (s.equalsIgnoreCase("DES3-CBC")) {
            final SecureRandom secureRandom2 = new SecureRandom();
            final byte[] bytes2 = new byte[8];
            secureRandom2.nextBytes(bytes2);
            final Nonce nonce2 = new Nonce();
            nonce2.setNonce(bytes2);
            mechanism.setParam(nonce2);
        }
        return mechanism;
    }

    /**
     * RSA keys map to RSA_1024 or RSA_2048 by their length. An RSA key of any other length, for
     * example 4096 bits, falls through both checks and returns null because it is not SM2. A
     * certificate whose key cannot be read makes getPublicKey return null, and the getKeyType call
     * then throws NullPointerException.
     */
    private String certAlgorithmName(final CertificateParser2 certificateParser2) throws Exception {
        String s = null;
        final String d = this.getPublicKey(certificateParser2).getKeyType();
        if (d.equals("RSA_Public")) {
            final int rsaKeyBits = this.rsaKeyBits(certificateParser2);
            if (rsaKeyBits == 1024) {
                return "RSA_1024";
            } else if (rsaKeyBits == 2048) {
                return "RSA_2048";
            }
        }
        if (d.equals("SM2_Public")) {
            s = "SM2";
        }
        return s;
    }

    /**
     * Maps a digest name, compared case-insensitively, to the signature algorithm passed to
     * Mechanism. SHA1, SHA256 and MD5 give RSA variants and SM3 gives SM3withSM2Encryption.
     * Anything else throws PNXCryptoException C0200017. signAndEncryptP7 trims the name before
     * calling, so " sha256 " is accepted.
     */
    private String signatureAlgorithm(final String anotherString) throws PNXCryptoException {
        String s;
        if (anotherString.equalsIgnoreCase("SHA1")) {
            s = "SHA1withRSAEncryption";
        } else if (anotherString.equalsIgnoreCase("SHA256")) {
            s = "SHA256withRSAEncryption";
        } else if (anotherString.equalsIgnoreCase("MD5")) {
            s = "MD5withRSAEncryption";
        }
        else if(anotherString.equalsIgnoreCase("SM3")){
            s = "SM3withSM2Encryption";
        }
        else {
            throw new PNXCryptoException("C0200017");
        }
        return s;
    }

    /**
     * Returns n bytes where the bytes at indexes 1, 2 and 4 always add up to 255 and every other
     * byte is random in 0..255. A new Random is created on each pass of the loop. When n is 4 or
     * less, index 4 is never written, so the sum rule does not hold.
     */
    private byte[] randomPadBytes(final int n) {
        System.currentTimeMillis();
        final byte[] array = new byte[n];
        int n2 = 0;
        int n3 = 0;
        for (int i = 0; i < n; ++i) {
            final Random random = new Random();
            // nextInt(255) yields 0..254, so 255 - n2 is at least 1 and the bound passed to
            // nextInt on index 2 is always valid.
            if (i == 1) {
                n2 = random.nextInt(255);
                array[1] = (byte)(n2 & 0xFF);
            }
            else if (i == 2) {
                n3 = random.nextInt(255 - n2);
                array[2] = (byte)(n3 & 0xFF);
            }
            else if (i == 4) {
                // Closes the sum. For example, n2 = 100 bounds n3 below 155; if n3 = 50, this byte
                // is 255 - 100 - 50 = 105, and 100 + 50 + 105 = 255.
                array[4] = (byte)((255 - n2 - n3) & 0xFF);
            }
            else {
                array[i] = (byte)(random.nextInt(256) & 0xFF);
            }
        }
        System.currentTimeMillis();
        return array;
    }

    // 先尝试当前密钥库的查找方式，未找到时按原别名读取
    private CertEntry[] loadEntriesWithFallback(final String[] array) throws Exception {
        // Each slot is filled at the same index as its alias. Failures of the first lookup are
        // logged and swallowed, while an exception from the plain-alias lookup at the end
        // propagates to the caller.
        final CertEntry[] array2 = new CertEntry[array.length];
        for (int i = 0; i < array.length; ++i) {
            boolean b = true;
            try {
                // For JitbksProvider any return value, even null, counts as found, so the plain
                // alias is tried only when the "_dle" lookup throws. For other providers both a
                // null from getEntry and an exception send the slot to the plain-alias
                // getCertEntry.
                if (this.provider instanceof JitbksProvider) {
                    array2[i] = this.provider.getCertEntry(array[i] + "_dle");
                    b = false;
                }
                else {
                    array2[i] = this.provider.getEntry(array[i]);
                    if (array2[i] != null) {
                        b = false;
                    }
                }
            }
            catch (Exception ex) {
                MctkLog.error(this.tag, "Exception", ex);
            }
            if (!b) {
                continue;
            }
            array2[i] = this.provider.getCertEntry(array[i]);
        }
        return array2;
    }

    /**
     * Returns 0 instead of failing when PkiUtil cannot measure the key. certAlgorithmName treats
     * that 0 like any other unmatched length.
     */
    public int rsaKeyBits(final CertificateParser2 certificateParser2) throws Exception {
        int u = 0;
        try {
            u = PkiUtil.getKeyLength(certificateParser2.getPublicKey());
        }
        catch (PKIException ex) {}
        return u;
    }

    /**
     * Logs a PKIException and returns null rather than throwing. Callers that dereference the
     * result then fail with NullPointerException instead of the original error.
     */
    public KeyObject getPublicKey(final CertificateParser2 certificateParser2) throws Exception {
        try {
            return certificateParser2.getPublicKey();
        }
        catch (PKIException ex) {
            MctkLog.error("getPublicKey", "PKIException", ex);
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Encrypts array to every certificate in list. It returns a SessionData whose handler is the
     * symmetric Mechanism (with its IV), whose listener is the generated key and whose buffer is
     * the envelope, so the caller keeps the key and IV used. A null array throws C0200013 before
     * the provider is touched.
     */
    public SessionData sealData(final byte[] array, final List<byte[]> list, final CipherAlgorithm cipherAlgorithm) throws Exception {
        if (array == null) {
            throw new PNXCryptoException("C0200013");
        }
        final PkiDevice session = this.provider.getSession();
        final CertificateParser2[] parseCerts = this.parseCerts(list);
        final PKCS7Handler pkcs7Handler = new PKCS7Handler(session);
        final CryptoDeviceManager instance = CryptoDeviceManager.getInstance();
        KeyObject keyObject2 = null;
        final PkiDevice session2 = instance.getSession("JSOFT_LIB", null);
        Mechanism mechanism;
        // SM4 keys are requested with a size of 16, while the AES branches pass the bit count from
        // keyBits (128, 192 or 256). Both SM4 modes use the "JSOFT_LIB" session, not the
        // provider's device.
        if (cipherAlgorithm == CipherAlgorithm.SM4_ECB) {
            keyObject2 = session2.findCertificate(new Mechanism("SM4"), 16);
            mechanism = new Mechanism("SM4_ECB");
        }
        else if (cipherAlgorithm == CipherAlgorithm.SM4_CBC) {
            keyObject2 = session2.findCertificate(new Mechanism("SM4"), 16);
            final SecureRandom secureRandom = new SecureRandom();
            final byte[] bytes = new byte[16];
            secureRandom.nextBytes(bytes);
            mechanism = this.createSpecWithIv("SM4_CBC", bytes);
        }
        else if (cipherAlgorithm != CipherAlgorithm.AES128ECB && cipherAlgorithm != CipherAlgorithm.AES192ECB && cipherAlgorithm != CipherAlgorithm.AES256ECB) {
            if (cipherAlgorithm == CipherAlgorithm.AES128CBC || cipherAlgorithm == CipherAlgorithm.AES192CBC || cipherAlgorithm == CipherAlgorithm.AES256CBC) {
                final Mechanism mechanism2 = new Mechanism("AES");
                try {
                    keyObject2 = session2.findCertificate(mechanism2, this.keyBits(cipherAlgorithm));
                }
                catch (PKIException ex) {
                    MctkLog.error("flowEncrypt", "PKIException", ex);
                }
                // Marks the generated AES key as SYMMETRY before it enters the bundle. The SM4
                // branches above leave the key class as findCertificate returned it.
                keyObject2.setKeyClass("SYMMETRY");
                final SecureRandom secureRandom2 = new SecureRandom();
                // 16 random bytes form the AES CBC IV, which createSpecWithIv attaches to the
                // Mechanism so it can travel with the envelope.
                final byte[] bytes2 = new byte[16];
                secureRandom2.nextBytes(bytes2);
                mechanism = this.createSpecWithIv("AES/CBC/PKCS7Padding", bytes2);
            }
            else {
                mechanism = null;
            }
        }
        else {
            final Mechanism mechanism3 = new Mechanism("AES");
            try {
                keyObject2 = session2.findCertificate(mechanism3, this.keyBits(cipherAlgorithm));
            }
            catch (PKIException ex2) {
                ex2.printStackTrace();
            }
            keyObject2.setKeyClass("SYMMETRY");
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        }
        final Mechanism[] pubkeySpecs = this.pubkeySpecs(parseCerts);
        final PkiBundle pkiBundle = new PkiBundle();
        // Logs only the first recipient. An empty list throws ArrayIndexOutOfBoundsException here,
        // after the symmetric key has already been requested.
        MctkLog.info("encryptByPubkey", "x509Cert：" + parseCerts[0].getSubjectDn() + "," + parseCerts[0].getSerialNumberHex());
        // The key and Mechanism are shared by all recipients, while the certificates and wrap
        // specs are paired by index, so parseCerts and pubkeySpecs must keep the same order.
        pkiBundle.setEncSideKeys(keyObject2, mechanism, parseCerts, pubkeySpecs);
        final byte[] buildEnvelopedBytes = pkcs7Handler.buildEnvelopedBytes(array, pkiBundle);
        final SessionData sessionData = new SessionData();
        sessionData.setHandler(mechanism);
        sessionData.setListener(keyObject2);
        sessionData.setBuffer(buildEnvelopedBytes);
        return sessionData;
    }

    /**
     * Loads encoded PKCS#7 bytes into a handler bound to the given device. Every failure,
     * including Errors caught as Throwable, is logged and turned into null. A null passed on to
     * verifyEnvelope fails there with NullPointerException, which comes out wrapped as
     * "verifyEnvelope error".
     */
    public PKCS7Handler parseEnvelope(final byte[] buffer, final PkiDevice padesHandler) throws Exception {
        final PKCS7Handler pkcs7Handler = new PKCS7Handler(padesHandler);
        try {
            pkcs7Handler.loadFromBytes(buffer);
            return pkcs7Handler;
        }
        catch (PKIException ex2) {
            ex2.printStackTrace();
            MctkLog.error("loadP7", "PKIException", ex2);
            return null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            MctkLog.error("loadP7", "Exception", ex);
            return null;
        }
        catch (Throwable t) {
            t.printStackTrace();
            MctkLog.error("loadP7", "Throwable", t);
            return null;
        }
    }

    /**
     * Same as parseEnvelope but uses Pkcs7Processor, and on success stores the envelope's primary
     * Mechanism in the static cachedSpec. Two calls on different threads can therefore overwrite
     * each other's cachedSpec.
     */
    public Pkcs7Processor parsePkcs7(final byte[] buffer, final PkiDevice padesHandler) throws Exception {
        final Pkcs7Processor pkcs7Processor = new Pkcs7Processor(padesHandler);
        try {
            pkcs7Processor.loadFromBytes(buffer);
            EnvelopeManager.cachedSpec = pkcs7Processor.getEnvelope().getPrimaryCert();
            return pkcs7Processor;
        }
        catch (PKIException ex2) {
            ex2.printStackTrace();
            MctkLog.error("loadP7", "PKIException", ex2);
            return null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            MctkLog.error("loadP7", "Exception", ex);
            return null;
        }
        catch (Throwable t) {
            t.printStackTrace();
            MctkLog.error("loadP7", "Throwable", t);
            return null;
        }
    }

    /**
     * Opens the envelope in array with the private key found under alias s and password s2. It
     * returns a new SessionData holding the plaintext as buffer and, through the Into verify
     * methods, the envelope's Mechanism as handler.
     */
    public SessionData encryptWithEntry(final byte[] array, final String s, final String s2) throws Exception {
        CertEntry certEntry = null;
        // The lookup order is: s.doublep12 file, .doublejit split files, s.p12 file, split jit
        // files, then the provider. The first source that exists wins, and the later ones are not
        // tried even if that source fails.
        final String buildSplitPath = FileUtil.buildSplitPath(s, ".doublep12");
        if (FileUtil.fileExists(buildSplitPath)) {
            certEntry = FileUtil.loadSm2FileAlt(s2, buildSplitPath, this.context, this.label);
        }
        else if (FileUtil.isSplitFileExists(s, ".doublejit")) {
            certEntry = FileUtil.loadSm2SplitFileBySuffix(s, s2, this.context, this.label, ".doublejit");
        }
        else {
            final String buildSplitPath2 = FileUtil.buildSplitPath(s, ".p12");
            if (FileUtil.fileExists(buildSplitPath2)) {
                try {
                    certEntry = FileUtil.loadSm2FileAlt(s2, buildSplitPath2, this.context, this.label);
                }
                catch (PNXClientException ex) {
                    // A PNXClientException from the .p12 load is logged and rethrown unchanged, so
                    // a wrong password surfaces to the caller rather than falling through to the
                    // provider.
                    MctkLog.error("EnevloperException", "first cet get error is pwd exception");
                    throw ex;
                }
            }
            else if (FileUtil.isSplitJitExists(s)) {
                certEntry = FileUtil.loadSm2SplitFile(s, s2, this.context, this.label);
            }
            else {
                // The provider receives this object's label and context before any query, because
                // the lookups below may depend on them.
                this.provider.setLabel(this.label);
                this.provider.setContext(this.context);
                boolean b = true;
                try {
                    // JitbksProvider is queried with the "_dle"-suffixed alias and s2 as the
                    // password; any return value, null included, counts as found. Other providers
                    // get the password set first, then getEntry; a null result or an exception
                    // falls back to queryKey with the plain alias.
                    if (this.provider instanceof JitbksProvider) {
                        certEntry = this.provider.queryKey(s + "_dle", s2);
                        b = false;
                    }
                    else {
                        this.provider.setPassword(s2);
                        certEntry = this.provider.getEntry(s);
                        if (certEntry != null) {
                            b = false;
                        }
                    }
                }
                catch (Exception ex2) {
                    MctkLog.error("enevlopeGetEntry", "open_enevlope", ex2);
                }
                if (b) {
                    certEntry = this.provider.queryKey(s, s2);
                }
            }
        }
        // Every lookup path must have produced an entry. A null entry throws NullPointerException
        // here, before any decryption starts.
        MctkLog.info("EnevlopeManager", "serialNum :" + certEntry.getCert().getSerialNumberHex() + ",cert using......");
        final SessionData sessionData = new SessionData();
        // A SoftCryptoProvider session uses PKCS7Handler.decryptMultiple and any other session
        // uses Pkcs7Processor.decryptAndVerify. Both paths use the entry's chain as the private
        // key and its certificate to match the recipient.
        if (this.provider.getSession() instanceof SoftCryptoProvider) {
            this.verifyEnvelopeWithKeyInto(this.loadEnvelopeBytes(array), certEntry.getChain(), certEntry.getCert(), sessionData);
        }
        else {
            this.verifyDetachedInto(this.loadPkcs7Bytes(array), certEntry.getChain(), certEntry.getCert(), sessionData);
        }
        return sessionData;
    }

    /**
     * Runs the same key lookup as encryptWithEntry, in the same order with the same fallbacks, but
     * returns only the plaintext bytes and records nothing about the Mechanism.
     */
    public byte[] decryptWithEntry(final byte[] array, final String s, final String s2) throws Exception {
        CertEntry certEntry = null;
        final String buildSplitPath = FileUtil.buildSplitPath(s, ".doublep12");
        if (FileUtil.fileExists(buildSplitPath)) {
            certEntry = FileUtil.loadSm2FileAlt(s2, buildSplitPath, this.context, this.label);
        }
        else if (FileUtil.isSplitFileExists(s, ".doublejit")) {
            certEntry = FileUtil.loadSm2SplitFileBySuffix(s, s2, this.context, this.label, ".doublejit");
        }
        else {
            final String buildSplitPath2 = FileUtil.buildSplitPath(s, ".p12");
            if (FileUtil.fileExists(buildSplitPath2)) {
                try {
                    certEntry = FileUtil.loadSm2FileAlt(s2, buildSplitPath2, this.context, this.label);
                }
                catch (PNXClientException ex) {
                    MctkLog.error("EnevloperException", "first cet get error is pwd exception");
                    throw ex;
                }
            }
            else if (FileUtil.isSplitJitExists(s)) {
                certEntry = FileUtil.loadSm2SplitFile(s, s2, this.context, this.label);
            }
            else {
                this.provider.setLabel(this.label);
                this.provider.setContext(this.context);
                boolean b = true;
                try {
                    if (this.provider instanceof JitbksProvider) {
                        certEntry = this.provider.queryKey(s + "_dle", s2);
                        b = false;
                    }
                    else {
                        this.provider.setPassword(s2);
                        certEntry = this.provider.getEntry(s);
                        if (certEntry != null) {
                            b = false;
                        }
                    }
                }
                catch (Exception ex2) {
                    MctkLog.error("enevlopeGetEntry", "open_enevlope", ex2);
                }
                if (b) {
                    certEntry = this.provider.queryKey(s, s2);
                }
            }
        }
        MctkLog.info("EnevlopeManager", "serialNum :" + certEntry.getCert().getSerialNumberHex() + ",cert using......");
        // A SoftCryptoProvider session takes the PKCS7Handler path and any other session takes the
        // Pkcs7Processor path. The bytes must be in the format the chosen parser accepts;
        // otherwise the parser returns null and the verify step fails.
        if (this.provider.getSession() instanceof SoftCryptoProvider) {
            return this.verifyEnvelopeWithKey(this.loadEnvelopeBytes(array), certEntry.getChain(), certEntry.getCert());
        }
        return this.verifyDetached(this.loadPkcs7Bytes(array), certEntry.getChain(), certEntry.getCert());
    }

    /**
     * Returns null when the handler throws PKIException, so callers must check for null before
     * using the bundle.
     */
    public PkiBundle envelopeOf(final PKCS7Handler pkcs7Handler) throws Exception {
        PkiBundle envelope = null;
        try {
            envelope = pkcs7Handler.getEnvelope();
        }
        catch (PKIException ex) {}
        return envelope;
    }

    /**
     * Must be called before the public methods that read provider; there is no null check.
     */
    public void setProvider(final ProviderContract provider) {
        this.provider = provider;
    }

    /**
     * Assigns exactly as setProvider does: the same provider object is shared, not duplicated.
     */
    public void setProviderCopy(final ProviderContract provider) {
        this.provider = provider;
    }

    /**
     * Signs array with the key under alias s (password s2) and then envelopes it for the
     * certificates in list. anotherString names the digest and anotherString2 the symmetric
     * algorithm. Input checks happen in this order: null data gives C0200013, an empty algorithm
     * gives C0200014, and sm1 on JitbksProvider gives C0200017.
     */
    public byte[] signAndEncryptP7(final String s, final String s2, final List<byte[]> list, final String s3, final String anotherString, final String anotherString2, final byte[] array) throws Exception {
        String s4 = s2;
        if (array == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (anotherString2 == null || anotherString2.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        // The check is case-sensitive. "SM1" passes it, but it also misses the sm1 branch below,
        // reaches the DES3 check and throws C0200034.
        if (this.provider instanceof JitbksProvider && anotherString2.equals("sm1")) {
            throw new PNXCryptoException("C0200017");
        }
        final PkiDevice session = this.provider.getSession();
        final CertificateParser2[] parseCerts = this.parseCerts(list);
        final PKCS7Handler pkcs7Handler = new PKCS7Handler(session);
        KeyObject keyObject = null;
        Mechanism mechanism = null;
        // SM4 keys come from "JSOFT_LIB" and sm1 (SCB2) keys from the provider's own session. AES
        // keys come from the session itself when it is a JExtCardLib, with the size in bytes (16);
        // otherwise they come from "JSOFT_LIB" with the size in bits (128).
        if (anotherString2.equals("sm4")) {
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("SM4"), 16);
            mechanism = new Mechanism("SM4_ECB");
        }
        else if (anotherString2.equals("sm1")) {
            keyObject = session.findCertificate(new Mechanism("SCB2"), 16);
            mechanism = new Mechanism("SCB2_ECB");
        }
        else if (anotherString2.equalsIgnoreCase("AES-128-ECB")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 16);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 128);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
        }
        else if (anotherString2.equalsIgnoreCase("AES-128-CBC")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 16);
                mechanism = this.specWithRandomIv(anotherString2, "AES/CBC/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 128);
                mechanism = this.specWithRandomIv(anotherString2, "AES/CBC/PKCS7Padding");
            }
        }
        else if (anotherString2.equalsIgnoreCase("DES3-CBC")) {
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("DESede"), 192);
            mechanism = this.specWithRandomIv(anotherString2, "DESede/CBC/PKCS7Padding");
        }
        else {
            // Only DES3 is left. Any other name, including AES-192 and AES-256 variants that other
            // methods accept, throws C0200034.
            if (!anotherString2.equalsIgnoreCase("DES3")) {
                throw new PNXCryptoException("C0200034");
            }
            // This uses the one-argument getSession("JSOFT_LIB") overload, unlike the other
            // branches.
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB").findCertificate(new Mechanism("DESede"), 192);
            mechanism = new Mechanism("DESede/ECB/PKCS7Padding");
        }
        final Mechanism[] pubkeySpecs = this.pubkeySpecs(parseCerts);
        MctkLog.info("signAndEncP7", "x509Cert：" + parseCerts[0].getSubjectDn() + "," + parseCerts[0].getSerialNumberHex());
        // A null or empty password is replaced by "jitbks" for the signer lookup only; s2 itself
        // is not changed.
        if (s2 == null || s2.equals("")) {
            s4 = "jitbks";
        }
        CertEntry signatureEntry;
        try {
            // The signer key is looked up in .p12, split jit, then provider order, without the
            // .doublep12 and _dle steps. Any failure is logged and reported as C0200019, and the
            // original cause is not chained.
            final String buildSplitPath = FileUtil.buildSplitPath(s, ".p12");
            if (FileUtil.fileExists(buildSplitPath)) {
                signatureEntry = FileUtil.loadSm2FileAlt(s4, buildSplitPath, this.context, this.label);
            }
            else if (FileUtil.isSplitJitExists(s)) {
                signatureEntry = FileUtil.loadSm2SplitFile(s, s4, this.context, this.label);
            }
            else {
                signatureEntry = this.provider.queryKey(s, s4);
            }
        }
        catch (Exception ex) {
            MctkLog.error("signAndEncP7", "Exception", ex);
            throw new PNXCryptoException("C0200019");
        }
        // The alias is checked only after the lookup above. An empty alias whose lookup throws is
        // therefore reported as C0200019, not C0200004.
        if (s == null || s.equals("")) {
            throw new PNXCryptoException("C0200004");
        }
        final CertificateParser2[] signCerts = new CertificateParser2[1];
        signCerts[0] = signatureEntry.getCert();
        final PkiBundle[] signers = new PkiBundle[1];
        signers[0] = new PkiBundle();
        if (anotherString == null || anotherString.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        // The digest name is trimmed and mapped. For example, "SM3" gives SM3withSM2Encryption,
        // which also turns on the handler's SM2 mode before signing.
        final String signatureAlgorithm = this.signatureAlgorithm(anotherString.trim());
        if (signatureAlgorithm.equals("SM3withSM2Encryption")) {
            pkcs7Handler.setSm2Mode(true);
        }
        final Mechanism mechanism2 = new Mechanism(signatureAlgorithm);
        // Both calls configure the same bundle. The first sets only the signer chain, Mechanism
        // and certificate. The second adds the recipients, symmetric key and Mechanism, plus only
        // the first recipient's wrap Mechanism for every recipient.
        signers[0].initWithSignCertsOnly(signatureEntry.getChain(), mechanism2, signCerts, null, null, null);
        signers[0].initWithSignCerts(signatureEntry.getChain(), mechanism2, parseCerts, null, null, null, keyObject, mechanism, pubkeySpecs[0], signCerts);
        return pkcs7Handler.signBytes(array, signers);
    }

    /**
     * Any failure, including one caused by a null processor, is logged and rethrown as
     * "verifyP7Env error" with the cause attached.
     */
    public byte[] verifyP7(final Pkcs7Processor pkcs7Processor, final KeyCertPair[] array, final Object o) throws Exception {
        try {
            return pkcs7Processor.decryptAndVerify(array, o);
        }
        catch (Exception ex) {
            MctkLog.error("verifyP7Env", "Exception", ex);
            throw new Exception("verifyP7Env　error", ex);
        }
    }

    /**
     * The plaintext is stored in sessionData before the envelope Mechanism is read, so an
     * exception from getEnvelope leaves the buffer set but no handler. Padding is switched on, and
     * o becomes the parameter only when the envelope supplied none.
     */
    public byte[] verifyP7Into(final Pkcs7Processor pkcs7Processor, final KeyCertPair[] array, final Object o, final SessionData sessionData) throws Exception {
        try {
            sessionData.setBuffer(pkcs7Processor.decryptAndVerify(array, o));
            final Mechanism handler = pkcs7Processor.getEnvelope().getPrimaryCert();
            handler.setPadding(true);
            if (handler.getParam() == null && o != null) {
                handler.setParam(o);
            }
            sessionData.setHandler(handler);
            return sessionData.getBuffer();
        }
        catch (Exception ex) {
            MctkLog.error("verifyP7Env", "Exception", ex);
            throw new Exception("verifyP7Env　error", ex);
        }
    }

    /**
     * Decrypts with every key and certificate pair given. Any exception is logged and rethrown as
     * "verifyEnvelope error" with its cause.
     */
    public byte[] verifyEnvelope(final PKCS7Handler pkcs7Handler, final KeyCertPair[] array, final Object o) throws Exception {
        byte[] decryptMultiple = null;
        try {
            decryptMultiple = pkcs7Handler.decryptMultiple(array, o);
        }
        catch (Exception ex) {
            MctkLog.error("verifyEnvelope", "Exception", ex);
            throw new Exception("verifyEnvelope error", ex);
        }
        return decryptMultiple;
    }

    /**
     * Same order of steps as verifyP7Into: the buffer is filled first, then the handler. The
     * returned array is the one stored in sessionData.
     */
    public byte[] verifyEnvelopeInto(final PKCS7Handler pkcs7Handler, final KeyCertPair[] array, final Object o, final SessionData sessionData) throws Exception {
        byte[] buffer = null;
        try {
            sessionData.setBuffer(pkcs7Handler.decryptMultiple(array, o));
            final Mechanism handler = pkcs7Handler.getEnvelope().getPrimaryCert();
            handler.setPadding(true);
            if (handler.getParam() == null && o != null) {
                handler.setParam(o);
            }
            sessionData.setHandler(handler);
            buffer = sessionData.getBuffer();
        }
        catch (Exception ex) {
            MctkLog.error("verifyEnvelope", "Exception", ex);
            throw new Exception("verifyEnvelope error", ex);
        }
        return buffer;
    }

    /**
     * Binds the parse to the provider's current session, so setProvider must have run first; a
     * parse failure returns null rather than throwing.
     */
    public PKCS7Handler loadEnvelopeBytes(final byte[] buffer) throws Exception {
        return this.parseEnvelope(buffer, this.provider.getSession());
    }

    /**
     * Same as loadEnvelopeBytes but builds a Pkcs7Processor, which also updates cachedSpec on
     * success.
     */
    public Pkcs7Processor loadPkcs7Bytes(final byte[] buffer) throws Exception {
        return this.parsePkcs7(buffer, this.provider.getSession());
    }

    /**
     * Decrypts buffer directly with RSA/ECB/PKCS1PADDING, using the chain of the entry found under
     * alias s and password p3. The lookup order is the same as in encryptWithEntry. The provider
     * session must be a JExtCardLib; any other type throws ClassCastException.
     */
    public byte[] decryptWithPrivKey(final byte[] buffer, final String s, final String p3) throws Exception {
        final String buildSplitPath = FileUtil.buildSplitPath(s, ".doublep12");
        CertEntry certEntry;
        if (FileUtil.fileExists(buildSplitPath)) {
            try {
                certEntry = FileUtil.loadSm2FileAlt(p3, buildSplitPath, this.context, this.label);
            }
            catch (PNXClientException ex) {
                // A password error on the .doublep12 file is rethrown so the caller sees it,
                // instead of trying the other key sources.
                MctkLog.error("EnevloperException", "first  Envcert get error is pwd exception", ex);
                throw ex;
            }
        }
        else if (FileUtil.isSplitFileExists(s, ".doublejit")) {
            certEntry = FileUtil.loadSm2SplitFileBySuffix(s, p3, this.context, this.label, ".doublejit");
        }
        else {
            final String buildSplitPath2 = FileUtil.buildSplitPath(s, ".p12");
            if (FileUtil.fileExists(buildSplitPath2)) {
                try {
                    certEntry = FileUtil.loadSm2FileAlt(p3, buildSplitPath2, this.context, this.label);
                }
                catch (PNXClientException ex2) {
                    MctkLog.error("decryptWithPrivKey", "first cet get error is pwd exception", ex2);
                    ex2.printStackTrace();
                    throw ex2;
                }
            }
            else if (FileUtil.isSplitJitExists(s)) {
                certEntry = FileUtil.loadSm2SplitFile(s, p3, this.context, this.label);
            }
            else {
                this.provider.setLabel(this.label);
                this.provider.setContext(this.context);
                boolean b3 = true;
                CertEntry found = null;
                try {
                    if (this.provider instanceof JitbksProvider) {
                        found = this.provider.queryKey(s + "_dle", p3);
                        b3 = false;
                    }
                    else {
                        this.provider.setPassword(p3);
                        found = this.provider.getEntry(s);
                        if (found != null) {
                            b3 = false;
                        }
                    }
                }
                catch (Exception ex3) {
                    MctkLog.error(this.tag, "Exception", ex3);
                    found = null;
                    b3 = true;
                }
                // The plain-alias queryKey runs only when the first lookup threw or, for providers
                // other than Jitbks, returned null.
                certEntry = b3 ? this.provider.queryKey(s, p3) : found;
            }
        }
        return ((JExtCardLib)this.provider.getSession()).decryptData(new Mechanism("RSA/ECB/PKCS1PADDING"), certEntry.getChain(), buffer, new Mechanism("RSA"));
    }

    /**
     * s is the Base64-encoded plaintext, array holds recipient aliases and s2 names the symmetric
     * algorithm. Checks run in the same order and with the same codes as signAndEncryptP7, and the
     * sm1 test is also case-sensitive here.
     */
    public byte[] encryptToCerts(final String s, final String[] array, final String s2) throws Exception {
        if (s == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (s2 == null || s2.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        if (this.provider instanceof JitbksProvider && s2.equalsIgnoreCase("sm1")) {
            throw new PNXCryptoException("C0200017");
        }
        final CertEntry[] array2 = new CertEntry[array.length];
        final PkiDevice session = this.provider.getSession();
        CertEntry[] loadDoubleSm2CertEntries;
        try {
            // Recipient aliases for algorithms other than sm4 and sm1 resolve through
            // loadEntriesWithFallback. sm4 and sm1 do the same on a JsoftProvider; on any other
            // provider they go through FileUtil.loadDoubleSm2CertEntries. Any failure is logged
            // and becomes C0200019.
            if (!s2.equalsIgnoreCase("sm4") && !s2.equalsIgnoreCase("sm1")) {
                loadDoubleSm2CertEntries = this.loadEntriesWithFallback(array);
            }
            else if (this.provider instanceof JsoftProvider) {
                loadDoubleSm2CertEntries = this.loadEntriesWithFallback(array);
            }
            else {
                loadDoubleSm2CertEntries = FileUtil.loadDoubleSm2CertEntries(array);
            }
        }
        catch (Exception ex) {
            MctkLog.error("encrypt", "Exception", ex);
            throw new PNXCryptoException("C0200019");
        }
        // A null or empty result, for example from an empty alias array, stops with C0200004
        // before any key is requested.
        if (loadDoubleSm2CertEntries == null || loadDoubleSm2CertEntries.length == 0) {
            throw new PNXCryptoException("C0200004");
        }
        final CertificateParser2[] cert = this.toCerts(loadDoubleSm2CertEntries);
        final PKCS7Handler pkcs7Handler = new PKCS7Handler(session);
        KeyObject keyObject = null;
        Mechanism bitLength = null;
        if (s2.equalsIgnoreCase("sm4")) {
            final CryptoDeviceManager instance = CryptoDeviceManager.getInstance();
            keyObject = instance.getSession("JSOFT_LIB", null).findCertificate(new Mechanism("SM4"), 16);
            bitLength = new Mechanism("SM4_ECB");
        }
        else if (s2.equalsIgnoreCase("sm1")) {
            keyObject = session.findCertificate(new Mechanism("SCB2"), 16);
            bitLength = new Mechanism("SCB2_ECB");
        }
        else if (s2.equalsIgnoreCase("AES-128-ECB")) {
            // When the session is a JExtCardLib it creates the key with the size in bytes (16, 24
            // or 32 for AES-128, 192, 256); other sessions use "JSOFT_LIB" with the size in bits.
            // Either way, setBitLength records the bit count on the Mechanism.
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 16);
                bitLength = new Mechanism("AES/ECB/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 128);
                bitLength = new Mechanism("AES/ECB/PKCS7Padding");
            }
            // Records the AES key size on the Mechanism after it has been created in either
            // branch.
            bitLength.setBitLength(128);
            MctkLog.info(this.tag, "AES-128-ECB keytype:" + keyObject.getKeyType());
        }
        else if (s2.equalsIgnoreCase("AES-192-ECB")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 24);
                bitLength = new Mechanism("AES/ECB/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 192);
                bitLength = new Mechanism("AES/ECB/PKCS7Padding");
            }
            bitLength.setBitLength(192);
            MctkLog.info(this.tag, "AES-192-ECB keytype:" + keyObject.getKeyType());
        }
        else if (s2.equalsIgnoreCase("AES-256-ECB")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 32);
                bitLength = new Mechanism("AES/ECB/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 256);
                bitLength = new Mechanism("AES/ECB/PKCS7Padding");
            }
            bitLength.setBitLength(256);
            MctkLog.info(this.tag, "AES-256-ECB keytype:" + keyObject.getKeyType());
        }
        else if (s2.equalsIgnoreCase("AES-128-CBC")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 16);
                bitLength = this.specWithRandomIv(s2, "AES/CBC/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 128);
                bitLength = this.specWithRandomIv(s2, "AES/CBC/PKCS7Padding");
            }
            bitLength.setBitLength(128);
            MctkLog.info(this.tag, "AES-128-CBC keytype:" + keyObject.getKeyType());
        }
        else if (s2.equalsIgnoreCase("AES-192-CBC")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 24);
                bitLength = this.specWithRandomIv(s2, "AES/CBC/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 192);
                bitLength = this.specWithRandomIv(s2, "AES/CBC/PKCS7Padding");
            }
            bitLength.setBitLength(192);
            MctkLog.info(this.tag, "AES-192-CBC keytype:" + keyObject.getKeyType());
        }
        else if (s2.equalsIgnoreCase("AES-256-CBC")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 32);
                bitLength = this.specWithRandomIv(s2, "AES/CBC/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 256);
                bitLength = this.specWithRandomIv(s2, "AES/CBC/PKCS7Padding");
            }
            bitLength.setBitLength(256);
            MctkLog.info(this.tag, "AES-256-CBC keytype:" + keyObject.getKeyType());
        }
        else if (s2.equalsIgnoreCase("DES3-CBC")) {
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("DESede"), 192);
            bitLength = this.specWithRandomIv(s2, "DESede/CBC/PKCS7Padding");
            MctkLog.info(this.tag, "DES3-CBC keytype:" + keyObject.getKeyType());
        }
        else {
            if (!s2.equalsIgnoreCase("DES3")) {
                throw new PNXCryptoException("C0200034");
            }
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB").findCertificate(new Mechanism("DESede"), 192);
            bitLength = new Mechanism("DESede/ECB/PKCS7Padding");
        }
        final Mechanism[] pubkeySpecs = this.pubkeySpecs(cert);
        final PkiBundle pkiBundle = new PkiBundle();
        MctkLog.info(this.tag, "x509Cert：" + cert[0].getSubjectDn() + "," + cert[0].getSerialNumberHex());
        pkiBundle.setEncSideKeys(keyObject, bitLength, cert, pubkeySpecs);
        // The plaintext is decoded from Base64 only at the end, after the key and certificates are
        // ready, so malformed Base64 fails after those steps have run.
        return pkcs7Handler.buildEnvelopedBytes(Base64.decode(s), pkiBundle);
    }

    /**
     * Same flow as encryptToCerts but limited to sm4, sm1 and DES3 (ECB). Recipients always
     * resolve through loadEntriesWithFallback, and any other algorithm name throws C0200034.
     */
    public byte[] encryptWithAlgorithm(final String s, final String[] array, final String anotherString) throws Exception {
        if (s == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (anotherString == null || anotherString.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        if (this.provider instanceof JitbksProvider && anotherString.equals("sm1")) {
            throw new PNXCryptoException("C0200017");
        }
        final PkiDevice session = this.provider.getSession();
        // Lookup exceptions propagate here unwrapped rather than being turned into C0200019 as in
        // encryptToCerts.
        final CertificateParser2[] cert = this.toCerts(this.loadEntriesWithFallback(array));
        final PKCS7Handler pkcs7Handler = new PKCS7Handler(session);
        KeyObject keyObject = null;
        Mechanism mechanism = null;
        if (anotherString.equalsIgnoreCase("sm4")) {
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("SM4"), 16);
            mechanism = new Mechanism("SM4_ECB");
        }
        else if (anotherString.equalsIgnoreCase("sm1")) {
            keyObject = session.findCertificate(new Mechanism("SCB2"), 16);
            mechanism = new Mechanism("SCB2_ECB");
        }
        else {
            if (!anotherString.equalsIgnoreCase("DES3")) {
                throw new PNXCryptoException("C0200034");
            }
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB").findCertificate(new Mechanism("DESede"), 192);
            mechanism = new Mechanism("DESede/ECB/PKCS7Padding");
        }
        final Mechanism[] pubkeySpecs = this.pubkeySpecs(cert);
        final PkiBundle pkiBundle = new PkiBundle();
        pkiBundle.setEncSideKeys(keyObject, mechanism, cert, pubkeySpecs);
        return pkcs7Handler.buildEnvelopedBytes(Base64.decode(s), pkiBundle);
    }

    /**
     * Envelopes raw bytes for recipients given as encoded certificates instead of aliases. It
     * accepts the same algorithm names as encryptToCerts and picks the key source and IV the same
     * way.
     */
    public byte[] encryptByPubkey(final byte[] array, final List<byte[]> list, final String anotherString) throws Exception {
        if (array == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (anotherString == null || anotherString.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        if (this.provider instanceof JitbksProvider && anotherString.equals("sm1")) {
            // The sm1 rejection for JitbksProvider is case-sensitive, as in the other entry
            // points.
            throw new PNXCryptoException("C0200017");
        }
        final PkiDevice session = this.provider.getSession();
        final CertificateParser2[] parseCerts = this.parseCerts(list);
        final PKCS7Handler pkcs7Handler = new PKCS7Handler(session);
        KeyObject keyObject = null;
        Mechanism mechanism = null;
        if (anotherString.equalsIgnoreCase("sm4")) {
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("SM4"), 16);
            mechanism = new Mechanism("SM4_ECB");
        }
        else if (anotherString.equalsIgnoreCase("sm1")) {
            keyObject = session.findCertificate(new Mechanism("SCB2"), 16);
            mechanism = new Mechanism("SCB2_ECB");
        }
        else if (anotherString.equalsIgnoreCase("AES-128-ECB")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 16);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 128);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
            mechanism.setBitLength(128);
            MctkLog.info(this.tag, "AES-128-ECB keytype:" + keyObject.getKeyType());
        }
        else if (anotherString.equalsIgnoreCase("AES-192-ECB")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 24);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 192);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
            mechanism.setBitLength(192);
            MctkLog.info(this.tag, "AES-192-ECB keytype:" + keyObject.getKeyType());
        }
        else if (anotherString.equalsIgnoreCase("AES-256-ECB")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 32);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 256);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
            mechanism.setBitLength(256);
            MctkLog.info(this.tag, "AES-256-ECB keytype:" + keyObject.getKeyType());
        }
        else if (anotherString.equalsIgnoreCase("AES-128-CBC")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 16);
                mechanism = this.specWithRandomIv(anotherString, "AES/CBC/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 128);
                mechanism = this.specWithRandomIv(anotherString, "AES/CBC/PKCS7Padding");
            }
            mechanism.setBitLength(128);
            MctkLog.info(this.tag, "AES-128-CBC keytype:" + keyObject.getKeyType());
        }
        else if (anotherString.equalsIgnoreCase("AES-192-CBC")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 24);
                mechanism = this.specWithRandomIv(anotherString, "AES/CBC/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 192);
                mechanism = this.specWithRandomIv(anotherString, "AES/CBC/PKCS7Padding");
            }
            mechanism.setBitLength(192);
            MctkLog.info(this.tag, "AES-192-CBC keytype:" + keyObject.getKeyType());
        }
        else if (anotherString.equalsIgnoreCase("AES-256-CBC")) {
            if (session instanceof JExtCardLib) {
                keyObject = session.findCertificate(new Mechanism("AES"), 32);
                mechanism = this.specWithRandomIv(anotherString, "AES/CBC/PKCS7Padding");
            }
            else {
                keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("AES"), 256);
                mechanism = this.specWithRandomIv(anotherString, "AES/CBC/PKCS7Padding");
            }
            mechanism.setBitLength(256);
            MctkLog.info(this.tag, "AES-256-CBC keytype:" + keyObject.getKeyType());
        }
        else if (anotherString.equalsIgnoreCase("DES3-CBC")) {
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB", null).findCertificate(new Mechanism("DESede"), 192);
            mechanism = this.specWithRandomIv(anotherString, "DESede/CBC/PKCS7Padding");
        }
        else {
            if (!anotherString.equalsIgnoreCase("DES3")) {
                throw new PNXCryptoException("C0200034");
            }
            keyObject = CryptoDeviceManager.getInstance().getSession("JSOFT_LIB").findCertificate(new Mechanism("DESede"), 192);
            mechanism = new Mechanism("DESede/ECB/PKCS7Padding");
        }
        final Mechanism[] pubkeySpecs = this.pubkeySpecs(parseCerts);
        final PkiBundle pkiBundle = new PkiBundle();
        // Logs the first recipient. An empty list throws ArrayIndexOutOfBoundsException here,
        // after the symmetric key has been created.
        MctkLog.info("encryptByPubkey", "x509Cert：" + parseCerts[0].getSubjectDn() + "," + parseCerts[0].getSerialNumberHex());
        pkiBundle.setEncSideKeys(keyObject, mechanism, parseCerts, pubkeySpecs);
        return pkcs7Handler.buildEnvelopedBytes(array, pkiBundle);
    }

    /**
     * Initializes the "JSOFT_LIB" session and parses array2 as an encoded certificate. It then
     * passes that certificate's public key and array to the device's signData under
     * RSA/ECB/PKCS1PADDING and returns the result. Only array is checked for null.
     */
    public byte[] rsaEncrypt(final byte[] array, final byte[] array2) throws Exception {
        if (array == null) {
            throw new PNXCryptoException("C0200013");
        }
        final CryptoDeviceManager instance = CryptoDeviceManager.getInstance();
        instance.initialize("JSOFT_LIB", null);
        final PkiDevice device = instance.getSession("JSOFT_LIB");
        final CertificateParser2 certificateParser2 = new CertificateParser2(array2);
        return device.signData(new Mechanism("RSA/ECB/PKCS1PADDING"), certificateParser2.getPublicKey(), array);
    }

    /**
     * Wraps one private key and certificate into the single-element pair array that verifyP7
     * expects, with no extra parameter.
     */
    public byte[] verifyDetached(final Pkcs7Processor pkcs7Processor, final KeyObject privateKey, final CertificateParser2 certParser) throws Exception {
        final KeyCertPair[] array = { new KeyCertPair(privateKey, certParser) };
        return this.verifyP7(pkcs7Processor, array, null);
    }

    /**
     * Single-pair form of verifyP7Into. Because o is null, the handler keeps whatever parameter
     * the envelope carried.
     */
    public byte[] verifyDetachedInto(final Pkcs7Processor pkcs7Processor, final KeyObject privateKey, final CertificateParser2 certParser, final SessionData sessionData) throws Exception {
        final KeyCertPair[] array = { new KeyCertPair(privateKey, certParser) };
        return this.verifyP7Into(pkcs7Processor, array, null, sessionData);
    }

    /**
     * Single-pair form of verifyEnvelope, used by the SoftCryptoProvider path of decryptWithEntry.
     */
    public byte[] verifyEnvelopeWithKey(final PKCS7Handler pkcs7Handler, final KeyObject privateKey, final CertificateParser2 certParser) throws Exception {
        final KeyCertPair[] array = { new KeyCertPair(privateKey, certParser) };
        return this.verifyEnvelope(pkcs7Handler, array, null);
    }

    /**
     * Single-pair form of verifyEnvelopeInto, used by encryptWithEntry when the session is a
     * SoftCryptoProvider.
     */
    public byte[] verifyEnvelopeWithKeyInto(final PKCS7Handler pkcs7Handler, final KeyObject privateKey, final CertificateParser2 certParser, final SessionData sessionData) throws Exception {
        final KeyCertPair[] array = { new KeyCertPair(privateKey, certParser) };
        return this.verifyEnvelopeInto(pkcs7Handler, array, null, sessionData);
    }

    /**
     * Decrypts a PKCS#7 stream from inStream to outStream with the key under alias s and password
     * ksPwd. It returns the count from decryptStreamTo. The key lookup follows the same order as
     * encryptWithEntry. Every Throwable, including the password errors rethrown inside, is logged
     * and replaced by C0200030 without a chained cause.
     */
    public long decryptStream(@NonNull final InputStream inStream, @NonNull final OutputStream outStream, @NonNull final String s, @NonNull final String ksPwd) throws PNXCryptoException {
        try {
            CertEntry certEntry = null;
            final String buildSplitPath = FileUtil.buildSplitPath(s, ".doublep12");
            if (FileUtil.fileExists(buildSplitPath)) {
                certEntry = FileUtil.loadSm2FileAlt(ksPwd, buildSplitPath, this.context, this.label);
            }
            else if (FileUtil.isSplitFileExists(s, ".doublejit")) {
                certEntry = FileUtil.loadSm2SplitFileBySuffix(s, ksPwd, this.context, this.label, ".doublejit");
            }
            else {
                final String buildSplitPath2 = FileUtil.buildSplitPath(s, ".p12");
                if (FileUtil.fileExists(buildSplitPath2)) {
                    try {
                        certEntry = FileUtil.loadSm2FileAlt(ksPwd, buildSplitPath2, this.context, this.label);
                    }
                    catch (PNXClientException ex) {
                        MctkLog.error("EnevloperException", "first cet get error is pwd exception");
                        throw ex;
                    }
                }
                else if (FileUtil.isSplitJitExists(s)) {
                    certEntry = FileUtil.loadSm2SplitFile(s, ksPwd, this.context, this.label);
                }
                else {
                    this.provider.setLabel(this.label);
                    this.provider.setContext(this.context);
                    boolean b = true;
                    try {
                        if (this.provider instanceof JitbksProvider) {
                            certEntry = this.provider.queryKey(s + "_dle", ksPwd);
                            b = false;
                        }
                        else {
                            this.provider.setPassword(ksPwd);
                            certEntry = this.provider.getEntry(s);
                            if (certEntry != null) {
                                b = false;
                            }
                        }
                    }
                    catch (Exception ex2) {
                        MctkLog.error("enevlopeGetEntry", "open_enevlope", ex2);
                    }
                    if (b) {
                        certEntry = this.provider.queryKey(s, ksPwd);
                    }
                }
            }
            final PkiDevice pkiDevice = this.provider.getSession();
            final Pkcs7Processor pkcs7Processor = new Pkcs7Processor(pkiDevice);
            // An SM2 recipient certificate switches the processor into GM mode before decryption.
            // Any other key type keeps the default mode.
            if (certEntry.getCert().getPublicKey().getKeyType().equals("SM2_Public")) {
                MctkLog.error(this.tag, "flowDecrypt setIsSMP7");
                pkcs7Processor.setGmMode(true);
            }
            return pkcs7Processor.decryptStreamTo(new KeyCertPair[] { new KeyCertPair(certEntry.getChain(), certEntry.getCert()) }, null, inStream, outStream);
        }
        catch (Throwable t) {
            MctkLog.error(this.tag, "flowDecrypt", t);
            throw new PNXCryptoException("C0200030");
        }
    }

    /**
     * Streams inptStream into an envelope on outSteam for the certificates in list and returns the
     * count from encryptStream. Key selection matches sealData. An algorithm outside SM4 and AES
     * leaves the key and Mechanism null. Every Throwable becomes C0200029 without a chained cause.
     */
    public long encryptStream(@NonNull final InputStream inptStream, @NonNull final List<byte[]> list, @NonNull final CipherAlgorithm cipherAlgorithm, @NonNull final OutputStream outSteam) throws PNXCryptoException {
        try {
            final PkiDevice session = this.provider.getSession();
            final CertificateParser2[] parseCerts = this.parseCerts(list);
            final Pkcs7Processor pkcs7Processor = new Pkcs7Processor(session);
            // Only the first certificate's key type decides GM mode. A list that mixes SM2 and RSA
            // recipients follows whichever comes first.
            if (parseCerts[0].getPublicKey().getKeyType().equals("SM2_Public")) {
                MctkLog.info(this.tag, "flowEncrypt setIsSMP7");
                pkcs7Processor.setGmMode(true);
            }
            final CryptoDeviceManager instance = CryptoDeviceManager.getInstance();
            KeyObject keyObject = null;
            final PkiDevice session2 = instance.getSession("JSOFT_LIB", null);
            Mechanism mechanism = null;
            if (cipherAlgorithm == CipherAlgorithm.SM4_ECB) {
                keyObject = session2.findCertificate(new Mechanism("SM4"), 16);
                mechanism = new Mechanism("SM4_ECB");
            }
            else if (cipherAlgorithm == CipherAlgorithm.SM4_CBC) {
                keyObject = session2.findCertificate(new Mechanism("SM4"), 16);
                final SecureRandom secureRandom = new SecureRandom();
                final byte[] bytes = new byte[16];
                secureRandom.nextBytes(bytes);
                mechanism = this.createSpecWithIv("SM4_CBC", bytes);
            }
            else if (cipherAlgorithm == CipherAlgorithm.AES128ECB || cipherAlgorithm == CipherAlgorithm.AES192ECB || cipherAlgorithm == CipherAlgorithm.AES256ECB) {
                final Mechanism mechanism2 = new Mechanism("AES");
                try {
                    keyObject = session2.findCertificate(mechanism2, this.keyBits(cipherAlgorithm));
                }
                catch (PKIException ex3) {
                    ex3.printStackTrace();
                }
                // The key is marked SYMMETRY before it enters the bundle, as in sealData's AES
                // branches.
                keyObject.setKeyClass("SYMMETRY");
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            }
            else if (cipherAlgorithm == CipherAlgorithm.AES128CBC || cipherAlgorithm == CipherAlgorithm.AES192CBC || cipherAlgorithm == CipherAlgorithm.AES256CBC) {
                final Mechanism mechanism3 = new Mechanism("AES");
                try {
                    keyObject = session2.findCertificate(mechanism3, this.keyBits(cipherAlgorithm));
                }
                catch (PKIException ex3) {
                    MctkLog.error("flowEncrypt", "PKIException", ex3);
                }
                keyObject.setKeyClass("SYMMETRY");
                final SecureRandom secureRandom2 = new SecureRandom();
                final byte[] bytes2 = new byte[16];
                secureRandom2.nextBytes(bytes2);
                mechanism = this.createSpecWithIv("AES/CBC/PKCS7Padding", bytes2);
            }
            final Mechanism[] pubkeySpecs = this.pubkeySpecs(parseCerts);
            final PkiBundle pkiBundle = new PkiBundle();
            pkiBundle.setEncSideKeys(keyObject, mechanism, parseCerts, pubkeySpecs);
            return pkcs7Processor.encryptStream(pkiBundle, inptStream, outSteam);
        }
        catch (Throwable t) {
            MctkLog.error(this.tag, "flowEncrypt", t);
            throw new PNXCryptoException("C0200029");
        }
    }

    /**
     * Builds an envelope of buffer with the given bundle using the handler's buildEnvelopedBytes.
     * It returns null when that call throws PKIException; other exceptions propagate.
     */
    public byte[] decryptEnvelope(final PKCS7Handler pkcs7Handler, final byte[] buffer, final PkiBundle pkiBundle) throws Exception {
        byte[] buildEnvelopedBytes = null;
        try {
            buildEnvelopedBytes = pkcs7Handler.buildEnvelopedBytes(buffer, pkiBundle);
        }
        catch (PKIException ex) {}
        return buildEnvelopedBytes;
    }

    /**
     * Resolves every alias with the same fallback rules as loadEntriesWithFallback, but returns
     * only the encoded certificate of the first one. Every alias is still looked up, so a failing
     * later alias aborts the call. An empty array throws ArrayIndexOutOfBoundsException, and a
     * null first entry throws NullPointerException.
     */
    public byte[] firstCertEncoded(final String[] array) throws Exception {
        final CertEntry[] array2 = new CertEntry[array.length];
        for (int i = 0; i < array.length; ++i) {
            boolean b = true;
            try {
                // For JitbksProvider the "_dle" alias is tried first, and only an exception sends
                // the slot to the plain alias. Other providers fall back on a null result as well.
                if (this.provider instanceof JitbksProvider) {
                    array2[i] = this.provider.getCertEntry(array[i] + "_dle");
                    b = false;
                }
                else {
                    array2[i] = this.provider.getEntry(array[i]);
                    if (array2[i] != null) {
                        b = false;
                    }
                }
            }
            catch (Exception ex) {
                MctkLog.error(this.tag, "Exception", ex);
            }
            if (b) {
                array2[i] = this.provider.getCertEntry(array[i]);
            }
        }
        return array2[0].getCert().getEncoded();
    }
}

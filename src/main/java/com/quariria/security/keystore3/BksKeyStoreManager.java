/*
 * Keeps one key store file in the app cache directory and runs key operations on its entries: RSA
 * wrapping pairs and EC pairs stored with self-signed certificates, imported AES keys,
 * certificates and wrapped keys, signing, verification, ECDH, hashing, HMAC and a block cipher
 * with its own padding. The constructor registers BouncyCastle and loads the store, and each
 * method that changes an entry then rewrites the whole file through saveKeyStore, so the in-memory
 * KeyStore and the file share state. Most methods catch exceptions, log them and return null, -1
 * or false instead of throwing. Static helpers convert EC public keys to and from the uncompressed
 * point form. Some strings are rebuilt at run time by two decoders that depend on the key fields
 * set in the static initializer.
 */
package com.quariria.security.keystore3;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.WrappedKeyEntry;
import android.util.Base64;
import android.util.Log;
import android.view.ViewConfiguration;

import com.guard.runtime.StringDecodeState;
import com.quariria.security.log.EngineLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class BksKeyStoreManager {
    /**
     * One of four char keys read by decryptString; initDecodeKeys sets all four from the static
     * initializer, before any decode can run.
     */
    private static char decodeKey0;
    private static char decodeKey1;
    private static char decodeKey2;
    private static char decodeKey3;
    /**
     * Byte table read by index in decodeTableString and cipherNoPadding; entries supply the seeds,
     * lengths and running differences of the decoded strings.
     */
    private static byte[] encodedStrings = {};
    /**
     * Within this class it is only read as a mask operand when cipherNoPadding decodes a method
     * name.
     */
    public static final int bufferSize = 182;
    /**
     * The single store every instance method reads and writes; it is created in loadKeyStore and
     * is written to disk only by saveKeyStore.
     */
    private KeyStore keyStore;
    private String keyStorePath = "";

    static {
        initDecodeKeys();
    }

    public BksKeyStoreManager(Context context) {
        // Fixed location under the cache directory; getKeyStoreFile creates the keystore folder on
        // demand.
        this.keyStorePath = context.getCacheDir().getPath() + "/keystore/key.bks";
        Security.removeProvider("");
        // BouncyCastle is registered before the store is loaded so that its algorithms can be
        // found by the calls below.
        Security.addProvider(new BouncyCastleProvider());
        loadKeyStore();
    }

    /**
     * Wraps the pair in a PrivateKeyEntry with a one-certificate chain: one X.500 name serves as
     * both issuer and subject, the certificate is signed with the private key, and it is then
     * checked against its own public key. Any failure returns null. createWrapKeyPair passes that
     * null to setEntry, which throws, so nothing is stored and the caller gets null.
     */
    private static KeyStore.PrivateKeyEntry createRsaPrivateKeyEntry(PrivateKey privateKey, PublicKey publicKey) {
        try {
            X500NameBuilder x500NameBuilder = new X500NameBuilder();
            x500NameBuilder.addRDN(BCStyle.C, "");
            x500NameBuilder.addRDN(BCStyle.CN, "");
            x500NameBuilder.addRDN(BCStyle.O, "examplecorp");
            X500Name x500Name = x500NameBuilder.build();
            SubjectPublicKeyInfo publicKeyInfo;
            // The public key's encoding is parsed back into a SubjectPublicKeyInfo because that is
            // the form the certificate builder takes.
            ASN1InputStream inputStream = new ASN1InputStream(publicKey.getEncoded());
            try {
                publicKeyInfo = SubjectPublicKeyInfo.getInstance(inputStream.readObject());
            } finally {
                // Closed in finally so the stream is released even when parsing throws.
                inputStream.close();
            }
            // The serial number is a 32-bit probable prime drawn from a new Random.
            BigInteger serialNumber = BigInteger.probablePrime(32, new Random());
            // notBefore and notAfter are both the current instant, so the certificate's validity
            // window has no length.
            X509CertificateHolder certificateHolder = new X509v3CertificateBuilder(x500Name, serialNumber, new Date(), new Date(), x500Name, publicKeyInfo).build(new JcaContentSignerBuilder("").setProvider("").build(privateKey));
            Certificate certificate = new JcaX509CertificateConverter().setProvider("").getCertificate(certificateHolder);
            // verify throws if the signature does not check, which sends control to the catch and
            // yields null.
            certificate.verify(certificate.getPublicKey());
            return new KeyStore.PrivateKeyEntry(privateKey, new Certificate[]{certificate});
        } catch (Exception e2) {
            EngineLogger.logInfo("BKSKeyStore", "getRSAPrivateKeyEntry exception: " + Log.getStackTraceString(e2));
            return null;
        }
    }

    /**
     * mkdir creates only the last folder, so this works only while the cache directory above it
     * exists; the result is logged but not acted on.
     */
    private File getKeyStoreFile() {
        File file = new File(this.keyStorePath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            EngineLogger.logInfo("BKSKeyStore", "create keystore file result: " + file.getParentFile().mkdir());
        }
        return file;
    }

    private void deleteKeyStoreFile() {
        EngineLogger.logInfo("BKSKeyStore", "delete keystore file result: " + new File(this.keyStorePath).delete());
    }

    /**
     * Loads the file only when it exists and is non-empty, using the same password that
     * saveKeyStore writes with. A missing, empty or unreadable file leads to the fallback below,
     * which deletes the file, so a store that fails to load is discarded rather than retried.
     */
    private void loadKeyStore() {
        EngineLogger.logInfo("BKSKeyStore", "enter load key store");
        boolean loaded = false;
        try {
            // The store type is the platform default; loading a file written in another format
            // throws and takes the fallback path.
            this.keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            File strFile = getKeyStoreFile();
            if (strFile.exists() && strFile.length() > 0L) {
                this.keyStore.load(new FileInputStream(strFile), "".toCharArray());
                loaded = true;
                EngineLogger.logInfo("BKSKeyStore", "load key success");
            }
        } catch (Exception e2) {
            EngineLogger.logInfo("BKSKeyStore", "load KeyStore exception: " + Log.getStackTraceString(e2));
        }
        if (!loaded) {
            // Nothing usable on disk: start with an empty key store.
            try {
                deleteKeyStoreFile();
                // load(null) turns the instance into an empty store; a KeyStore must be loaded
                // before any other call on it will work.
                this.keyStore.load(null);
            } catch (Exception e4) {
                EngineLogger.logInfo("BKSKeyStore", "load KeyStore(nul) exception: " + Log.getStackTraceString(e4));
            }
        }
    }

    /**
     * Uses a null password. An entry that is not a private key makes the cast throw, which is
     * caught, so the result is null.
     */
    private PrivateKey getPrivateKey(String alias) {
        PrivateKey privateKey;
        try {
            privateKey = (PrivateKey) this.keyStore.getKey(alias, null);
        } catch (Exception e2) {
            EngineLogger.logInfo("BKSKeyStore", "get private key exception: " + Log.getStackTraceString(e2));
            privateKey = null;
        }
        return privateKey;
    }

    /**
     * Rewrites the whole store every time. A failure is only logged, which leaves the in-memory
     * entries changed while the file keeps its old content.
     */
    private void saveKeyStore() {
        File file = getKeyStoreFile();
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            this.keyStore.store(fileOutputStream, "".toCharArray());
            fileOutputStream.close();
        } catch (Exception e2) {
            Log.e("BKSKeyStore", Log.getStackTraceString(e2));
        }
    }

    /**
     * Returns the public key from the certificate stored with a private key entry. A missing alias
     * returns null. An entry of another kind fails the cast inside the try and also returns null.
     */
    private PublicKey getPublicKeyByPrivateKey(String alias) {
        try {
            if (this.keyStore.containsAlias(alias)) {
                // Re-registers the provider just as the constructor does before the entry is read.
                Security.removeProvider("");
                Security.addProvider(new BouncyCastleProvider());
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) this.keyStore.getEntry(alias, null);
                privateKeyEntry.getPrivateKey();
                return privateKeyEntry.getCertificate().getPublicKey();
            }
        } catch (Exception e2) {
            EngineLogger.logInfo("BKSKeyStore", "getPublicKeyByPrivateKey exception: " + Log.getStackTraceString(e2));
        }
        return null;
    }

    /**
     * Reads the certificate of any entry kind, including trusted certificate entries added by
     * loadCertificate; verifyWithECDSA depends on this.
     */
    private PublicKey getPublicKeyByCert(String alias) {
        if (!hasAlias(alias)) {
            EngineLogger.logError("QuaririaKeyImpl", "getPublicKeyByCert:  !hasAlias(certAlias) || (mKeystore.get() == null)");
            return null;
        }
        try {
            Certificate certificate = this.keyStore.getCertificate(alias);
            if (certificate == null) {
                EngineLogger.logError("BKSKeyStore", "getPublicKeyByCert return null");
                return null;
            }
            return certificate.getPublicKey();
        } catch (Exception e2) {
            EngineLogger.logInfo("BKSKeyStore", "getPublicKeyByPrivateKey exception: " + Log.getStackTraceString(e2));
            return null;
        }
    }

    /**
     * Null when the alias is absent or the lookup throws.
     */
    public final Certificate getCertificate(String alias) {
        Certificate certificate = null;
        try {
            certificate = this.keyStore.getCertificate(alias);
        } catch (Exception e2) {
            EngineLogger.logInfo("BKSKeyStore", "get certificate exception: " + Log.getStackTraceString(e2));
        }
        return certificate;
    }

    /**
     * Encodes the public key of a private key entry as 0x04 || X || Y; a key that is not EC fails
     * the cast and returns null.
     */
    public final byte[] getECPubKeyData(String alias) {
        try {
            PublicKey pub = getPublicKeyByPrivateKey(alias);
            if (pub == null) {
                EngineLogger.logError("BKSKeyStore", "getECPubKeyData:  null == publicKey");
                return null;
            }
            return convertToUncompressedPoint((ECPublicKey) pub);
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "getECPubKeyData Exception\uff1a" + Log.getStackTraceString(e2));
            return null;
        }
    }

    /**
     * Unlike most methods here, exceptions from deleteEntry reach the caller. On success the file
     * is rewritten at once.
     */
    public final void deleteKey(String alias) throws KeyStoreException {
        this.keyStore.deleteEntry(alias);
        saveKeyStore();
    }

    /**
     * A null pwd becomes a null password. A missing alias gives null, and an entry that is not a
     * secret key makes the cast throw ClassCastException.
     */
    public final SecretKey getAesKey(String alias, String pwd) throws UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException {
        char[] password = pwd != null ? pwd.toCharArray() : null;
        return (SecretKey) this.keyStore.getKey(alias, password);
    }

    /**
     * Null when the alias is missing or when signWithPrivateKey fails, including when the alias
     * holds no private key.
     */
    public final byte[] signWithEcdsa(String alias, byte[] data) {
        if (!hasAlias(alias)) {
            EngineLogger.logError("BKSKeyStore", "signWithECDSA: !hasAlias(privateKeyAlias) || (mKeystore.get() == null)");
            return null;
        }
        try {
            return signWithPrivateKey(getPrivateKey(alias), data);
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "signWithECDSA: " + Log.getStackTraceString(e2));
            return null;
        }
    }

    /**
     * Idempotent per alias: an existing entry is returned through getWrappingKeyPair, and that
     * call throws if the entry is not a private key entry; the catch turns this into null.
     * Otherwise a new RSA pair with the provider's default parameters is stored with a self-signed
     * certificate and saved.
     */
    public final KeyPair createWrapKeyPair(String alias) {
        try {
            if (hasAlias(alias)) {
                return getWrappingKeyPair(alias);
            }
            KeyPair keyPair = KeyPairGenerator.getInstance("RSA", "").generateKeyPair();
            PublicKey publicKey = keyPair.getPublic();
            EngineLogger.logDebug("BKSKeyStore", "public key is " + Base64.encodeToString(publicKey.getEncoded(), 0));
            EngineLogger.logDebug("BKSKeyStore", "createWrapKeyPair >> PrivateKey:" + keyPair.getPrivate().getAlgorithm() + ", PublicKey:" + keyPair.getPublic().toString());
            KeyStore.PrivateKeyEntry entry = createRsaPrivateKeyEntry(keyPair.getPrivate(), keyPair.getPublic());
            this.keyStore.setEntry(alias, entry, null);
            saveKeyStore();
            return keyPair;
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "createWrapKeyPair Exception: " + Log.getStackTraceString(e2));
            return null;
        }
    }

    /**
     * Returns 0 both when a pair is created and when the alias already exists, so callers cannot
     * tell the two apart; -1 means generation or storage failed.
     */
    public final int genECKeyPair(String alias) {
        try {
            if (hasAlias(alias)) {
                EngineLogger.logInfo("BKSKeyStore", "now has alias, do not use generate");
                return 0;
            }
            Security.removeProvider("");
            Security.addProvider(new BouncyCastleProvider());
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("", "");
            keyPairGenerator.initialize(new ECGenParameterSpec(""));
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            KeyStore.PrivateKeyEntry entry = createEcPrivateKeyEntry(keyPair.getPrivate(), keyPair.getPublic());
            this.keyStore.setEntry(alias, entry, null);
            saveKeyStore();
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "genECKeyPair Exception:  " + Log.getStackTraceString(e2));
            return -1;
        }
        return 0;
    }

    /**
     * Built the same way as createRsaPrivateKeyEntry except that the name has no C attribute; null
     * on any failure.
     */
    private static KeyStore.PrivateKeyEntry createEcPrivateKeyEntry(PrivateKey privateKey, PublicKey publicKey) {
        try {
            X500NameBuilder x500NameBuilder = new X500NameBuilder();
            x500NameBuilder.addRDN(BCStyle.CN, "");
            x500NameBuilder.addRDN(BCStyle.O, "examplecorp");
            X500Name x500Name = x500NameBuilder.build();
            SubjectPublicKeyInfo publicKeyInfo;
            ASN1InputStream inputStream = new ASN1InputStream(publicKey.getEncoded());
            try {
                publicKeyInfo = SubjectPublicKeyInfo.getInstance(inputStream.readObject());
            } finally {
                inputStream.close();
            }
            BigInteger serialNumber = BigInteger.probablePrime(32, new Random());
            X509CertificateHolder certificateHolder = new X509v3CertificateBuilder(x500Name, serialNumber, new Date(), new Date(), x500Name, publicKeyInfo).build(new JcaContentSignerBuilder("").setProvider("").build(privateKey));
            Certificate certificate = new JcaX509CertificateConverter().setProvider("").getCertificate(certificateHolder);
            certificate.verify(certificate.getPublicKey());
            return new KeyStore.PrivateKeyEntry(privateKey, new Certificate[]{certificate});
        } catch (Exception e2) {
            EngineLogger.logInfo("BKSKeyStore", "getECPrivateKeyEntry exception: " + Log.getStackTraceString(e2));
            return null;
        }
    }

    /**
     * A KeyStoreException, for example from a store that was never loaded, is reported as false.
     */
    public final boolean hasAlias(String alias) {
        boolean hasAlias = false;
        try {
            hasAlias = this.keyStore.containsAlias(alias);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return hasAlias;
    }

    /**
     * Returns the raw agreed secret with no key derivation applied, or null if the keys do not fit
     * the agreement.
     */
    public static byte[] ecdh(PrivateKey priv, PublicKey pub) {
        try {
            KeyAgreement keyAgreement = KeyAgreement.getInstance("");
            keyAgreement.init(priv);
            keyAgreement.doPhase(pub, true);
            return keyAgreement.generateSecret();
        } catch (Exception e) {
            EngineLogger.logError("BKSKeyStore", "ecdh: Exception--->" + Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * A missing alias makes getEntry return null, which fails the instanceof test. Every failure,
     * including the one thrown here, is rethrown as a KeyStoreException with the original message.
     */
    public final KeyPair getWrappingKeyPair(String alias) throws KeyStoreException {
        try {
            KeyStore.Entry entry = this.keyStore.getEntry(alias, null);
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                throw new KeyStoreException("Not an instance of a PrivateKeyEntry");
            }
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
            return new KeyPair(privateKeyEntry.getCertificate().getPublicKey(), privateKeyEntry.getPrivateKey());
        } catch (Exception e) {
            EngineLogger.logError("BKSKeyStore", "getWrappingKeyPair:  Exception " + Log.getStackTraceString(e));
            throw new KeyStoreException(e.getMessage());
        }
    }

    @TargetApi(28)
    public final void importWrappedKey(byte[] wrappedKey, String wrappingKeyAlias, String alias) throws Exception {
        // Below API 28 nothing is stored and the call only logs.
        if (Build.VERSION.SDK_INT >= 28) {
            // 32: wrap-key purpose
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(wrappingKeyAlias, 32)
                    .setEncryptionPaddings("OAEPPadding").setBlockModes("ECB");
            String[] digests = new String[2];
            digests[0] = "SHA-1";
            Object[] decoded = new Object[1];
            // The length argument comes from a ViewConfiguration value shifted right by 16 bits;
            // decryptString places the result in decoded[0].
            decryptString("", 7 - (ViewConfiguration.getFadingEdgeLength() >> 16), decoded);
            digests[1] = ((String) decoded[0]).intern();
            // The spec carries two digests: SHA-1 and the one decoded above.
            KeyGenParameterSpec spec = builder.setDigests(digests).build();
            WrappedKeyEntry entry = new WrappedKeyEntry(wrappedKey, wrappingKeyAlias, "RSA/ECB/OAEPPadding", spec);
            // The wrapped key is stored under alias, and the spec names wrappingKeyAlias as the
            // key that unwraps it.
            this.keyStore.setEntry(alias, entry, null);
            return;
        }
        EngineLogger.logError("BKSKeyStore", "importWrappedKey:   Build.VERSION.SDK_INT < Build.VERSION_CODES.P");
    }

    // Appends 0x80 and zero bytes up to the next 16-byte boundary (a full block if already aligned).
    private static byte[] padToBlock(byte[] data) {
        int padding = 16;
        if (data.length % 16 != 0) {
            // Example: 20 bytes gives 20 % 16 = 4, so padding = (2 << 4) - 20 = 12 and the result
            // is 32 bytes with 0x80 at index 20. 32 bytes gives a full 16-byte block (48 in
            // total), and 0 bytes gives 16 bytes starting with 0x80.
            padding = ((data.length / 16 + 1) << 4) - data.length;
        }
        byte[] padded = new byte[data.length + padding];
        System.arraycopy(data, 0, padded, 0, data.length);
        padded[data.length] = -128;
        return padded;
    }

    /**
     * Stores the parsed certificate as a trusted certificate entry. The KeyStore contract rejects
     * an alias that already holds a key entry, and that case returns -1 like a parse failure.
     */
    public final int loadCertificate(String alias, byte[] certificateData) {
        try {
            Certificate certificate = CertificateFactory.getInstance("")
                    .generateCertificate(new ByteArrayInputStream(certificateData));
            this.keyStore.setCertificateEntry(alias, certificate);
            saveKeyStore();
        } catch (Exception e) {
            e.printStackTrace();
            EngineLogger.logError("BKSKeyStore", "loadCertificate:  Exception-->" + Log.getStackTraceString(e));
            return -1;
        }
        return 0;
    }

    public final boolean importAesKey(String alias, byte[] aesKey) {
        try {
            // Below API 23 no entry is set, yet the store is still saved and true is returned.
            if (Build.VERSION.SDK_INT >= 23) {
                this.keyStore.setEntry(alias, new KeyStore.SecretKeyEntry(new SecretKeySpec(aesKey, "AES")), null);
            }
            saveKeyStore();
            return true;
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "import key failed Exception: " + Log.getStackTraceString(e2));
            return false;
        }
    }

    /**
     * A missing alias makes getAesKey return null, so the result is false; an entry of another
     * kind throws ClassCastException, which is also reported as false.
     */
    public final boolean hasAesKey(String alias) {
        try {
            if (getAesKey(alias, null) != null) {
                return true;
            }
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "query has aes key exception: " + Log.getStackTraceString(e2));
            return false;
        }
        return false;
    }

    /**
     * Returns the 32-byte digest, or null if the algorithm lookup fails.
     */
    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA256").digest(data);
        } catch (Exception e) {
            EngineLogger.logError("BKSKeyStore", "sha256 Exception\uff1a " + Log.getStackTraceString(e));
            return null;
        }
    }

    // Strips everything from the last 0x80 marker on; null if no marker is found after index 0.
    private static byte[] removePadding(byte[] data) {
        int length = data.length - 1;
        while (data[length] != -128 && length > 0) {
            length--;
        }
        if (length <= 0) {
            return null;
        }
        return Arrays.copyOf(data, length);
    }

    /**
     * The pair is not stored; the caller holds it, for example to pass its private key to ecdh and
     * its public key to convertToUncompressedPoint.
     */
    public static KeyPair genEphemeralECKeyPair() {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("", "AndroidOpenSSL");
            keyPairGenerator.initialize(new ECGenParameterSpec(""));
            return keyPairGenerator.generateKeyPair();
        } catch (Exception e) {
            EngineLogger.logError("BKSKeyStore", "genEphemeralECKeyPair Exception: " + Log.getStackTraceString(e));
            return null;
        }
    }

    public static byte[] convertToUncompressedPoint(ECPublicKey pubKey) {
        // Coordinate width in bytes is ceil(orderBits / 8). For P-256 this is (256 + 7) / 8 = 32,
        // so the result is 65 bytes: 0x04, 32 bytes of X, 32 bytes of Y.
        int byteLength = ((pubKey.getParams().getOrder().bitLength() + 8) - 1) / 8;
        byte[] point = new byte[(byteLength * 2) + 1];
        point[0] = 4;
        // toByteArray is signed and minimal: a short value is right-aligned so the leading bytes
        // stay zero, and a value with its top bit set carries one extra 0x00 sign byte, which is
        // skipped.
        byte[] xBytes = pubKey.getW().getAffineX().toByteArray();
        if (xBytes.length <= byteLength) {
            System.arraycopy(xBytes, 0, point, byteLength + 1 - xBytes.length, xBytes.length);
        } else {
            // Only an extra leading 0x00 is allowed; any other overlong value throws instead of
            // being cut.
            if (xBytes.length != byteLength + 1 || xBytes[0] != 0) {
                EngineLogger.logError("BKSKeyStore", "convertToUncompressedPoint: x value is too large");
                throw new IllegalStateException("x value is too large");
            }
            System.arraycopy(xBytes, 1, point, 1, byteLength);
        }
        // Y starts right after the prefix byte and X; for P-256 that is index 33.
        int yOffset = byteLength + 1;
        byte[] yBytes = pubKey.getW().getAffineY().toByteArray();
        if (yBytes.length > byteLength) {
            // yOffset equals byteLength + 1 here, so this branch accepts a Y whose only extra byte
            // is the 0x00 sign byte.
            if (yBytes.length == yOffset && yBytes[0] == 0) {
                System.arraycopy(yBytes, 1, point, yOffset, byteLength);
                return point;
            }
            EngineLogger.logError("BKSKeyStore", "convertToUncompressedPoint: y value is too large");
            throw new IllegalStateException("y value is too large");
        }
        System.arraycopy(yBytes, 0, point, yOffset + byteLength - yBytes.length, yBytes.length);
        return point;
    }

    /**
     * Inverse of convertToUncompressedPoint: it checks the 0x04 prefix and a length of 2n + 1,
     * then reads X and Y as unsigned. The curve comes only from parameterSpec.
     */
    public static ECPublicKey getECPublicKey(byte[] uncompressedPoint, ECParameterSpec parameterSpec) throws Exception {
        if (uncompressedPoint[0] != 4) {
            EngineLogger.logError("BKSKeyStore", "getECPublicKey: Invalid uncompressedPoint encoding, no uncompressed point indicator");
            throw new IllegalArgumentException("Invalid uncompressedPoint encoding, no uncompressed point indicator");
        }
        int byteLength = ((parameterSpec.getOrder().bitLength() + 8) - 1) / 8;
        if (uncompressedPoint.length != byteLength * 2 + 1) {
            EngineLogger.logError("BKSKeyStore", "getECPublicKey: Invalid uncompressedPoint encoding, not the correct size");
            throw new IllegalArgumentException("Invalid uncompressedPoint encoding, not the correct size");
        }
        int offset = byteLength + 1;
        // Signum 1 treats the bytes as unsigned, so X with its top bit set stays positive.
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(uncompressedPoint, 1, offset));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(uncompressedPoint, offset, byteLength + offset));
        ECPoint point = new ECPoint(x, y);
        ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(point, parameterSpec);
        return (ECPublicKey) KeyFactory.getInstance("").generatePublic(publicKeySpec);
    }

    /**
     * Null on any failure, including a null or unsuitable key.
     */
    private static byte[] signWithPrivateKey(PrivateKey privateKey, byte[] data) {
        try {
            Signature signatureInstance = Signature.getInstance("");
            signatureInstance.initSign(privateKey);
            signatureInstance.update(data);
            return signatureInstance.sign();
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "signWithECDSA: " + Log.getStackTraceString(e2));
            return null;
        }
    }

    /**
     * Returns the 32-byte HMAC-SHA256 tag. A null or empty key makes SecretKeySpec throw, which is
     * caught and returns null.
     */
    public static byte[] sha256Mac(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            EngineLogger.logError("BKSKeyStore", "sha256Mac Exception: " + Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Verifies with the public key of the alias's certificate. A key that is not EC fails the
     * cast, and the catch reports false.
     */
    public final boolean verifyWithECDSA(String alias, byte[] data, byte[] signature) {
        if (!hasAlias(alias)) {
            EngineLogger.logError("BKSKeyStore", "verifyWithECDSA:  !hasAlias(certAlias) || (mKeystore.get() == null) ");
            return false;
        }
        try {
            return verifyEcdsaSignature((ECPublicKey) getPublicKeyByCert(alias), data, signature);
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "verifyWithECDSA: " + Log.getStackTraceString(e2));
            return false;
        }
    }

    // Decrypts an embedded string (16-round TEA-style cipher over char pairs).
    private static void decryptString(String obfuscated, int length, Object[] output) {
        char[] chars = obfuscated != null ? obfuscated.toCharArray() : null;
        String str;
        synchronized (StringDecodeState.lock) {
            char[] data = new char[chars.length];
            StringDecodeState.index = 0;
            char[] temp = new char[2];
            while (StringDecodeState.index < chars.length) {
                int index = StringDecodeState.index;
                temp[0] = chars[index];
                temp[1] = chars[index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    temp[1] -= (temp[0] + sum) ^ ((temp[0] << 4) + decodeKey2) ^ ((temp[0] >>> 5) + decodeKey3);
                    temp[0] -= (temp[1] + sum) ^ ((temp[1] << 4) + decodeKey0) ^ ((temp[1] >>> 5) + decodeKey1);
                    sum -= 40503;
                }
                index = StringDecodeState.index;
                data[index] = temp[0];
                data[index + 1] = temp[1];
                StringDecodeState.index = index + 2;
            }
            str = new String(data, 0, length);
        }
        output[0] = str;
    }

    /**
     * Any failure, including a malformed signature encoding or a null key, gives false rather than
     * an exception.
     */
    public static boolean verifyEcdsaSignature(PublicKey publicKey, byte[] message, byte[] sig) {
        try {
            Signature instance = Signature.getInstance("");
            instance.initVerify(publicKey);
            instance.update(message);
            return instance.verify(sig);
        } catch (Exception e2) {
            EngineLogger.logError("BKSKeyStore", "verifyWithECDSA: " + Log.getStackTraceString(e2));
            return false;
        }
    }

    // Runs a block cipher through reflection; encrypting pads the input first, decrypting strips the padding.
    public static byte[] cipherNoPadding(byte[] data, byte[] key, byte[] iv, boolean isEncrypt) {
        byte[] input = isEncrypt ? padToBlock(data) : data;
        // 1 and 2 are the values of Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
        int mode = isEncrypt ? 1 : 2;
        try {
            Object[] decoded = new Object[1];
            // The transformation name is decoded with a length taken from a ViewConfiguration
            // value shifted right by 16 bits plus 17.
            decryptString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17, decoded);
            String transformation = ((String) decoded[0]).intern();

            byte[] table = encodedStrings;
            byte first = table[22];
            byte last = table[34];
            Object[] className = new Object[1];
            // The class name is decoded from three table bytes. It is decoded again before init
            // and before the final call with the same three inputs, so all three lookups resolve
            // to the same class.
            decodeTableString(first, (byte) (first | 0x2c), last, className);
            Class<?> cipherClass = Class.forName((String) className[0]);
            table = encodedStrings;
            Object[] methodName = new Object[1];
            decodeTableString(table[44], (byte) (bufferSize & 0x6b), table[4], methodName);
            // A static factory that takes the transformation string yields the cipher object used
            // by the later calls.
            Object cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, new Object[]{transformation});

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            table = encodedStrings;
            first = table[22];
            Object[] specClassName = new Object[1];
            decodeTableString(first, (byte) (first + 2), table[24], specClassName);
            // The parameter spec object is built from the IV through a constructor that takes a
            // byte array.
            Object parameterSpec = Class.forName((String) specClassName[0]).getDeclaredConstructor(byte[].class).newInstance(new Object[]{iv});

            table = encodedStrings;
            first = table[22];
            className = new Object[1];
            decodeTableString(first, (byte) (first | 0x2c), table[34], className);
            cipherClass = Class.forName((String) className[0]);
            table = encodedStrings;
            Object[] initName = new Object[1];
            decodeTableString((byte) -table[20], table[20], table[22], initName);
            // Initialised with the mode, an AES key built from key, and the IV spec, in that
            // order.
            cipherClass.getMethod((String) initName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                    .invoke(cipher, new Object[]{mode, secretKeySpec, parameterSpec});

            table = encodedStrings;
            first = table[22];
            className = new Object[1];
            decodeTableString(first, (byte) (first | 0x2c), table[34], className);
            cipherClass = Class.forName((String) className[0]);
            table = encodedStrings;
            byte finalFirst = table[16];
            Object[] finalName = new Object[1];
            decodeTableString(finalFirst, (byte) (finalFirst | 0x38), table[44], finalName);
            // One call that takes and returns a byte array processes the whole (padded) input.
            byte[] output = (byte[]) cipherClass.getMethod((String) finalName[0], byte[].class).invoke(cipher, new Object[]{input});

            if (output == null) {
                EngineLogger.logError("BKSKeyStore", "doCipherWithNoPadding: data == null");
                return null;
            }
            // Only decryption strips padding, and removePadding can return null when no marker is
            // found.
            return !isEncrypt ? removePadding(output) : output;
        } catch (Throwable thrown) {
            // Reflective calls wrap the real failure; report the cause where there is one.
            Throwable failure = thrown.getCause() != null ? thrown.getCause() : thrown;
            if (!(failure instanceof Exception)) {
                // Errors and other non-Exception causes are rethrown unchecked through sneakyThrow
                // rather than turned into null.
                throw BksKeyStoreManager.<RuntimeException>sneakyThrow(failure);
            }
            EngineLogger.logError("BKSKeyStore", "doCipherWithNoPadding Exception: " + failure.getMessage());
            return null;
        }
    }

    /**
     * Public and idempotent: calling it again restores the same four values.
     */
    public static void initDecodeKeys() {
        decodeKey0 = '\u8d34';
        decodeKey3 = '\u0716';
        decodeKey1 = '\u317d';
        decodeKey2 = '\ub029';
    }

    // Builds a string from running byte differences in the encoded table.
    private static void decodeTableString(byte seed, byte offset, byte lengthBase, Object[] output) {
        // The first byte is 106 - seed; each later byte adds table[position] - 2, with position
        // starting at offset + 5. Example: seed 6, offset 0, lengthBase 0 gives length 4, a first
        // value of 100, then reads of table[5], table[6] and table[7].
        int value = 106 - seed;
        int length = lengthBase + 4;
        int position = offset + 4;
        byte[] table = encodedStrings;
        byte[] chars = new byte[length];
        int count = 0;
        if (table == null) {
            value = length + position - 2;
        }
        while (true) {
            chars[count] = (byte) value;
            count++;
            if (count == length) {
                // The hibyte constructor with 0 turns each byte into the char with that value in
                // its low 8 bits.
                output[0] = new String(chars, 0);
                return;
            }
            position++;
            value = value + table[position] - 2;
        }
    }

    /**
     * The cast to T is erased, so any Throwable leaves without being declared; the return type
     * lets a caller write throw sneakyThrow(...) to end a path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

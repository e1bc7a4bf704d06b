/*
 * Wraps a freshly generated 32-byte key under an RSA key pair from the Android key store and
 * imports the result through KeyStoreManager. It can then check that the imported key round-trips
 * a fixed string, and it reports whether a key store key sits in secure hardware and whether the
 * device declares StrongBox. The objects that process keys and data are created and driven by
 * reflection. decodeEntry rebuilds their class and method names from the delta table stringBytes,
 * and decryptString rebuilds further string arguments from int arrays using keyWords. The static
 * initializer fills both tables and the shared SecureRandom, so it must complete before any other
 * member is used. wrapAesKey writes a six-element DER sequence that unwrapAesKey reads back by
 * position, and most methods step the two static counters opIndex and opCounter.
 */
package com.quariria.security.keystore2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.keystore.KeyInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.common.cipher.BleStateUtils;
import com.quariria.security.log.EngineLogger;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * All members are static, and the class keeps its tables, counters and random source in static
 * fields that the static initializer fills once per class load.
 */
public final class KeyWrapper {

    private static final String TAG = "TKeyStoreExtension";
    /**
     * Alias of the key that isKeySecureHardware asks KeyStoreManager to create on first use and
     * then inspects through checkSecureHardware.
     */
    private static final String HARDWARE_TEE = "fadl8932nnr328r32nr";
    /**
     * Alias under which KeyStoreManager is asked for the RSA wrapping key pair; it is also passed
     * to KeyStoreManager.importWrappedKey alongside the wrapped blob.
     */
    private static final String WRAPPING_KEY_ALIAS = "BAo0O01I532oil";
    /**
     * Eighteen-word table that decryptString clones on every call; indices 0 to 15 feed the
     * sixteen rounds, and 16 and 17 are xored in after them.
     */
    private static int[] keyWords;
    /**
     * Delta table read by decodeEntry; its entries are also used directly as decodeEntry's
     * arguments, so changing one byte can change every name rebuilt from it.
     */
    private static byte[] stringBytes;
    public static int stringTableOffset = 0;

    /**
     * One generator shared by importWrappedKey and wrapAesKey for the payload key, the sealing key
     * and the IV.
     */
    private static SecureRandom secureRandom;
    /**
     * Alias given to the key imported by importWrappedKey and later tested by
     * isSupportImportWrappedKey.
     */
    private static final String IMPORTED_KEY_ALIAS = "o0O3248VFOJ3Rfda144ao";
    // Control-flow counters; their parity selects the branches (some of which throw) below.
    private static int opCounter;
    /**
     * Starts at 1; every update to either counter is a non-negative sum taken mod 128, so both
     * stay within 0 to 127.
     */
    private static int opIndex;

    static {
        // opIndex is set first because initStringTable reads it, and keyWords and stringBytes must
        // exist before any method rebuilds a name.
        opIndex = 1;
        initKeyWords();
        initStringTable();
        secureRandom = new SecureRandom();
        // Worked example: initStringTable leaves opCounter at 66 (1 + 97 = 98, then 1 + 65 = 66),
        // so step is 157 and opIndex becomes 29. Because 157 is odd, the division below is
        // skipped.
        int step = opCounter + 91;
        opIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    /**
     * Builds the DER SEQUENCE that wrapAesKey embeds after integer 3: seven explicitly tagged
     * fields. These are integer sets under tags 1, 4 and 6, the integers 32 and 256 under tags 2
     * and 3, and NULL markers under tags 7 and 503.
     */
    private static DERSequence buildKeyParams() {
        ASN1EncodableVector purpose = new ASN1EncodableVector();
        purpose.add(new ASN1Integer(0L));
        purpose.add(new ASN1Integer(1L));
        // BouncyCastle's DERSet sorts its members into DER order, so the add order does not fix
        // the encoding; for example, the set under tag 6 encodes 1 before 64.
        DERSet derSet = new DERSet(purpose);
        DERTaggedObject purposes = new DERTaggedObject(true, 1, derSet);
        ASN1Integer keySize = new ASN1Integer(32L);
        DERTaggedObject keySizeObj = new DERTaggedObject(true, 2, keySize);
        ASN1Integer keyLen = new ASN1Integer(256L);
        DERTaggedObject lenObj = new DERTaggedObject(true, 3, keyLen);
        ASN1EncodableVector blockModes = new ASN1EncodableVector();
        blockModes.add(new ASN1Integer(1L));
        blockModes.add(new ASN1Integer(2L));
        DERSet blockModeSet = new DERSet(blockModes);
        DERTaggedObject blockModeObj = new DERTaggedObject(true, 4, blockModeSet);
        ASN1EncodableVector digests = new ASN1EncodableVector();
        digests.add(new ASN1Integer(64L));
        digests.add(new ASN1Integer(1L));
        DERSet digestSet = new DERSet(digests);
        DERTaggedObject digestObj = new DERTaggedObject(true, 6, digestSet);
        DERTaggedObject allowPlaintext = new DERTaggedObject(true, 7, DERNull.INSTANCE);
        // Tag 503 is above 30, so it is written in the multi-byte high-tag-number form, unlike the
        // single-byte tags before it.
        DERTaggedObject delayCpu = new DERTaggedObject(true, 503, DERNull.INSTANCE);
        // Unlike a set, a SEQUENCE keeps the add order, so the fields are encoded with ascending
        // tags 1, 2, 3, 4, 6, 7 and 503.
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(purposes);
        vector.add(keySizeObj);
        vector.add(lenObj);
        vector.add(blockModeObj);
        vector.add(digestObj);
        vector.add(allowPlaintext);
        vector.add(delayCpu);
        DERSequence sequence = new DERSequence(vector);
        int step = opIndex + 107;
        opCounter = step % 128;
        return sequence;
    }

    /**
     * Returns true only when the platform is at least P, the imported alias exists, and
     * verifySecretKey round-trips its fixed string with that key. Exceptions from the lookup are
     * logged at debug level rather than propagated.
     */
    public static boolean isSupportImportWrappedKey() {
        int step = opIndex + 23;
        opCounter = step % 128;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            EngineLogger.logError(TAG, "isSupportImportWrappedKey:     Build.VERSION.SDK_INT < Build.VERSION_CODES.P");
            return false;
        }
        try {
            // The key store is fetched before the alias check, so a failure to obtain it also
            // lands in the catch below.
            KeyStoreManager manager = KeyStoreManager.getInstance();
            KeyStore keyStore = manager.getKeyStore();
            KeyStoreManager manager2 = KeyStoreManager.getInstance();
            boolean hasAlias = manager2.hasAlias(IMPORTED_KEY_ALIAS);
            if (hasAlias) {
                return verifySecretKey(keyStore, IMPORTED_KEY_ALIAS);
            }
        } catch (Exception e) {
            EngineLogger.logDebug(TAG, "catch error when call isSupportImportWrappedKey, cause " + e.getMessage());
        }
        // Reached when the alias is absent or the lookup threw; no path from here returns true.
        int step2 = opIndex + 57;
        opCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 3 / 0;
            return false;
        }
        return false;
    }

    /**
     * Reads the six-element blob written by wrapAesKey. Element 1 goes through an
     * RSA-transformation instance initialised with 2 and privateKey to recover key bytes. Those
     * bytes and the IV in element 2 initialise a second instance, which is given element 3's
     * encoding and then elements 4 and 5 joined. Returns that last result, or null for an empty
     * blob or any Exception; Errors escape through rethrow.
     */
    public static byte[] unwrapAesKey(PrivateKey privateKey, byte[] keyBlob) {
        try {
            // Parameter type used by every reflective lookup of a method that takes one byte
            // array.
            Class<?> byteArrayClass = byte[].class;
            ASN1InputStream ais = new ASN1InputStream(keyBlob);
            try {
                // readObject returns null when the blob holds no object, for example an empty
                // array, and that gives a null result here.
                ASN1Primitive keyBlobObj = ais.readObject();
                if (keyBlobObj == null) {
                    int step = opIndex + 85;
                    opCounter = step % 128;
                    return null;
                }
                // getInstance throws for a non-sequence, and getObjectAt throws when fewer than
                // six elements exist; both are Exceptions, so such blobs give null.
                ASN1Sequence seq = ASN1Sequence.getInstance(keyBlobObj);
                // Element 0 is only type-checked as an integer; its value is never compared.
                ASN1Integer.getInstance(seq.getObjectAt(0));
                // Whatever its name, element 1 holds the block wrapAesKey produced with its RSA
                // instance, and below it is passed through the RSA instance to recover the key
                // bytes.
                ASN1OctetString aad = ASN1OctetString.getInstance(seq.getObjectAt(1));
                ASN1OctetString iv = ASN1OctetString.getInstance(seq.getObjectAt(2));
                // Element 3 is the description SEQUENCE that wrapAesKey stored, integer 3 followed
                // by the buildKeyParams fields.
                ASN1Sequence authorizationList = ASN1Sequence.getInstance(seq.getObjectAt(3));
                ASN1OctetString encryptedKey = ASN1OctetString.getInstance(seq.getObjectAt(4));
                ASN1OctetString tag = ASN1OctetString.getInstance(seq.getObjectAt(5));

                Object rsaInstance;
                try {
                    Object[] args = {"RSA/ECB/OAEPPadding"};
                    Object[] className = new Object[1];
                    // The class and static factory names are rebuilt by decodeEntry on every call
                    // from fixed argument triples; each triple recurs across the class and always
                    // yields the same name, since stringBytes does not change after loading.
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[4], stringBytes[26], stringBytes[58], methodName);
                    rsaInstance = targetClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = opIndex + 79;
                opCounter = step % 128;

                try {
                    // The integer 2 and privateKey go to the two-argument method named by the
                    // triple that starts at stringBytes[21].
                    Object[] args = {2, privateKey};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[21], (byte) (stringBytes[21] | 0x70), (byte) (stringBytes[6] - 1), methodName);
                    targetClass.getMethod((String) methodName[0], int.class, Key.class).invoke(rsaInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                byte[] aadOctets = aad.getOctets();
                byte[] aesKeyData;
                try {
                    Object[] args = {aadOctets};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[93], stringBytes[21], stringBytes[13], methodName);
                    // The one-array method named by the triple that starts at stringBytes[93]
                    // processes element 1 in a single call and returns the recovered key bytes.
                    aesKeyData = (byte[]) targetClass.getMethod((String) methodName[0], byteArrayClass).invoke(rsaInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // These are the same ten ints as in wrapAesKey, so with size 17 both methods
                // obtain the same name from decryptString.
                int[] encodedName = {1244758795, 1764355730, -1534489262, -1132447113, -426352021, -866059587,
                        971823811, 745792609, -1518622839, -1024269635};
                Object[] nameOut = new Object[1];
                // myTid() >> 22 is 0 for any thread id below 4194304, giving size 17, so the first
                // 17 of the 20 decoded chars are kept.
                decryptString(encodedName, 17 - (android.os.Process.myTid() >> 22), nameOut);
                String decodedName = ((String) nameOut[0]).intern();

                Object aesInstance;
                try {
                    Object[] args = {decodedName};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[4], stringBytes[26], stringBytes[58], methodName);
                    aesInstance = targetClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                SecretKeySpec aesKey = new SecretKeySpec(aesKeyData, "AES");
                // The tag length is in bits: 128 bits equals the 16 bytes that wrapAesKey split
                // off into element 5.
                GCMParameterSpec aesSpec = new GCMParameterSpec(128, iv.getOctets());
                int step2 = opIndex + 49;
                opCounter = step2 % 128;

                try {
                    // The three-argument overload taking an int, a Key and an
                    // AlgorithmParameterSpec is looked up by parameter types and given 2, the
                    // recovered key and the IV spec.
                    Object[] args = {2, aesKey, aesSpec};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[21], (byte) (stringBytes[21] | 0x70), (byte) (stringBytes[6] - 1), methodName);
                    targetClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                            .invoke(aesInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The encoding of the element 3 sequence goes in through the method named by the
                // stringBytes[33] triple before the main data, matching the order used in
                // wrapAesKey.
                byte[] authorizationListEncoded = authorizationList.getEncoded();
                try {
                    Object[] args = {authorizationListEncoded};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[33], (byte) -stringBytes[54], stringBytes[21], methodName);
                    targetClass.getMethod((String) methodName[0], byteArrayClass).invoke(aesInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Rejoins the buffer that wrapAesKey split: a 32-byte encryptedKey and a 16-byte
                // tag give a 48-byte ciphertext with the tag in bytes 32 to 47.
                byte[] ciphertext = new byte[encryptedKey.getOctets().length + tag.getOctets().length];
                System.arraycopy(encryptedKey.getOctets(), 0, ciphertext, 0, encryptedKey.getOctets().length);
                System.arraycopy(tag.getOctets(), 0, ciphertext, encryptedKey.getOctets().length, tag.getOctets().length);
                int step3 = opCounter + 49;
                opIndex = step3 % 128;

                try {
                    Object[] args = {ciphertext};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[93], stringBytes[21], stringBytes[13], methodName);
                    return (byte[]) targetClass.getMethod((String) methodName[0], byteArrayClass).invoke(aesInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Exception e) {
                // Only Exceptions become null here; an Error, including one rethrown as a cause
                // above, passes to the outer catch.
                EngineLogger.logDebug(TAG, "unwrapAESKey: catch error when unwrapAESKey, cause " + e.getMessage());
                return null;
            }
        } catch (Throwable thrown) {
            // rethrow throws its argument itself; writing throw in front only tells the compiler
            // that this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Generates a random 32-byte payload, wraps it under the public half of the pair at
     * WRAPPING_KEY_ALIAS, and hands the DER blob to KeyStoreManager for import as
     * IMPORTED_KEY_ALIAS. Failures are logged and not returned, so isSupportImportWrappedKey is
     * the shown way to learn whether the import worked.
     */
    public static void importWrappedKey(Context context) {
        int step = opCounter + 41;
        opIndex = step % 128;
        byte[] aesKey = new byte[32];
        secureRandom.nextBytes(aesKey);
        KeyPair keyPair;
        try {
            // Without a wrapping pair nothing can be wrapped, so the method logs the error and
            // stops.
            keyPair = KeyStoreManager.getInstance().getWrappingKeyPair(WRAPPING_KEY_ALIAS);
        } catch (Exception e) {
            EngineLogger.logError(TAG, "catch exception when get wrapped keyPair " + e.getMessage());
            return;
        }
        int step2 = opCounter + 29;
        opIndex = step2 % 128;
        try {
            // aesKey is the payload being imported, and wrapAesKey generates a second, separate
            // key to seal it.
            byte[] keyInfo = wrapAesKey(keyPair.getPublic(), aesKey, buildKeyParams());
            KeyStoreManager.getInstance().importWrappedKey(context, keyInfo, WRAPPING_KEY_ALIAS, IMPORTED_KEY_ALIAS);
            if (step2 % 2 != 0) {
                return;
            }
            throw null;
        } catch (Exception e) {
            EngineLogger.logDebug(TAG, "catch error when importWrappedKey, cause " + e.getMessage());
        }
    }

    /**
     * Round-trips a fixed string with the key at keyAlias. A first reflected instance is
     * initialised with 1 and the key, processes the string, and then gives back a byte array from
     * a no-argument call. A spec built from those bytes goes with the same key and 2 into a second
     * instance, whose output must equal the string. Any Exception gives false.
     */
    private static boolean verifySecretKey(KeyStore keyStore, String keyAlias) {
        try {
            Class<?> byteArrayClass = byte[].class;
            try {
                Key key = keyStore.getKey(keyAlias, null);
                // Differs from the arrays in wrapAesKey and unwrapAesKey only in its third and
                // fourth ints, so chars 4 to 7 of the decoded name differ from theirs.
                int[] encodedName = {1244758795, 1764355730, 411321362, -650236329, -426352021, -866059587,
                        971823811, 745792609, -1518622839, -1024269635};
                Object[] nameOut = new Object[1];
                // resolveSizeAndState(0, 0, 0) returns 0 because spec 0 is the unspecified mode,
                // so size is 17.
                decryptString(encodedName, 17 - View.resolveSizeAndState(0, 0, 0), nameOut);
                String decodedName = ((String) nameOut[0]).intern();

                Object encryptInstance;
                try {
                    Object[] args = {decodedName};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[4], stringBytes[26], stringBytes[58], methodName);
                    encryptInstance = targetClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                try {
                    Object[] args = {1, key};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[21], (byte) (stringBytes[21] | 0x70), (byte) (stringBytes[6] - 1), methodName);
                    targetClass.getMethod((String) methodName[0], int.class, Key.class).invoke(encryptInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // getBytes uses the default charset; the final comparison decodes with the same
                // charset, so the round trip compares like with like.
                byte[] plaintext = "D07J4yI5E3IuezWpIwBck07hN5UmlCBM".getBytes();
                Object encrypted;
                try {
                    Object[] args = {plaintext};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[93], stringBytes[21], stringBytes[13], methodName);
                    encrypted = targetClass.getMethod((String) methodName[0], byteArrayClass).invoke(encryptInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                Object parameterValue;
                try {
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry((byte) -stringBytes[48], stringBytes[111], stringBytes[58], methodName);
                    // The null type and argument arrays make this a lookup and a call of a
                    // no-argument method on the first instance, and its result is passed unchanged
                    // to the byte-array constructor below.
                    parameterValue = targetClass.getMethod((String) methodName[0], (Class<?>[]) null)
                            .invoke(encryptInstance, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                Object parameterSpec;
                try {
                    Object[] args = {parameterValue};
                    Object[] className = new Object[1];
                    // Unlike the other lookups, this triple names a class that is built through
                    // its byte-array constructor rather than through a static factory.
                    decodeEntry(stringBytes[29], (byte) 81, (byte) -stringBytes[23], className);
                    parameterSpec = Class.forName((String) className[0]).getDeclaredConstructor(byteArrayClass)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Same contents as encodedName with the same size, so decodedName2 equals
                // decodedName.
                int[] encodedName2 = {1244758795, 1764355730, 411321362, -650236329, -426352021, -866059587,
                        971823811, 745792609, -1518622839, -1024269635};
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and size is 17.
                int size = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17;
                Object[] nameOut2 = new Object[1];
                decryptString(encodedName2, size, nameOut2);
                String decodedName2 = ((String) nameOut2[0]).intern();

                Object decryptInstance;
                try {
                    Object[] args = {decodedName2};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[4], stringBytes[26], stringBytes[58], methodName);
                    decryptInstance = targetClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                try {
                    // Uses the same key with 2 and the spec built from the first instance's bytes,
                    // so the second instance starts from the first one's parameters.
                    Object[] args = {2, key, parameterSpec};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[21], (byte) (stringBytes[21] | 0x70), (byte) (stringBytes[6] - 1), methodName);
                    targetClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                            .invoke(decryptInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                byte[] decrypted;
                try {
                    Object[] args = {encrypted};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[93], stringBytes[21], stringBytes[13], methodName);
                    decrypted = (byte[]) targetClass.getMethod((String) methodName[0], byteArrayClass)
                            .invoke(decryptInstance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // new String decodes with the same default charset as getBytes above, and any
                // differing byte makes equals false.
                return new String(decrypted).equals("D07J4yI5E3IuezWpIwBck07hN5UmlCBM");
            } catch (Exception e) {
                EngineLogger.logDebug(TAG, "catch error when verifySecretKey, cause " + e.getMessage());
                return false;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the DER blob that unwrapAesKey parses: INTEGER 0, the RSA output for a fresh random
     * 32-byte key, a random 12-byte IV, the description SEQUENCE {3, keyParams}, and the body and
     * last 16 bytes of the key-based instance's output over key. The description's encoding is fed
     * to that instance before key. Any Throwable leaves unchanged through rethrow.
     */
    private static byte[] wrapAesKey(PublicKey publicKey, byte[] key, DERSequence keyParams) throws Exception {
        try {
            Class<?> byteArrayClass = byte[].class;
            ASN1EncodableVector msg = new ASN1EncodableVector();
            // The same msgObj is both fed to the key-based instance and stored as element 3, so
            // the stored bytes are exactly the bytes fed in.
            msg.add(new ASN1Integer(3L));
            msg.add(keyParams);
            ASN1Object msgObj = new DERSequence(msg);

            // The 12 random bytes serve as the IV and are stored in the clear as element 2.
            byte[] iv = new byte[12];
            secureRandom.nextBytes(iv);
            // This key is separate from the key parameter; it seals the payload, and the blob
            // carries it only in its RSA-processed form in element 1.
            byte[] aesKey = new byte[32];
            secureRandom.nextBytes(aesKey);

            Object rsaInstance;
            try {
                Object[] args = {"RSA/ECB/OAEPPadding"};
                Object[] className = new Object[1];
                decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                Class<?> targetClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeEntry(stringBytes[4], stringBytes[26], stringBytes[58], methodName);
                rsaInstance = targetClass.getMethod((String) methodName[0], String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int step = opIndex + 33;
            opCounter = step % 128;

            try {
                // The public half initialises the RSA instance with 1, while unwrapAesKey uses 2
                // with the private half.
                Object[] args = {1, publicKey};
                Object[] className = new Object[1];
                decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                Class<?> targetClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeEntry(stringBytes[21], (byte) (stringBytes[21] | 0x70), (byte) (stringBytes[6] - 1), methodName);
                targetClass.getMethod((String) methodName[0], int.class, Key.class).invoke(rsaInstance, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            byte[] encrypted;
            try {
                Object[] args = {aesKey};
                Object[] className = new Object[1];
                decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                Class<?> targetClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeEntry(stringBytes[93], stringBytes[21], stringBytes[13], methodName);
                encrypted = (byte[]) targetClass.getMethod((String) methodName[0], byteArrayClass).invoke(rsaInstance, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            int[] encodedName = {1244758795, 1764355730, -1534489262, -1132447113, -426352021, -866059587, 971823811,
                    745792609, -1518622839, -1024269635};
            Object[] nameOut = new Object[1];
            // getOffsetBefore returns 0 for offset 0, so size is 17 and the name matches the one
            // unwrapAesKey decodes.
            decryptString(encodedName, TextUtils.getOffsetBefore("", 0) + 17, nameOut);
            String decodedName = ((String) nameOut[0]).intern();

            Object aesInstance;
            try {
                Object[] args = {decodedName};
                Object[] className = new Object[1];
                decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                Class<?> targetClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeEntry(stringBytes[4], stringBytes[26], stringBytes[58], methodName);
                aesInstance = targetClass.getMethod((String) methodName[0], String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SecretKeySpec aesSpec = new SecretKeySpec(aesKey, "AES");
            // 128 bits here is the 16-byte tail removed from the sealed output below.
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            try {
                Object[] args = {1, aesSpec, gcmSpec};
                Object[] className = new Object[1];
                decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                Class<?> targetClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeEntry(stringBytes[21], (byte) (stringBytes[21] | 0x70), (byte) (stringBytes[6] - 1), methodName);
                targetClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                        .invoke(aesInstance, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Encoded once and fed before key; unwrapAesKey feeds element 3's encoding at the same
            // point.
            byte[] msgObjEncoded = msgObj.getEncoded();
            int step2 = opCounter + 107;
            opIndex = step2 % 128;
            try {
                Object[] args = {msgObjEncoded};
                Object[] className = new Object[1];
                decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                Class<?> targetClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeEntry(stringBytes[33], (byte) -stringBytes[54], stringBytes[21], methodName);
                targetClass.getMethod((String) methodName[0], byteArrayClass).invoke(aesInstance, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int step3 = opCounter + 113;
            opIndex = step3 % 128;

            byte[] sealed;
            try {
                Object[] args = {key};
                Object[] className = new Object[1];
                decodeEntry(stringBytes[62], (byte) (stringBytes[62] + 3), (byte) -stringBytes[23], className);
                Class<?> targetClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeEntry(stringBytes[93], stringBytes[21], stringBytes[13], methodName);
                sealed = (byte[]) targetClass.getMethod((String) methodName[0], byteArrayClass).invoke(aesInstance, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Worked example: if sealing a 32-byte key yields 48 bytes, len is 32, the tag is
            // bytes 32 to 47 and the ciphertext is bytes 0 to 31. A result under 16 bytes makes
            // len negative, and copyOfRange throws.
            int len = sealed.length - 16;
            byte[] tag = Arrays.copyOfRange(sealed, len, sealed.length);
            byte[] ciphertext = Arrays.copyOfRange(sealed, 0, len);
            ASN1EncodableVector vector = new ASN1EncodableVector();
            // Element 0 is written as 0, and unwrapAesKey reads it only as an integer.
            vector.add(new ASN1Integer(0L));
            vector.add(new DEROctetString(encrypted));
            vector.add(new DEROctetString(iv));
            vector.add(msgObj);
            vector.add(new DEROctetString(ciphertext));
            vector.add(new DEROctetString(tag));
            DERSequence keyInfo = new DERSequence(vector);
            // Encoded explicitly as DER so the blob has one definite byte form.
            return keyInfo.getEncoded("DER");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Asks KeyStoreManager to create the key under HARDWARE_TEE when the alias is missing, then
     * returns checkSecureHardware's answer for that key; later calls reuse the existing key.
     */
    public static boolean isKeySecureHardware() {
        if (KeyStoreManager.getInstance().hasAlias(HARDWARE_TEE)) {
            int step = opIndex + 59;
            opCounter = step % 128;
            if (step % 2 == 0) {
                return checkSecureHardware(KeyStoreManager.getInstance().getKeyStore(), HARDWARE_TEE);
            }
            checkSecureHardware(KeyStoreManager.getInstance().getKeyStore(), HARDWARE_TEE);
            throw null;
        }
        KeyStoreManager manager = KeyStoreManager.getInstance();
        manager.createSecretKey(HARDWARE_TEE);
        boolean keyStrength = checkSecureHardware(KeyStoreManager.getInstance().getKeyStore(), HARDWARE_TEE);
        int step = opIndex + 3;
        opCounter = step % 128;
        if (step % 2 == 0) {
            return keyStrength;
        }
        throw null;
    }

    /**
     * Looks up the key, builds a factory object for "AES" bound to the key store's own provider,
     * and asks it for a KeyInfo view of the key. The result is KeyInfo.isInsideSecureHardware.
     * Below M it returns false without asking, and any Exception also yields false.
     */
    private static boolean checkSecureHardware(KeyStore keyStore, String keyAlias) {
        try {
            int step = opIndex + 31;
            opCounter = step % 128;
            try {
                // The cast throws ClassCastException for an entry that is not a secret key, and
                // the catch below turns that into false.
                SecretKey key = (SecretKey) keyStore.getKey(keyAlias, null);
                // The factory is bound to the provider that holds the key rather than to a default
                // provider.
                Provider provider = keyStore.getProvider();
                Object factory;
                try {
                    Object[] args = {"AES", provider};
                    Object[] className = new Object[1];
                    // This triple starts at stringBytes[10] with the literal 109, so it names a
                    // different class from the one used by the cipher-side lookups.
                    decodeEntry(stringBytes[10], (byte) 109, (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[4], stringBytes[26], stringBytes[58], methodName);
                    factory = targetClass.getMethod((String) methodName[0], String.class, Provider.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // KeyInfo exists from M, so older platforms get false before it is referenced.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    int step2 = opCounter + 91;
                    opIndex = step2 % 128;
                    return false;
                }
                int step2 = opIndex + 115;
                opCounter = step2 % 128;
                Object info;
                try {
                    // The two-argument method named by the stringBytes[16] triple takes the key
                    // and the target class, and its result is cast to KeyInfo below.
                    Object[] args = {key, KeyInfo.class};
                    Object[] className = new Object[1];
                    decodeEntry(stringBytes[10], (byte) 109, (byte) -stringBytes[23], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeEntry(stringBytes[16], (byte) -stringBytes[28], stringBytes[58], methodName);
                    info = targetClass.getMethod((String) methodName[0], SecretKey.class, Class.class).invoke(factory, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                return ((KeyInfo) info).isInsideSecureHardware();
            } catch (Exception e) {
                EngineLogger.logDebug(TAG, "catch error when checkSecureHardware, cause " + e.getMessage());
                return false;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * FEATURE_STRONGBOX_KEYSTORE is defined from P, which matches the TargetApi level; the result
     * comes from the context's package manager.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static boolean hasStrongBoxFeature(Context context) {
        int step = opIndex + 3;
        opCounter = step % 128;
        PackageManager packageManager = context.getPackageManager();
        if (step % 2 == 0) {
            boolean hasSystemFeature = packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE);
            int step2 = opIndex + 89;
            opCounter = step2 % 128;
            if (step2 % 2 == 0) {
                return hasSystemFeature;
            }
            throw null;
        }
        packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE);
        throw null;
    }

    // Decodes a string packed as pairs of ints with a 16-round Feistel cipher keyed by keyWords.
    private static void decryptString(int[] array, int size, Object[] ret) {
        String retStr;
        // The block state sits in shared static fields of BleStateUtils, so each decode holds that
        // class's lock to keep concurrent calls from mixing their blocks.
        synchronized (BleStateUtils.lock) {
            char[] tempString = new char[4];
            // Each int yields two chars, so ten ints give 20 chars; array needs an even length, or
            // reading decryptArrIdx + 1 runs past its end.
            char[] decryptString = new char[array.length << 1];

            // Working copy handed to permuteKeys; keyWords itself is only cloned, so every call
            // starts from the same words.
            int[] decryptArrayKey = keyWords.clone();
            BleStateUtils.blockIndex = 0;
            while (BleStateUtils.blockIndex < array.length) {
                int decryptArrIdx = BleStateUtils.blockIndex;
                // Splitting each int into two chars and recombining them reproduces the int, so
                // left and right hold the block's two words.
                tempString[0] = (char) (array[decryptArrIdx] >> 16);
                tempString[1] = (char) array[decryptArrIdx];
                tempString[2] = (char) (array[decryptArrIdx + 1] >> 16);
                tempString[3] = (char) array[decryptArrIdx + 1];
                BleStateUtils.left = (tempString[0] << 16) + tempString[1];
                BleStateUtils.right = (tempString[2] << 16) + tempString[3];
                BleStateUtils.permuteKeys(decryptArrayKey);
                // Each of the sixteen rounds xors left with the next key word, mixes it into right
                // through roundFunction, and swaps the halves.
                for (int j = 0; j < 16; j++) {
                    BleStateUtils.left ^= decryptArrayKey[j];
                    BleStateUtils.right = BleStateUtils.roundFunction(BleStateUtils.left) ^ BleStateUtils.right;
                    int tmpInt = BleStateUtils.left;
                    BleStateUtils.left = BleStateUtils.right;
                    BleStateUtils.right = tmpInt;
                }
                // Undoes the last round's swap, then xors in words 16 and 17, so all eighteen key
                // words are used for each block.
                int tmpInt = BleStateUtils.left;
                BleStateUtils.left = BleStateUtils.right;
                BleStateUtils.right = tmpInt;
                BleStateUtils.right ^= decryptArrayKey[16];
                BleStateUtils.left ^= decryptArrayKey[17];
                int left = BleStateUtils.left;
                tempString[0] = (char) (left >>> 16);
                tempString[1] = (char) left;
                int right = BleStateUtils.right;
                tempString[2] = (char) (right >>> 16);
                tempString[3] = (char) right;
                BleStateUtils.permuteKeys(decryptArrayKey);
                // blockIndex steps by two ints per block and output starts at blockIndex << 1:
                // ints 0 and 1 fill chars 0 to 3, and ints 2 and 3 fill chars 4 to 7.
                int blockIndex = BleStateUtils.blockIndex;
                decryptString[blockIndex << 1] = tempString[0];
                decryptString[(blockIndex << 1) + 1] = tempString[1];
                decryptString[(blockIndex << 1) + 2] = tempString[2];
                decryptString[(blockIndex << 1) + 3] = tempString[3];
                BleStateUtils.blockIndex = blockIndex + 2;
            }
            // Only the first size chars are kept, and a size above twice the array length makes
            // this constructor throw.
            retStr = new String(decryptString, 0, size);
        }
        ret[0] = retStr;
    }

    // Rebuilds a short string from the running deltas stored in stringBytes.
    private static void decodeEntry(short length, byte index, int value, Object[] result) {
        int counter = opCounter;
        int step = counter + 105;
        opIndex = step % 128;
        // position starts at 115 - index and is incremented before each read, so the first delta
        // comes from stringBytes[116 - index].
        int position = 115 - index;
        byte[] table = stringBytes;
        // The first output byte is 117 - value cast to byte; each later byte adds table[position]
        // - 2 to the running int, and the cast keeps only its low eight bits.
        int current = 117 - value;
        // Output length is length + 4, so length 0 gives four bytes; since lengths come from
        // signed table bytes, any length below -3 makes this method throw.
        int size = length + 4;
        byte[] temp = new byte[size];
        int last = size - 1;
        int written;
        if (table != null) {
            written = 0;
        } else {
            counter += 81;
            opIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            written = 0;
            current = position + current - 2;
        }
        // Writes size bytes but reads only size - 1 deltas, so the last read is at 115 - index +
        // size - 1 and must stay inside stringBytes.
        while (true) {
            temp[written] = (byte) current;
            position++;
            if (written == last) {
                // This String constructor uses 0 as every char's high byte, so each byte b becomes
                // the char b & 0xFF.
                result[0] = new String(temp, 0);
                return;
            }
            written++;
            current = current + table[position] - 2;
        }
    }

    /**
     * Fills stringBytes and must run before any decodeEntry call; calling it again restores the
     * same table.
     */
    public static void initStringTable() {
        int counter = opIndex;
        int step = counter + 97;
        opCounter = step % 128;
        stringBytes = new byte[]{23, 88, 99, 34, 7, -3, 13, -7, 23, -19, 25, -72, 55, 17, 9, -7, 6, -3, -63, 39, 20, 0,
                17, -11, 17, -39, 28, 22, -49, 29, 4, 19, -3, 5, 9, -7, 23, -19, 25, -72, 55, 17, 9, -7, 6, -3, -63, 71,
                -1, -9, 0, -51, 29, 47, -36, 19, 19, -15, 14, -6, 17, -13, 15, -29, 31, -9, 0, 0, 17, -39, 28, 22, -36,
                31, -9, 0, 0, 17, -41, 15, -3, -10, -1, 21, -13, -34, 2, 5, 0, 17, -41, 39, 7, 3, -17, 15, -9, 4, -7, 23,
                -19, 25, -72, 55, 17, 9, -7, 6, -3, -63, 23, 40, 9, -6, -1, 15, 13, -39, 37, 7, -11, 13};
        stringTableOffset = 21;
        int step2 = counter + 65;
        opCounter = step2 % 128;
        if (step2 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Loads the eighteen words decryptString needs; it must run before the first decode, and
     * calling it again restores the same values.
     */
    public static void initKeyWords() {
        keyWords = new int[]{-1086326314, -1703211898, -744402297, 740601201, -14674824, 1773356714, 1610414614, -421069653, 575050858, -1775306059, 1358388564, -793092759, -29757087, 1222041605, -1882106116, 684198463, 1736095683, 1169696286};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original Throwable is thrown. The
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}

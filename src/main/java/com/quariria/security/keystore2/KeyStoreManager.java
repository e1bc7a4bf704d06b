/*
 * Wraps an Android KeyStore in a process-wide singleton and adds key-management and crypto helpers
 * on top of it. These cover AES secret keys, RSA wrapping key pairs with an optional attestation
 * challenge, EC signing key pairs and wrapped-key import. They also cover certificate storage and
 * static utilities for SHA-256, HMAC, ECDH, EC point encoding and AES with a 0x80 marker padding.
 * init must run first: it loads the store and picks a KeyStoreAccessor by SDK level, and the
 * alias, signing, verification, public-key and certificate methods delegate to that accessor,
 * answering false or null while it is absent. Several calls are made by reflection, with class and
 * method names produced by decodeChars and decodeBytes from static tables filled during class
 * initialization. Most methods advance two static counters modulo 128 and let their parity choose
 * a branch, and failures are mostly logged through EngineLogger and turned into null, false or -1.
 */
package com.quariria.security.keystore2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProtection;
import android.security.keystore.WrappedKeyEntry;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.DecodeState;
import com.quariria.security.attestation.AttestationRecord;
import com.quariria.security.log.EngineLogger;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1Sequence;

public class KeyStoreManager {
    /**
     * Holds the single instance; volatile so the double-checked lock in getInstance publishes a
     * fully constructed object to threads that skip the lock.
     */
    private static volatile KeyStoreManager g_singleton;
    /**
     * Public and set to 123 by initByteTable; several reflective lookups read it and mask it with
     * 0xae to form a decodeBytes argument, so changing it changes what those lookups resolve.
     */
    public static int seedOffset;
    /**
     * Byte table walked by decodeBytes; assigned once in initByteTable during class initialization
     * and only read afterwards.
     */
    private static byte[] encodedData;
    /**
     * flowIndex and goToEntrance are static counters that most methods advance by a fixed step
     * modulo 128, reading one and writing the other, with the parity of the step choosing which
     * branch runs. Being static, they are shared by every caller and thread, and no lock guards
     * them.
     */
    private static int flowIndex;
    /**
     * charData and charKey feed decodeChars: each output char mixes one table entry with its
     * position times charKey and a per-call seed.
     */
    private static char[] charData;
    private static long charKey;
    private static String TAG;
    /**
     * Starts at 1 in the static initializer; it is the partner counter of flowIndex.
     */
    private static int goToEntrance;
    /**
     * Set by init before the store is loaded, so after a load failure it is non-null but unloaded;
     * getAttestationCertChain reads it directly instead of going through getKeyStore.
     */
    private KeyStore mKeyStore;
    /**
     * Chosen by init according to SDK level and null until init succeeds; every delegating method
     * checks it and falls back to false or null.
     */
    private KeyStoreAccessor mKeyImpl;

    static {
        // Order matters here: both tables must be filled before any method calls decodeChars or
        // decodeBytes. TAG is assigned after the table setup, which does not log.
        seedOffset = 0;
        goToEntrance = 1;
        initCharTable();
        initByteTable();
        TAG = "TKeyStore";
        int step = flowIndex + 7;
        goToEntrance = step % 128;
        if ((step % 2 == 0 ? 87 : 90) != 90) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Lazily creates the instance with double-checked locking. The first check avoids taking the
     * lock once the instance exists; the second, inside the lock, stops two threads that both saw
     * null from each creating one. The instance is not initialized here, so callers still have to
     * call init before use.
     */
    public static KeyStoreManager getInstance() {
        if (g_singleton == null) {
            synchronized (KeyStoreManager.class) {
                if (g_singleton == null) {
                    g_singleton = new KeyStoreManager();
                }
            }
        }
        return g_singleton;
    }

    /**
     * Probes whether the keystore can create a key with purpose 32 (wrap key) by generating an RSA
     * pair under the fixed alias test_wrap_key with OAEP padding, ECB mode and two digests. It
     * returns true when the pair and both of its keys are non-null. Any exception is logged,
     * handed to logException and yields false. With AndroidKeyStore the probe key is stored under
     * that alias, and this method does not delete it.
     */
    @TargetApi(28)
    private boolean isSupportWrapKey() {
        // error carries the exception out of the labelled block; every failure inside breaks to
        // onError, which is the only path to the logging at the end.
        Exception error;
        onError: {
            KeyPair pair;
            int generated;
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("test_wrap_key", 32)
                        .setEncryptionPaddings("OAEPPadding").setBlockModes("ECB");
                String[] digests = new String[2];
                digests[0] = "SHA-1";
                // The second digest name is produced by decodeChars, with seed, offset and count
                // computed from platform calls at run time rather than written as constants.
                char seed = (char) (48258 - (android.os.Process.myPid() >> 22));
                int offset = ExpandableListView.getPackedPositionGroup(0L);
                int count = View.resolveSize(0, 0) + 7;
                Object[] out = new Object[1];
                decodeChars(seed, offset, count, out);
                digests[1] = ((String) out[0]).intern();
                generator.initialize(builder.setDigests(digests).build());
                pair = generator.generateKeyPair();
                // Recorded as 1 or 0 so that the null check on the pair can run outside the try
                // block.
                generated = pair != null ? 1 : 0;
            } catch (Exception e) {
                error = e;
                break onError;
            }
            notSupported: {
                // Reached only when generation returned a pair. The parity of the counter step
                // decides whether the private key is fetched into a variable or only tested for
                // null, and the same shape repeats for the public key below.
                if (generated == 1) {
                    int step = goToEntrance + 89;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    privateChecked: {
                        PrivateKey privateKey;
                        privateKeyRead: {
                            int hasPrivate;
                            try {
                                if (parity != 0) {
                                    privateKey = pair.getPrivate();
                                    break privateKeyRead;
                                }
                                hasPrivate = pair.getPrivate() != null ? 1 : 0;
                            } catch (Exception e) {
                                error = e;
                                break onError;
                            }
                            if (hasPrivate != 1) {
                                break notSupported;
                            }
                            break privateChecked;
                        }
                        try {
                            try {
                                int unused = 38 / 0;
                            } catch (Exception e) {
                                error = e;
                                break onError;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (privateKey == null) {
                            break notSupported;
                        }
                    }
                    int step2 = goToEntrance + 87;
                    flowIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    PublicKey publicKey;
                    publicKeyRead: {
                        int hasPublic;
                        try {
                            if (parity2 != 0) {
                                publicKey = pair.getPublic();
                                break publicKeyRead;
                            }
                            hasPublic = pair.getPublic() != null ? 81 : 74;
                        } catch (Exception e) {
                            error = e;
                            break onError;
                        }
                        if (hasPublic != 81) {
                            break notSupported;
                        }
                        return true;
                    }
                    try {
                        try {
                            int unused = 1 / 0;
                        } catch (Exception e) {
                            error = e;
                            break onError;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (publicKey != null) {
                        return true;
                    }
                }
            }
            // Reached when the pair or one of its keys is null; the counters advance, and on this
            // path false is returned when the second step is even.
            int counter = goToEntrance;
            int step = counter + 33;
            flowIndex = step % 128;
            int parity = step % 2;
            int step2 = counter + 79;
            flowIndex = step2 % 128;
            if (step2 % 2 == 0) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Only path for exceptions from generation or key access: the message goes to the debug
        // log, the exception goes to logException, and the probe counts as unsupported.
        EngineLogger.logDebug(TAG, new StringBuilder("isSupportWrapKey Exception :").append(error.getMessage()).toString());
        logException(error);
        return false;
    }

    /**
     * Fetches the public key for alias through mKeyImpl, so it depends on init having bound an
     * accessor; with none bound the result is null.
     */
    private PublicKey loadPublicKey(String alias) {
        int step = flowIndex + 57;
        int next = step % 128;
        goToEntrance = next;
        int parity = step % 2;
        KeyStoreAccessor keyImpl = mKeyImpl;
        if ((keyImpl != null ? 75 : 29) != 75) {
            next += 117;
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int unused = 47 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = next + 37;
        flowIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 37 : 89) != 37) {
            return keyImpl.getPublicKey(alias);
        }
        keyImpl.getPublicKey(alias);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the KeyStore passed to init, or null before init. Callers that catch exceptions turn
     * that null into false, -1, null or a KeyStoreException. deleteKey and importWrappedKey let
     * the resulting NullPointerException propagate.
     */
    public final KeyStore getKeyStore() {
        int step = flowIndex + 49;
        int next = step % 128;
        goToEntrance = next;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            KeyStore store = mKeyStore;
            next += 57;
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 39 : 30) != 39) {
                return store;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the entry for alias and builds a KeyPair from its certificate's public key and its
     * private key. A missing alias gives a null entry, which fails the instanceof test. That and
     * every other failure is logged and rethrown as a KeyStoreException carrying only the message,
     * so the original exception is not attached as a cause.
     */
    public final KeyPair getWrappingKeyPair(String alias) throws KeyStoreException {
        int step = goToEntrance + 59;
        flowIndex = step % 128;
        int parity = step % 2;
        KeyPair pair;
        try {
            // A null protection parameter is passed because AndroidKeyStore entries carry no
            // password.
            KeyStore.Entry entry = getKeyStore().getEntry(alias, null);
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                throw new KeyStoreException("Not an instance of a PrivateKeyEntry");
            }
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
            // The public key is taken from the certificate, since a PrivateKeyEntry holds the
            // private key and its certificate chain rather than a separate public key.
            pair = new KeyPair(privateKeyEntry.getCertificate().getPublicKey(), privateKeyEntry.getPrivateKey());
        } catch (Exception e) {
            EngineLogger.logError(TAG,
                    new StringBuilder("getWrappingKeyPair:  Exception ").append(e.getMessage()).toString());
            logException(e);
            throw new KeyStoreException(e.getMessage());
        }
        int step2 = goToEntrance + 75;
        flowIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 38 : 77) != 38) {
            return pair;
        }
        try {
            int unused = 41 / 0;
            return pair;
        } catch (Throwable e) {
            throw e;
        }
    }

    /** Encrypts random bytes with the wrapping public key and checks that the private key decrypts them. */
    public final boolean isWrappingKeyPairValid(String alias) {
        // The whole body is wrapped so that checked throwables rethrown from the reflective calls
        // can leave through rethrow without being declared.
        try {
            // Kept for the reflective lookups below that take a single byte[] parameter.
            Class byteArrayClass = byte[].class;
            int step = flowIndex + 87;
            goToEntrance = step % 128;
            if (step % 2 == 0) {}
            boolean result = false;
            Exception error;
            onError: {
                KeyPair pair;
                int mask;
                Object encryptCipher;
                Class intClass;
                byte[] plain;
                try {
                    // getWrappingKeyPair throws KeyStoreException for a missing or non-private-key
                    // alias; it is caught below like every other failure, so the method answers
                    // false instead of throwing.
                    pair = getWrappingKeyPair(alias);
                    try {
                        // Resolves a class and a static factory method whose names decodeBytes
                        // produces from encodedData, and calls it with the transformation string
                        // to get the encrypting object. Every lookup of that class in this file
                        // reuses the same table indices, so all of them resolve the same class.
                        Object[] args = {"RSA/ECB/OAEPPadding"};
                        byte[] table = encodedData;
                        byte classLength = (byte) table[8];
                        // mask is captured once here and reused by every later class lookup in
                        // this method.
                        mask = seedOffset;
                        byte classSeed = (byte) table[41];
                        Object[] classOut = new Object[1];
                        decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                        Class<?> cipherClass = Class.forName((String) classOut[0]);
                        byte[] methodTable = encodedData;
                        byte methodLength = (byte) methodTable[6];
                        byte methodOffset = (byte) (methodTable[33] + 1);
                        byte methodSeed = (byte) methodTable[15];
                        Object[] methodOut = new Object[1];
                        decodeBytes(methodLength, methodOffset, methodSeed, methodOut);
                        encryptCipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    PublicKey publicKey = pair.getPublic();
                    try {
                        // Arguments are the int 1 and the public key, passed to the method with
                        // (int, Key) parameters on the encrypting object; the decrypting object
                        // later gets 2 and the private key through the same lookup.
                        Object[] args = new Object[2];
                        args[1] = publicKey;
                        args[0] = 1;
                        byte[] table = encodedData;
                        byte classLength = (byte) table[8];
                        byte classSeed = (byte) table[41];
                        Object[] classOut = new Object[1];
                        decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                        Class<?> cipherClass = Class.forName((String) classOut[0]);
                        byte[] methodTable = encodedData;
                        byte methodLength = (byte) methodTable[4];
                        byte methodSeed = (byte) -methodTable[100];
                        Object[] methodOut = new Object[1];
                        decodeBytes(methodLength, (byte) (methodLength | 0x57), methodSeed, methodOut);
                        String methodName = (String) methodOut[0];
                        Class[] parameterTypes = new Class[2];
                        // intClass is saved so that the lookup on the decrypting object can pass
                        // the same parameter types.
                        intClass = parameterTypes[0] = int.class;
                        parameterTypes[1] = Key.class;
                        cipherClass.getMethod(methodName, parameterTypes).invoke(encryptCipher, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The probe is 8 bytes from a new SecureRandom, so each call tests a different
                    // value.
                    plain = new byte[8];
                    new SecureRandom().nextBytes(plain);
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
                int step2 = flowIndex + 3;
                goToEntrance = step2 % 128;
                int parity2 = step2 % 2;
                Object encrypted;
                // Calls the single byte[] method on the encrypting object with the probe; the
                // result is kept as Object and handed back unchanged to the decrypting object.
                try {
                    Object[] args = {plain};
                    byte[] table = encodedData;
                    byte classLength = (byte) table[8];
                    byte classSeed = (byte) table[41];
                    Object[] classOut = new Object[1];
                    decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = encodedData;
                    byte methodLength = (byte) methodTable[15];
                    byte methodOffset = (byte) methodTable[4];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodLength, methodOffset, (byte) methodOffset, methodOut);
                    encrypted = cipherClass.getMethod((String) methodOut[0], byteArrayClass).invoke(encryptCipher, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception e) {
                        error = e;
                        break onError;
                    }
                }
                // A second, separate object is created for the private-key side rather than
                // reusing the encrypting one, so its state is set up independently.
                Object decryptCipher;
                try {
                    Object[] args = {"RSA/ECB/OAEPPadding"};
                    byte[] table = encodedData;
                    byte classLength = (byte) table[8];
                    byte classSeed = (byte) table[41];
                    Object[] classOut = new Object[1];
                    decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = encodedData;
                    byte methodLength = (byte) methodTable[6];
                    byte methodOffset = (byte) (methodTable[33] + 1);
                    byte methodSeed = (byte) methodTable[15];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodLength, methodOffset, methodSeed, methodOut);
                    decryptCipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception e) {
                        error = e;
                        break onError;
                    }
                }
                PrivateKey privateKey;
                try {
                    privateKey = pair.getPrivate();
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
                int step3 = goToEntrance + 77;
                flowIndex = step3 % 128;
                int parity3 = step3 % 2;
                try {
                    Object[] args = new Object[2];
                    args[1] = privateKey;
                    args[0] = 2;
                    byte[] table = encodedData;
                    byte classLength = (byte) table[8];
                    byte classSeed = (byte) table[41];
                    Object[] classOut = new Object[1];
                    decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = encodedData;
                    byte methodLength = (byte) methodTable[4];
                    byte methodSeed = (byte) -methodTable[100];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodLength, (byte) (methodLength | 0x57), methodSeed, methodOut);
                    cipherClass.getMethod((String) methodOut[0], intClass, Key.class).invoke(decryptCipher, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception e) {
                        error = e;
                        break onError;
                    }
                }
                byte[] decrypted;
                try {
                    Object[] args = {encrypted};
                    byte[] table = encodedData;
                    byte classLength = (byte) table[8];
                    byte classSeed = (byte) table[41];
                    Object[] classOut = new Object[1];
                    decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = encodedData;
                    byte methodLength = (byte) methodTable[15];
                    byte methodOffset = (byte) methodTable[4];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodLength, methodOffset, (byte) methodOffset, methodOut);
                    decrypted = (byte[]) cipherClass.getMethod((String) methodOut[0], byteArrayClass).invoke(decryptCipher, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception e) {
                        error = e;
                        break onError;
                    }
                }
                // The pair counts as valid only if the decrypted bytes equal the probe exactly;
                // Arrays.equals also returns false when the lengths differ or decrypted is null.
                try {
                    return Arrays.equals(plain, decrypted);
                } catch (Exception e) {
                    error = e;
                }
            }
            // Every failure path ends here: the stack trace is logged and result, which is never
            // set to true, is returned.
            EngineLogger.logStackTrace(Log.getStackTraceString(error));
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates an AES key under alias in AndroidKeyStore only when hasAlias reports it absent; an
     * existing alias only produces an error log. Because hasAlias answers false when mKeyImpl is
     * null, creation is also attempted before init. Failures are logged and passed to
     * logException, and nothing is returned or thrown to the caller.
     */
    public final void createSecretKey(String alias) {
        try {
            int step = flowIndex + 105;
            goToEntrance = step % 128;
            int parity = step % 2;
            if ((hasAlias(alias) ? 77 : 21) != 77) {
                EngineLogger.logDebug(TAG, "createSecretKey start");
                int step2 = goToEntrance + 61;
                flowIndex = step2 % 128;
                int parity2 = step2 % 2;
                Exception error;
                onError: {
                    Object generator;
                    try {
                        // The generator is obtained reflectively from a class named by
                        // decodeBytes, through a static method taking two Strings, called with the
                        // algorithm AES and the provider AndroidKeyStore.
                        Object[] args = new Object[2];
                        args[1] = "AndroidKeyStore";
                        args[0] = "AES";
                        byte[] table = encodedData;
                        byte classLength = (byte) -table[9];
                        byte classOffset = (byte) table[11];
                        byte classSeed = (byte) table[41];
                        Object[] classOut = new Object[1];
                        decodeBytes(classLength, classOffset, classSeed, classOut);
                        Class<?> generatorClass = Class.forName((String) classOut[0]);
                        byte[] methodTable = encodedData;
                        byte methodLength = (byte) methodTable[6];
                        byte methodOffset = (byte) (methodTable[33] + 1);
                        byte methodSeed = (byte) methodTable[15];
                        Object[] methodOut = new Object[1];
                        decodeBytes(methodLength, methodOffset, methodSeed, methodOut);
                        generator = generatorClass.getMethod((String) methodOut[0], String.class, String.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Exception e) {
                            error = e;
                            break onError;
                        }
                    }
                    try {
                        // On SDK 23 and above the generator is initialized with a spec: purpose 3
                        // (encrypt and decrypt), CBC mode, no padding, and randomized encryption
                        // turned off so callers may supply their own IV. Below 23 it generates
                        // with its defaults.
                        if (Build.VERSION.SDK_INT >= 23) {
                            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("CBC")
                                    .setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false).build();
                            try {
                                Object[] args = {spec};
                                byte[] table = encodedData;
                                byte classLength = (byte) -table[9];
                                byte classOffset = (byte) table[11];
                                byte classSeed = (byte) table[41];
                                Object[] classOut = new Object[1];
                                decodeBytes(classLength, classOffset, classSeed, classOut);
                                Class<?> generatorClass = Class.forName((String) classOut[0]);
                                byte[] methodTable = encodedData;
                                byte methodLength = (byte) methodTable[4];
                                byte methodSeed = (byte) -methodTable[100];
                                Object[] methodOut = new Object[1];
                                decodeBytes(methodLength, (byte) (methodLength | 0x57), methodSeed, methodOut);
                                generatorClass.getMethod((String) methodOut[0], AlgorithmParameterSpec.class).invoke(generator, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // The no-argument method resolved here returns the generated key; unlike
                        // the other lookups, its method offset is derived from seedOffset rather
                        // than read from the table.
                        Object secretKey;
                        try {
                            byte[] table = encodedData;
                            byte classLength = (byte) -table[9];
                            byte classOffset = (byte) table[11];
                            byte classSeed = (byte) table[41];
                            Object[] classOut = new Object[1];
                            decodeBytes(classLength, classOffset, classSeed, classOut);
                            Class<?> generatorClass = Class.forName((String) classOut[0]);
                            byte[] methodTable = encodedData;
                            byte methodLength = (byte) methodTable[6];
                            byte methodOffset = (byte) (seedOffset & 0x1e5);
                            byte methodSeed = (byte) methodTable[15];
                            Object[] methodOut = new Object[1];
                            decodeBytes(methodLength, methodOffset, methodSeed, methodOut);
                            secretKey = generatorClass.getMethod((String) methodOut[0], (Class[]) null).invoke(generator, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Only the key's string form is logged; the key object is not kept, since
                        // AndroidKeyStore holds the generated key under alias.
                        EngineLogger.logDebug(TAG, "createSecretKey result ".concat(String.valueOf(secretKey)));
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // Reached by any exception from the lookups, initialization or generation.
                EngineLogger.logDebug(TAG,
                        new StringBuilder("createSecretKey Exception :").append(error.getMessage()).toString());
                logException(error);
                return;
            }
            int step2 = goToEntrance + 35;
            flowIndex = step2 % 128;
            int parity2 = step2 % 2;
            // Reached when the alias already exists; the stored key is left untouched.
            EngineLogger.logError(TAG, "createSecretKey:  hasAlias(alias) ");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Removes the entry for alias. A KeyStoreException, or a NullPointerException before init,
     * propagates to the caller.
     */
    public final void deleteKey(String alias) throws KeyStoreException {
        int step = goToEntrance + 59;
        flowIndex = step % 128;
        int parity = step % 2;
        getKeyStore().deleteEntry(alias);
        int step2 = flowIndex + 71;
        goToEntrance = step2 % 128;
        if ((step2 % 2 == 0 ? 81 : 77) == 77) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Generates an EC key pair under alias in AndroidKeyStore and returns 0 on success or when the
     * alias already exists, or -1 after logging any exception. On SDK 23 and above the spec sets
     * purpose 12 (sign and verify), a named-curve parameter spec and two digests, one of them from
     * decodeChars. Below 23 the generator is used without a spec.
     */
    public final int genECKeyPair(String alias) {
        int step = flowIndex + 37;
        goToEntrance = step % 128;
        int parity = step % 2;
        Throwable error;
        onError: {
            KeyPairGenerator generator;
            generate: {
                initialized: {
                    try {
                        if ((parity == 0 ? 31 : 3) != 31) {
                            if ((hasAlias(alias) ? 1 : 0) != 1) {
                                generator = KeyPairGenerator.getInstance("", "AndroidKeyStore");
                                if (Build.VERSION.SDK_INT >= 23) {
                                    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 12)
                                            .setAlgorithmParameterSpec(new ECGenParameterSpec(""));
                                    String[] digests = new String[2];
                                    char seed = (char) (TextUtils.getTrimmedLength("") + 48258);
                                    int offset = KeyEvent.normalizeMetaState(0);
                                    int count = 6 - TextUtils.indexOf("", '0');
                                    Object[] out = new Object[1];
                                    decodeChars(seed, offset, count, out);
                                    digests[0] = ((String) out[0]).intern();
                                    digests[1] = "SHA-384";
                                    generator.initialize(builder.setDigests(digests).build());
                                    break initialized;
                                }
                                break generate;
                            }
                            // An existing alias is reported as success, so repeated calls do not
                            // replace the stored key.
                            EngineLogger.logInfo(TAG, "now has alias, do not use generate");
                            return 0;
                        }
                        hasAlias(alias);
                    } catch (Exception e) {
                        error = e;
                        break onError;
                    }
                    try {
                        try {
                            throw null;
                        } catch (Exception e) {
                            error = e;
                            break onError;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int step2 = goToEntrance + 47;
                flowIndex = step2 % 128;
                int parity2 = step2 % 2;
            }
            try {
                // With AndroidKeyStore, generation stores the pair under alias, so the returned
                // pair is dropped and later calls find it by alias.
                generator.generateKeyPair();
            } catch (Exception e) {
                error = e;
                break onError;
            }
            int step3 = flowIndex + 41;
            goToEntrance = step3 % 128;
            int parity3 = step3 % 2;
            return 0;
        }
        EngineLogger.logError(TAG, error.toString());
        EngineLogger.logError(TAG, new StringBuilder("genECKeyPair Exception:  ").append(error.getMessage()).toString());
        return -1;
    }

    /**
     * Returns the certificate chain the store holds for alias; the store answers null for a
     * missing alias. Before init the NullPointerException from mKeyStore is caught, logged, and
     * null is returned.
     */
    public final Certificate[] getAttestationCertChain(String alias) {
        int step = goToEntrance + 33;
        flowIndex = step % 128;
        int odd = step % 2 != 0 ? 1 : 0;
        Throwable error;
        onError: {
            Certificate[] chain;
            try {
                if (odd == 0) {
                    return mKeyStore.getCertificateChain(alias);
                }
                chain = mKeyStore.getCertificateChain(alias);
            } catch (Exception e) {
                error = e;
                break onError;
            }
            try {
                try {
                    int unused = 90 / 0;
                    return chain;
                } catch (Exception e) {
                    error = e;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        EngineLogger.logError(TAG,
                new StringBuilder("getAttestationCertChain Exception: ").append(error.getMessage()).toString());
        return null;
    }

    /**
     * Returns the public key for alias in the uncompressed point form built by
     * convertToUncompressedPoint, or null when no key is found. A key that is not an ECPublicKey
     * fails the cast; that, like any conversion failure, is caught, logged and turned into null.
     */
    public final byte[] getECPubKeyData(String alias) {
        Throwable error;
        onError: {
            try {
                PublicKey publicKey = loadPublicKey(alias);
                if ((publicKey == null ? 0 : 1) == 1) {
                    return convertToUncompressedPoint((ECPublicKey) publicKey);
                }
            } catch (Exception e) {
                error = e;
                break onError;
            }
            int step = flowIndex + 99;
            goToEntrance = step % 128;
            int parity = step % 2;
            try {
                EngineLogger.logError(TAG, "getECPubKeyData:            null == publicKey");
            } catch (Exception e) {
                error = e;
                break onError;
            }
            int step2 = flowIndex + 107;
            goToEntrance = step2 % 128;
            int parity2 = step2 % 2;
            return null;
        }
        EngineLogger.logError(TAG,
                new StringBuilder("getECPubKeyData Exception\uff1a").append(error.getMessage()).toString());
        return null;
    }

    /**
     * Binds and loads the store, then picks the accessor: KeyStoreImpl when the SDK check passes,
     * otherwise LegacyKeyStoreImpl. load(null) is required before the store can be queried.
     * mKeyStore is assigned before loading, so after a load failure it is set while mKeyImpl keeps
     * its previous value, and the exception is only logged.
     */
    public final void init(KeyStore keyStore) {
        int step = goToEntrance + 107;
        flowIndex = step % 128;
        int branch = step % 2 != 0 ? 65 : 30;
        done: {
            try {
                legacy: {
                    if (branch != 65) {
                        mKeyStore = keyStore;
                        keyStore.load(null);
                        if (Build.VERSION.SDK_INT < 28) {
                            break legacy;
                        }
                    } else {
                        mKeyStore = keyStore;
                        keyStore.load(null);
                        if (Build.VERSION.SDK_INT < 48) {
                            break legacy;
                        }
                    }
                    // Both accessors wrap the same store instance, so keys seen through mKeyImpl
                    // and through getKeyStore are the same entries.
                    mKeyImpl = new KeyStoreImpl(mKeyStore);
                    break done;
                }
                mKeyImpl = new LegacyKeyStoreImpl(mKeyStore);
            } catch (Exception e) {
                EngineLogger.logError(TAG, "init Exception: ".concat(String.valueOf(e)));
                logException(e);
                return;
            }
            int step2 = goToEntrance + 57;
            flowIndex = step2 % 128;
            int parity2 = step2 % 2;
            return;
        }
        int step3 = flowIndex + 119;
        goToEntrance = step3 % 128;
        int parity3 = step3 % 2;
    }

    /**
     * Delegates to the accessor. Before init, or after init failed, it answers false, which
     * createSecretKey, genECKeyPair and createWrapKeyPair treat as an absent alias and go on to
     * generate.
     */
    public final boolean hasAlias(String alias) {
        int counter = flowIndex;
        int step = counter + 69;
        goToEntrance = step % 128;
        if (step % 2 != 0) {
            KeyStoreAccessor keyImpl = mKeyImpl;
            int zero = 0;
            if (keyImpl != null) {
                counter += 43;
                goToEntrance = counter % 128;
                if ((counter % 2 == 0 ? 1 : zero) != 1) {
                    return keyImpl.hasAlias(alias);
                }
                keyImpl.hasAlias(alias);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores raw AES key bytes under alias as a secret-key entry with purpose 3 (encrypt and
     * decrypt), CBC, no padding and caller-chosen IVs allowed; setEntry replaces any entry already
     * under that alias. KeyProtection needs SDK 23, so below it nothing is stored and true is
     * still returned. Failures, including a null or empty byte array that SecretKeySpec rejects,
     * are logged and give false.
     */
    public final boolean importKey(String alias, byte[] keyBytes) {
        int step = flowIndex + 1;
        goToEntrance = step % 128;
        int parity = step % 2;
        try {
            if (Build.VERSION.SDK_INT < 23) {
                return true;
            }
            getKeyStore()
                    .setEntry(alias, new KeyStore.SecretKeyEntry(new SecretKeySpec(keyBytes, "AES")),
                    new KeyProtection.Builder(3).setBlockModes("CBC").setEncryptionPaddings("NoPadding")
                    .setRandomizedEncryptionRequired(false).build());
        } catch (Exception e) {
            EngineLogger.logError(TAG,
                    new StringBuilder("import key failed Exception: ").append(e.getMessage()).toString());
            return false;
        }
        int step2 = goToEntrance + 45;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return true;
    }

    /**
     * Static, so it goes through the singleton; getKey with a null password returns the key, or
     * null for a missing alias. A private key under alias fails the SecretKey cast, and that, a
     * store error or a missing store before init is printed and reported as false.
     */
    public static boolean containsSecretKey(String alias) {
        int step = goToEntrance + 57;
        flowIndex = step % 128;
        int parity = step % 2;
        boolean found = false;
        try {
            if (((SecretKey) getInstance().getKeyStore().getKey(alias, null) != null ? 77 : 30) == 77) {
                found = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int step2 = flowIndex + 13;
        goToEntrance = step2 % 128;
        int parity2 = step2 % 2;
        return found;
    }

    /**
     * Verifies signature over data with a caller-supplied public key through the accessor; false
     * when no accessor is bound.
     */
    public final boolean verifyWithKey(PublicKey publicKey, byte[] data, byte[] signature) {
        int step = goToEntrance + 39;
        int next = step % 128;
        flowIndex = next;
        int parity = step % 2;
        KeyStoreAccessor keyImpl = mKeyImpl;
        if ((keyImpl != null ? 65 : 68) != 68) {
            next += 91;
            goToEntrance = next % 128;
            if ((next % 2 == 0 ? 13 : 85) == 85) {
                return keyImpl.verifyWithPublicKey(publicKey, data, signature);
            }
            keyImpl.verifyWithPublicKey(publicKey, data, signature);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    /**
     * Returns the accessor's certificate for alias, or null when no accessor is bound.
     */
    public final Certificate getCertificate(String alias) {
        KeyStoreAccessor keyImpl = mKeyImpl;
        int zero = 0;
        if ((keyImpl != null ? 75 : 62) != 62) {
            int step = goToEntrance + 29;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 1) {
                return keyImpl.getCertificate(alias);
            }
            keyImpl.getCertificate(alias);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = flowIndex + 123;
        goToEntrance = step % 128;
        if (step % 2 == 0) {
            try {
                int unused = 60 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Forwards an exception to the accessor's logKeyException with false as the second argument,
     * or logs that no accessor is bound. A failure inside the accessor is caught and logged, so
     * the error handlers that call this do not get a second exception.
     */
    private void logException(Exception exception) {
        int counter = goToEntrance;
        int step = counter + 25;
        flowIndex = step % 128;
        int parity = step % 2;
        Throwable error;
        onError: {
            KeyStoreAccessor keyImpl;
            hasImpl: {
                try {
                    keyImpl = mKeyImpl;
                    if ((keyImpl != null ? 0 : 1) != 1) {
                        break hasImpl;
                    }
                    EngineLogger.logError(TAG, "logException mKeyImpl == null");
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
                int step2 = goToEntrance + 11;
                flowIndex = step2 % 128;
                int parity2 = step2 % 2;
                return;
            }
            counter += 123;
            flowIndex = counter % 128;
            int parity3 = counter % 2;
            try {
                keyImpl.logKeyException(exception, false);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        EngineLogger.logError(TAG, new StringBuilder("logException Exception:  ").append(error.getMessage()).toString());
    }

    /**
     * Returns the RSA wrapping key pair for alias, creating it when hasAlias reports it absent. An
     * existing pair is read back through getWrappingKeyPair, whose KeyStoreException is caught,
     * logged and turned into null. Creation asks for purpose 3 (encrypt and decrypt), widened to
     * 35 (adding wrap key) on SDK 28 and above when isSupportWrapKey succeeds. Any failure is
     * passed to logException, logged, and yields null.
     */
    public final KeyPair createWrapKeyPair(Context context, String alias, byte[] challenge) {
        Exception error;
        onError: {
            KeyPairGenerator generator;
            int sdkInt;
            int legacy;
            KeyGenParameterSpec.Builder builder;
            challengeSet: {
                try {
                    if ((hasAlias(alias) ? 10 : 72) == 10) {
                        return getWrappingKeyPair(alias);
                    }
                    generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    KeyWrapper.hasStrongBoxFeature(context);
                    int purposes = 3;
                    sdkInt = Build.VERSION.SDK_INT;
                    // The wrap-key probe runs only on SDK 28 and above, matching its TargetApi
                    // level; it generates its own test key in the store as a side effect.
                    if ((sdkInt >= 28 ? 2 : 5) != 5 && isSupportWrapKey()) {
                        purposes = 35;
                    }
                    // legacy stays 1 and matters only below SDK 23, where it makes the code skip
                    // initialize and generate with the provider's defaults.
                    legacy = 1;
                    // KeyGenParameterSpec exists from SDK 23, so below that builder stays null.
                    if (sdkInt >= 23) {
                        KeyGenParameterSpec.Builder paddedBuilder = new KeyGenParameterSpec.Builder(alias, purposes)
                                .setEncryptionPaddings("OAEPPadding").setBlockModes("ECB");
                        String[] digests = new String[2];
                        digests[0] = "SHA-1";
                        float length = PointF.length(0.0F, 0.0F);
                        char seed = (char) (48258 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                        int count = 6 - ImageFormat.getBitsPerPixel(0);
                        Object[] out = new Object[1];
                        decodeChars(seed, offset, count, out);
                        digests[1] = ((String) out[0]).intern();
                        builder = paddedBuilder.setDigests(digests);
                    } else {
                        builder = null;
                    }
                    // The attestation challenge is set only on SDK 24 and above and only for a
                    // non-null challenge; otherwise the block that sets it is skipped. When it is
                    // set, the keystore issues an attestation certificate chain for the key,
                    // readable through getAttestationCertChain.
                    if (sdkInt < 24 || (challenge != null ? 84 : 31) == 31) {
                        break challengeSet;
                    }
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
                int step = goToEntrance + 25;
                flowIndex = step % 128;
                int parity = step % 2;
                try {
                    builder.setAttestationChallenge(challenge);
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
            }
            specSet: {
                try {
                    // builder is non-null exactly when SDK is 23 or above, so it is built only
                    // then; below 23 spec stays null and initialize is skipped.
                    KeyGenParameterSpec spec = sdkInt >= 23 ? builder.build() : null;
                    if ((sdkInt >= 23 ? 0 : legacy) != 0) {
                        break specSet;
                    }
                    generator.initialize(spec);
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
                int step = flowIndex + 67;
                goToEntrance = step % 128;
                int parity = step % 2;
            }
            try {
                // Generation stores the pair under alias, so a later call with the same alias
                // takes the hasAlias branch and reads it back.
                KeyPair pair = generator.generateKeyPair();
                PublicKey publicKey = pair.getPublic();
                // Base64 flag 0 is the default encoding, which inserts line breaks; the string
                // forms of both keys are logged after it.
                EngineLogger.logDebug(TAG,
                        new StringBuilder("public key is ").append(Base64.encodeToString(publicKey.getEncoded(), 0))
                        .toString());
                EngineLogger.logDebug(TAG,
                        new StringBuilder("createWrapKeyPair >> PrivateKey:").append(pair.getPrivate().toString())
                        .append(", PublicKey:").append(pair.getPublic().toString()).toString());
                return pair;
            } catch (Exception e) {
                error = e;
            }
        }
        logException(error);
        EngineLogger.logError(TAG,
                new StringBuilder("createWrapKeyPair Exception: ").append(error.getMessage()).toString());
        return null;
    }

    /** Pads to a multiple of 16 bytes with a 0x80 marker followed by zeros. */
    private static byte[] padWithMarker(byte[] data) {
        // Example: 20 bytes give (20/16 + 1) << 4 = 32, so 12 bytes of padding and a 32-byte
        // result with the marker at index 20. A length that is already a multiple of 16, such as
        // 16, still gets 16 bytes of padding, a whole extra block. Both forms of the test chosen
        // by parity give the same padding for every length.
        int counter = flowIndex;
        int step = counter + 45;
        goToEntrance = step % 128;
        int branch = step % 2 == 0 ? 93 : 21;
        int padding = 16;
        if (branch != 93 ? (data.length % 16 != 0 ? 96 : 22) == 96 : data.length * 62 != 0) {
            // Addition binds tighter than the shift, so this is (length/16 + 1) * 16 minus the
            // length, always between 1 and 16.
            padding = (data.length / 16 + 1 << 4) - data.length;
            counter += 41;
            goToEntrance = counter % 128;
            int parity = counter % 2;
        }
        // The new array starts zero-filled, so only the marker byte needs writing and everything
        // after it stays 0.
        byte[] padded = new byte[data.length + padding];
        System.arraycopy(data, 0, padded, 0, data.length);
        // -128 is the byte 0x80 that removePadding searches for from the end.
        padded[data.length] = -128;
        return padded;
    }

    /**
     * Verifies signature over data with the key stored under alias, through the accessor; false
     * when no accessor is bound.
     */
    public final boolean verifyWithAlias(String alias, byte[] data, byte[] signature) {
        KeyStoreAccessor keyImpl = mKeyImpl;
        if ((keyImpl != null ? 47 : 6) != 6) {
            int step = flowIndex + 3;
            goToEntrance = step % 128;
            boolean verified;
            if (step % 2 == 0) {
                verified = keyImpl.verifyAliasSignature(alias, data, signature);
                try {
                    int unused = 36 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                verified = keyImpl.verifyAliasSignature(alias, data, signature);
            }
            int step2 = goToEntrance + 75;
            flowIndex = step2 % 128;
            if (step2 % 2 == 0) {
                return verified;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = flowIndex + 7;
        goToEntrance = step % 128;
        if ((step % 2 == 0 ? 88 : 63) == 63) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the digest of data from the MessageDigest named SHA256, or null after logging when
     * the digest cannot be created or data is null.
     */
    public static byte[] sha256(byte[] data) {
        int step = goToEntrance + 109;
        flowIndex = step % 128;
        int parity = step % 2;
        int one = 1;
        int odd = parity != 0 ? 1 : 0;
        byte[] digest;
        done: {
            Throwable error;
            onError: {
                try {
                    if (odd == 0) {
                        digest = MessageDigest.getInstance("SHA256").digest(data);
                        break done;
                    }
                    MessageDigest.getInstance("SHA256").digest(data);
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception e) {
                        error = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            EngineLogger.logError(TAG, new StringBuilder("sha256 Exception\uff1a ").append(error.getMessage()).toString());
            return null;
        }
        int step2 = goToEntrance + 97;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : one) == 0) {
            return digest;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Imports key material delivered in wrapped form, on SDK 28 and above. WrappedKeyEntry carries
     * the material, the alias of the RSA wrapping key already in the store, the unwrapping
     * transformation and a spec with purpose 32 (wrap key), OAEP padding, ECB and two digests.
     * setEntry then stores the result under alias. Exceptions from the keystore propagate to the
     * caller.
     */
    @TargetApi(28)
    public final void importWrappedKey(Context context, byte[] wrappedKeyMaterial, String wrappingKeyAlias, String alias)
            throws Exception {
        int step = flowIndex + 117;
        int next = step % 128;
        goToEntrance = next;
        int parity = step % 2;
        // WrappedKeyEntry exists from SDK 28; below that the method only logs and returns without
        // importing.
        if ((Build.VERSION.SDK_INT < 28 ? 11 : 7) != 7) {
            next += 115;
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                EngineLogger.logError(TAG, "importWrappedKey:   Build.VERSION.SDK_INT < Build.VERSION_CODES.P");
                try {
                    int unused = 66 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                EngineLogger.logError(TAG, "importWrappedKey:   Build.VERSION.SDK_INT < Build.VERSION_CODES.P");
            }
            return;
        }
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(wrappingKeyAlias, 32)
                .setEncryptionPaddings("OAEPPadding").setBlockModes("ECB");
        String[] digests = new String[2];
        digests[0] = "SHA-1";
        char seed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48258);
        int offset = ViewConfiguration.getPressedStateDuration() >> 16;
        int count = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
        Object[] out = new Object[1];
        decodeChars(seed, offset, count, out);
        digests[1] = ((String) out[0]).intern();
        KeyGenParameterSpec.Builder digestBuilder = builder.setDigests(digests);
        context.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore");
        KeyGenParameterSpec spec = digestBuilder.build();
        // The transformation has to agree with the OAEP padding and ECB mode the wrapping key was
        // created with, as createWrapKeyPair creates it.
        WrappedKeyEntry entry = new WrappedKeyEntry(wrappedKeyMaterial, wrappingKeyAlias, "RSA/ECB/OAEPPadding", spec);
        getKeyStore().setEntry(alias, entry, null);
    }

    /**
     * Computes HMAC-SHA256 of data under key. A null or empty key, which SecretKeySpec rejects,
     * and any other failure give null after logging.
     */
    public static byte[] hmacSha256(byte[] data, byte[] key) {
        byte[] mac;
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac = hmac.doFinal(data);
        } catch (Exception e) {
            EngineLogger.logError(TAG, new StringBuilder("sha256Mac Exception: ").append(e.getMessage()).toString());
            return null;
        }
        int step = goToEntrance + 101;
        flowIndex = step % 128;
        int parity = step % 2;
        return mac;
    }

    /** Decodes a string from the character table. */
    private static void decodeChars(char seed, int offset, int length, Object[] out) {
        String decoded;
        // The loop index lives in DecodeState.index rather than in a local, so the whole loop
        // holds DecodeState.lock. Concurrent decoders therefore run one at a time, and every read
        // and write of that index must stay inside the lock.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (true) {
                int position = DecodeState.index;
                if (position >= length) {
                    break;
                }
                // Each char is charData[offset + i] XOR (i * charKey) XOR seed; i * charKey is a
                // long, so the XOR runs in 64 bits and the cast keeps only the low 16.
                chars[position] = (char) (int) (charData[offset + position] ^ position * charKey ^ seed);
                position++;
                DecodeState.index = position;
            }
            decoded = new String(chars);
        }
        // The result is returned through out[0]; callers pass a one-element array and cast its
        // entry to String.
        out[0] = decoded;
    }

    /** Strips the 0x80 marker padding; returns null when no marker is found. */
    private static byte[] removePadding(byte[] data) {
        // Scans back from the last byte until it meets 0x80 or reaches index 0, and returns the
        // bytes before the marker. Example: 32 bytes with the marker at index 20 return the first
        // 20. No marker, or a marker only at index 0, returns null. Bytes after the marker are not
        // checked to be zero, and an empty array makes the first read out of range.
        int step = flowIndex + 123;
        goToEntrance = step % 128;
        int parity = step % 2;
        int end = data.length - 1;
        int zero;
        while (true) {
            byte value = data[end];
            zero = 0;
            // The loop stops at a marker or at index 0, and the check below tells the two apart
            // only by end, so a marker at index 0 is treated like no marker.
            if ((value != -128 ? 0 : 1) == 1 || (end > 0 ? 93 : 12) == 12) {
                break;
            }
            end--;
            int step2 = goToEntrance + 83;
            flowIndex = step2 % 128;
            int parity2 = step2 % 2;
        }
        if ((end > 0 ? 1 : zero) != 1) {
            int step3 = flowIndex + 61;
            goToEntrance = step3 % 128;
            int parity3 = step3 % 2;
            return null;
        }
        // copyOf with length end keeps indices 0 to end - 1, dropping the marker and everything
        // after it.
        return Arrays.copyOf(data, end);
    }

    /**
     * Rebuilds an EC public key from an uncompressed point: a 0x04 prefix followed by X and Y,
     * each padded to the byte length of the curve order, the inverse of
     * convertToUncompressedPoint. Example: a 256-bit order gives size (256 + 7) / 8 = 32, so the
     * input must be 65 bytes, with X at bytes 1 to 32 and Y at 33 to 64. A wrong prefix or length
     * is logged and thrown as IllegalArgumentException.
     */
    public static ECPublicKey decodeECPublicKey(byte[] encoded, ECParameterSpec params) throws Exception {
        int step = goToEntrance + 65;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1 ? encoded[0] != 4 : encoded[1] != 2) {
            EngineLogger.logError(TAG,
                    "getECPublicKey: Invalid uncompressedPoint encoding, no uncompressed point indicator");
            throw new IllegalArgumentException("Invalid uncompressedPoint encoding, no uncompressed point indicator");
        }
        int size = (params.getOrder().bitLength() + 8 - 1) / 8;
        if (encoded.length != size * 2 + 1) {
            EngineLogger.logError(TAG, "getECPublicKey: Invalid uncompressedPoint encoding, not the correct size");
            throw new IllegalArgumentException("Invalid uncompressedPoint encoding, not the correct size");
        }
        int yOffset;
        // Signum 1 makes both coordinates non-negative even when their top byte has the high bit
        // set.
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, yOffset = size + 1));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, yOffset, size + yOffset));
        ECPoint point = new ECPoint(x, y);
        ECPublicKeySpec keySpec = new ECPublicKeySpec(point, params);
        ECPublicKey publicKey = (ECPublicKey) KeyFactory.getInstance("").generatePublic(keySpec);
        int step2 = goToEntrance + 99;
        flowIndex = step2 % 128;
        int parity = step2 % 2;
        return publicKey;
    }

    /**
     * Creates a throwaway EC key pair from the AndroidOpenSSL provider rather than
     * AndroidKeyStore, so nothing is stored under an alias; any failure is logged and gives null.
     */
    public static KeyPair genEphemeralECKeyPair() {
        KeyPair pair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("", "AndroidOpenSSL");
            generator.initialize(new ECGenParameterSpec(""));
            pair = generator.generateKeyPair();
        } catch (Exception e) {
            EngineLogger.logError(TAG,
                    new StringBuilder("genEphemeralECKeyPair Exception: ").append(e.getMessage()).toString());
            return null;
        }
        int step = goToEntrance + 95;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 84 : 74) == 74) {
            return pair;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes 0x04 followed by X and Y as fixed-width big-endian fields of size bytes, where size
     * is the byte length of the curve order. toByteArray gives the minimal two's-complement form:
     * a shorter value is right-aligned, leaving leading zeros in place. A value one byte longer is
     * accepted only when that extra byte is the 0x00 sign byte, which is dropped; anything longer
     * throws IllegalStateException.
     */
    public static byte[] convertToUncompressedPoint(ECPublicKey publicKey) {
        int step = goToEntrance + 87;
        flowIndex = step % 128;
        int parity = step % 2;
        int bits = publicKey.getParams().getOrder().bitLength() + 8;
        int one = 1;
        // Example: an order bit length of 256 gives (256 + 8 - 1) / 8 = 32, so the result is 65
        // bytes.
        int size = (bits - 1) / 8;
        byte[] point = new byte[size * 2 + 1];
        point[0] = 4;
        byte[] x = publicKey.getW().getAffineX().toByteArray();
        if ((x.length <= size ? 1 : 0) != 0) {
            int step2 = goToEntrance + 3;
            flowIndex = step2 % 128;
            if (step2 % 2 != 0) {
                System.arraycopy(x, 1, point, size + 0 >> x.length, x.length);
            } else {
                // Right-aligns X within bytes 1 to size: with size 32 and a 31-byte X the copy
                // starts at index 2, so index 1 stays zero.
                System.arraycopy(x, 0, point, size + 1 - x.length, x.length);
            }
        } else {
            if (x.length != size + 1 || (x[0] == 0 ? 52 : 26) != 52) {
                EngineLogger.logError(TAG, "convertToUncompressedPoint: x value is too large");
                throw new IllegalStateException("x value is too large");
            }
            // Example: a 32-byte X whose top bit is set comes back from toByteArray as 33 bytes
            // starting with 0, and skipping that byte fills bytes 1 to 32 exactly.
            System.arraycopy(x, 1, point, 1, size);
        }
        // Y occupies bytes size + 1 to 2 * size, which is 33 to 64 for size 32.
        int yOffset = size + 1;
        byte[] y = publicKey.getW().getAffineY().toByteArray();
        if (y.length <= size) {
            int step3 = goToEntrance + 71;
            flowIndex = step3 % 128;
            System.arraycopy(y, 0, point, (step3 % 2 == 0 ? 0 : one) != 0 ? (yOffset + size) * y.length : yOffset + size - y.length,
                    y.length);
        } else {
            if ((y.length == yOffset ? 1 : 0) != 1 || (y[0] == 0 ? 72 : 94) != 72) {
                EngineLogger.logError(TAG, "convertToUncompressedPoint: y value is too large");
                throw new IllegalStateException("y value is too large");
            }
            int step4 = flowIndex + 79;
            goToEntrance = step4 % 128;
            if ((step4 % 2 == 0 ? 1 : 0) != 1) {
                System.arraycopy(y, 1, point, yOffset, size);
            } else {
                System.arraycopy(y, 0, point, yOffset, size);
            }
            int step5 = goToEntrance + 91;
            flowIndex = step5 % 128;
            int parity5 = step5 % 2;
        }
        return point;
    }

    /**
     * Parses the attestation data of certificate into an AttestationRecord. A certificate that is
     * not X.509 fails the cast and, like any parse failure, is logged and gives null.
     */
    public static AttestationRecord getAttestationRecord(Certificate certificate) {
        AttestationRecord record;
        try {
            ASN1Sequence sequence = AttestationRecord.getAttestationSequence((X509Certificate) certificate);
            record = new AttestationRecord(sequence);
        } catch (Exception e) {
            EngineLogger.logError(TAG,
                    new StringBuilder("getAttestationRecord Exception: ").append(e.getMessage()).toString());
            return null;
        }
        int step = flowIndex + 61;
        goToEntrance = step % 128;
        int parity = step % 2;
        return record;
    }

    /**
     * Parses encoded as a certificate and stores it under alias as a certificate entry, returning
     * 0 on success. Any failure gives -1 after printing and logging, including a missing store
     * before init, and setCertificateEntry throwing when alias already holds a key entry.
     */
    public final int loadCertificate(String alias, byte[] encoded) {
        try {
            Certificate certificate = CertificateFactory.getInstance("")
                    .generateCertificate(new ByteArrayInputStream(encoded));
            getKeyStore().setCertificateEntry(alias, certificate);
        } catch (Exception e) {
            e.printStackTrace();
            EngineLogger.logError(TAG,
                    new StringBuilder("loadCertificate:  Exception-->").append(e.getMessage()).toString());
            return -1;
        }
        int step = flowIndex + 97;
        goToEntrance = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return 0;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs a symmetric cipher with the raw key bytes as an AES key, in mode 1 when encrypt is true
     * and 2 otherwise. The transformation comes from decodeChars, and the cipher class and method
     * names from decodeBytes, all resolved reflectively. iv is wrapped in an object built through
     * a byte[] constructor and passed where an AlgorithmParameterSpec is expected. Every failure
     * is logged and gives null.
     */
    public static byte[] doCipherWithNoPadding(byte[] data, byte[] key, byte[] iv, boolean encrypt) {
        try {
            Class byteArrayClass = byte[].class;
            int step = goToEntrance + 13;
            int next = step % 128;
            flowIndex = next;
            int parity = step % 2;
            byte[] input;
            // Encryption first applies padWithMarker, so the input becomes a multiple of 16 bytes;
            // decryption uses data as given.
            if ((encrypt ? 89 : 28) != 89) {
                input = data;
            } else {
                next += 121;
                goToEntrance = next % 128;
                int parity2 = next % 2;
                input = padWithMarker(data);
            }
            int mode;
            if ((!encrypt ? 1 : 0) != 0) {
                int step2 = goToEntrance + 41;
                flowIndex = step2 % 128;
                int parity3 = step2 % 2;
                mode = 2;
            } else {
                mode = 1;
            }
            Throwable error;
            onError: {
                String transformation;
                try {
                    char seed = (char) (TextUtils.indexOf("", "") + 30360);
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 17;
                    Object[] out = new Object[1];
                    decodeChars(seed, offset, count, out);
                    transformation = ((String) out[0]).intern();
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
                int step3 = flowIndex + 51;
                goToEntrance = step3 % 128;
                int parity4 = step3 % 2;
                int mask;
                Object cipher;
                try {
                    // The cipher object comes from the same decoded class and factory method as in
                    // isWrappingKeyPairValid, here with the decoded transformation.
                    Object[] args = {transformation};
                    byte[] table = encodedData;
                    byte classLength = (byte) table[8];
                    mask = seedOffset;
                    byte classSeed = (byte) table[41];
                    Object[] classOut = new Object[1];
                    decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = encodedData;
                    byte methodLength = (byte) methodTable[6];
                    byte methodOffset = (byte) (methodTable[33] + 1);
                    byte methodSeed = (byte) methodTable[15];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodLength, methodOffset, methodSeed, methodOut);
                    cipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception e) {
                        error = e;
                        break onError;
                    }
                }
                SecretKeySpec keySpec;
                Object ivSpec;
                try {
                    // SecretKeySpec rejects a null or empty key at this point, which ends in the
                    // logged-null path.
                    keySpec = new SecretKeySpec(key, "AES");
                    try {
                        Object[] args = {iv};
                        byte[] table = encodedData;
                        byte classLength = (byte) table[45];
                        byte classSeed = (byte) table[41];
                        Object[] classOut = new Object[1];
                        decodeBytes(classLength, (byte) 84, classSeed, classOut);
                        ivSpec = Class.forName((String) classOut[0]).getDeclaredConstructor(byteArrayClass).newInstance(args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } catch (Exception e) {
                    error = e;
                    break onError;
                }
                int step4 = flowIndex + 75;
                goToEntrance = step4 % 128;
                int parity5 = step4 % 2;
                // Initializes the cipher object through the method taking int, Key and
                // AlgorithmParameterSpec, with mode, key and the IV object in that order.
                try {
                    Object[] args = new Object[3];
                    args[2] = ivSpec;
                    args[1] = keySpec;
                    args[0] = mode;
                    byte[] table = encodedData;
                    byte classLength = (byte) table[8];
                    byte classSeed = (byte) table[41];
                    Object[] classOut = new Object[1];
                    decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = encodedData;
                    byte methodLength = (byte) methodTable[4];
                    byte methodSeed = (byte) -methodTable[100];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodLength, (byte) (methodLength | 0x57), methodSeed, methodOut);
                    cipherClass.getMethod((String) methodOut[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception e) {
                        error = e;
                        break onError;
                    }
                }
                byte[] output;
                // Processes the whole input in one call through the single byte[] method; the
                // result is null-checked below before unpadding.
                try {
                    Object[] args = {input};
                    byte[] table = encodedData;
                    byte classLength = (byte) table[8];
                    byte classSeed = (byte) table[41];
                    Object[] classOut = new Object[1];
                    decodeBytes(classLength, (byte) (mask & 0xae), classSeed, classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    byte[] methodTable = encodedData;
                    byte methodLength = (byte) methodTable[15];
                    byte methodOffset = (byte) methodTable[4];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodLength, methodOffset, (byte) methodOffset, methodOut);
                    output = (byte[]) cipherClass.getMethod((String) methodOut[0], byteArrayClass).invoke(cipher, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception e) {
                        error = e;
                        break onError;
                    }
                }
                if (output == null) {
                    EngineLogger.logError(TAG, "doCipherWithNoPadding: data == null");
                    return null;
                }
                // Only decryption output is unpadded; encryption output is returned as produced. A
                // round trip of 20 bytes encrypts 32 padded bytes and decrypts back to 20. Data
                // that itself contains 0x80 still round-trips, because the scan from the end meets
                // the added marker first.
                return !encrypt ? removePadding(output) : output;
            }
            EngineLogger.logError(TAG,
                    new StringBuilder("doCipherWithNoPadding Exception: ").append(error.getMessage()).toString());
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Signs data with the key under alias through the accessor's signWithEcdsa; null when no
     * accessor is bound.
     */
    public final byte[] signWithAlias(String alias, byte[] data) {
        KeyStoreAccessor keyImpl = mKeyImpl;
        if ((keyImpl != null ? 0 : 1) != 1) {
            int step = flowIndex + 43;
            goToEntrance = step % 128;
            int branch = step % 2 == 0 ? 7 : 42;
            byte[] result = keyImpl.signWithEcdsa(alias, data);
            if (branch != 7) {
                return result;
            }
            try {
                int unused = 19 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = goToEntrance + 101;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            try {
                int unused = 35 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Computes the raw shared secret between privateKey and the peer publicKey in a single phase,
     * with no key derivation applied to the result. Failures, such as mismatched key types, are
     * logged and give null.
     */
    public static byte[] ecdh(PrivateKey privateKey, PublicKey publicKey) {
        int step = goToEntrance + 17;
        flowIndex = step % 128;
        int parity = step % 2;
        byte[] secret;
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("");
            agreement.init(privateKey);
            // true marks this as the last phase, which a two-party agreement needs before
            // generateSecret.
            agreement.doPhase(publicKey, true);
            secret = agreement.generateSecret();
        } catch (Exception e) {
            EngineLogger.logError(TAG, new StringBuilder("ecdh: Exception--->").append(e.getMessage()).toString());
            return null;
        }
        int step2 = flowIndex + 85;
        goToEntrance = step2 % 128;
        if ((step2 % 2 == 0 ? 37 : 52) != 37) {
            return secret;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fills encodedData and sets seedOffset to 123. The static initializer calls it after
     * initCharTable and before any decodeBytes call.
     */
    public static void initByteTable() {
        int counter = goToEntrance;
        int step = counter + 27;
        flowIndex = step % 128;
        int parity = step % 2;
        encodedData = new byte[]{};
        seedOffset = 123;
        int step2 = counter + 59;
        flowIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 34 : 55) != 34) {
            return;
        }
        try {
            int unused = 43 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /** Decodes a string from the byte table. */
    private static void decodeBytes(short length, byte offset, short seed, Object[] out) {
        // Builds length + 4 bytes as a running value: it starts at seed + 100, and each later byte
        // is the previous value minus table[index] minus 2. index starts at 101 - offset and moves
        // forward one per byte. An index outside the table throws ArrayIndexOutOfBoundsException.
        int counter = goToEntrance;
        int step = counter + 99;
        flowIndex = step % 128;
        int parity = step % 2;
        int value = seed + 100;
        byte[] table = encodedData;
        int index = 101 - offset;
        int size = length + 4;
        byte[] result = new byte[size];
        int position;
        if ((table == null ? 35 : 8) != 35) {
            position = 0;
        } else {
            int step2 = counter + 75;
            flowIndex = step2 % 128;
            int parity2 = step2 % 2;
            counter += 33;
            flowIndex = counter % 128;
            int parity3 = counter % 2;
            position = 0;
            value = index - size - 2;
            int step3 = flowIndex + 125;
            goToEntrance = step3 % 128;
            int parity4 = step3 % 2;
            index++;
        }
        while (true) {
            int nextPosition = position + 1;
            // Casting to byte keeps the low 8 bits of value, so the running difference may wrap
            // freely.
            result[position] = (byte) value;
            if (nextPosition == size) {
                // The hibyte argument 0 sets the top 8 bits of each char to zero, so each byte
                // maps straight to a char from 0 to 255 without charset decoding.
                String decoded = new String(result, 0);
                int step4 = flowIndex + 91;
                goToEntrance = step4 % 128;
                int parity5 = step4 % 2;
                out[0] = decoded;
                return;
            }
            byte delta = table[index];
            position = nextPosition;
            value = value - delta - 2;
            int step5 = flowIndex + 125;
            goToEntrance = step5 % 128;
            int parity6 = step5 % 2;
            index++;
        }
    }

    /**
     * Sets the table and multiplier that decodeChars reads; the static initializer calls this
     * first.
     */
    public static void initCharTable() {
        charData = new char[]{};
        charKey = 745896799385822465L;
    }

    /** Throws a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as it is. Callers
        // write throw rethrow(x) so the compiler sees the path end, and the RuntimeException
        // return value is never produced.
        throw (T) thrown;
    }
}

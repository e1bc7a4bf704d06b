/*
 * Implements KeyStoreAccessor over a java.security.KeyStore read through a weak reference. Each
 * alias-based method first calls hasAlias and re-reads the reference, then looks up inside a try
 * block. Failures are logged and turned into null or false rather than propagated. Signing and
 * verifying use SHA256WithECDSA through JCA Signature, with keys taken from getPrivateKey and
 * getPublicKeyByCert.
 */
package com.quariria.security.keystore2;

import android.text.TextUtils;

import com.quariria.security.log.EngineLogger;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;

/**
 * Shared base that holds the KeyStore weakly and implements lookup, ECDSA signing and
 * verification. Here getPublicKeyByCert, getPrivateKey and getCertificate return null;
 * subclasses supply them.
 */
public class BaseKeyStore implements KeyStoreAccessor {
    private static final String TAG = "O00000o0";
    /**
     * Weak reference: this accessor does not keep the KeyStore alive. After collection, hasAlias
     * returns false and every lookup fails.
     */
    private WeakReference<KeyStore> keyStoreRef;

    /**
     * Returns false both when the KeyStore has been collected and when containsAlias throws, which
     * JCA does for a store that was never loaded. Callers cannot tell a missing alias from an
     * unusable store.
     */
    @Override
    public final boolean hasAlias(String alias) {
        try {
            KeyStore keyStore = this.keyStoreRef.get();
            if (keyStore == null) {
                return false;
            }
            return keyStore.containsAlias(alias);
        } catch (KeyStoreException e) {
            EngineLogger.logError(TAG, "hasAlias: KeyStoreException");
            logKeyException(e, false);
            return false;
        }
    }

    @Override
    public PublicKey getPublicKey(String alias) {
        if (hasAlias(alias) && this.keyStoreRef.get() != null) {
            try {
                // A null protection parameter asks for the entry without a password. Only a
                // PrivateKeyEntry yields a key, taken from its certificate; a trusted-certificate
                // or secret-key alias gives null.
                KeyStore.Entry entry = this.keyStoreRef.get().getEntry(alias, null);
                if (entry == null) {
                    EngineLogger.logError(TAG, "getPublicKeyByPrivateKey:  null == entry");
                    return null;
                }
                if (entry instanceof KeyStore.PrivateKeyEntry) {
                    return ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                }
                return null;
            } catch (Exception e) {
                EngineLogger.logError(TAG, "getPublicKeyByPrivateKey: " + e.getMessage());
                logKeyException(e, false);
                return null;
            }
        }
        EngineLogger.logError(TAG, "getPublicKeyByPrivateKey:   !hasAlias(alias) || (mKeystore.get() == null)");
        return null;
    }

    /**
     * Base stub returning null; with it verifyAliasSignature always returns false, unless a
     * subclass overrides this method.
     */
    public PublicKey getPublicKeyByCert(String alias) {
        return null;
    }

    public PrivateKey getPrivateKey(String alias) {
        return null;
    }

    @Override
    public Certificate getCertificate(String alias) {
        return null;
    }

    @Override
    public final boolean verifyWithPublicKey(PublicKey publicKey, byte[] data, byte[] signature) {
        try {
            // The signature is expected in the DER form JCA ECDSA produces. Any failure, such as a
            // null or non-EC key or malformed signature bytes, is logged and returned as false.
            Signature instance = Signature.getInstance("SHA256WithECDSA");
            instance.initVerify(publicKey);
            instance.update(data);
            return instance.verify(signature);
        } catch (Exception e) {
            EngineLogger.logError(TAG, "verifyWithECDSA: " + e.getMessage());
            return false;
        }
    }

    @Override
    public final boolean verifyAliasSignature(String alias, byte[] data, byte[] signature) {
        if (hasAlias(alias) && this.keyStoreRef.get() != null) {
            try {
                // The cast throws ClassCastException for a non-EC key, which is caught below. A
                // null key passes the cast and fails inside verifyWithPublicKey, also giving
                // false.
                return verifyWithPublicKey((ECPublicKey) getPublicKeyByCert(alias), data, signature);
            } catch (Exception e) {
                EngineLogger.logError(TAG, "verifyWithECDSA: " + e.getMessage());
                return false;
            }
        }
        EngineLogger.logError(TAG, "verifyWithECDSA:  !hasAlias(certAlias) || (mKeystore.get() == null) ");
        return false;
    }

    @Override
    public final byte[] signWithEcdsa(String alias, byte[] data) {
        if (hasAlias(alias) && this.keyStoreRef.get() != null) {
            try {
                // If getPrivateKey returns null, signing fails inside signWithPrivateKey and null
                // is returned.
                return signWithPrivateKey(getPrivateKey(alias), data);
            } catch (Exception e) {
                EngineLogger.logError(TAG, "signWithECDSA: " + e.getMessage());
                return null;
            }
        }
        EngineLogger.logError(TAG, "signWithECDSA: !hasAlias(privateKeyAlias) || (mKeystore.get() == null)");
        return null;
    }

    /**
     * Static, so it reads no KeyStore state. ECDSA signing is randomized, so two calls with the
     * same key and data give different signatures that both verify.
     */
    private static byte[] signWithPrivateKey(PrivateKey privateKey, byte[] data) {
        try {
            Signature instance = Signature.getInstance("SHA256WithECDSA");
            instance.initSign(privateKey);
            instance.update(data);
            return instance.sign();
        } catch (Exception e) {
            EngineLogger.logError(TAG, "signWithECDSA: " + e.getMessage());
            return null;
        }
    }

    @Override
    public final void logKeyException(Exception exception, boolean flag) {
        if (exception == null) {
            EngineLogger.logError(TAG, "logKeyException:  null == ex ");
            return;
        }
        String message = exception.getMessage();
        // An exception with a null or empty message is logged by its toString instead, which then
        // shows its class name.
        if (TextUtils.isEmpty(message)) {
            message = exception.toString();
        }
        EngineLogger.logDebug(TAG, "logKeyException: catch an exception ".concat(String.valueOf(message)));
    }

    /**
     * Only a weak reference is kept, so the caller must hold the KeyStore strongly for as long as
     * this object is used.
     */
    public BaseKeyStore(KeyStore keyStore) {
        this.keyStoreRef = new WeakReference<>(keyStore);
    }
}

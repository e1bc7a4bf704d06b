/*
 * Fills in BaseKeyStore's key hooks with plain KeyStore calls: getKey for the private key, and
 * getCertificate for the certificate and its public key. It keeps its own weak reference to the
 * KeyStore passed to the base constructor. Each method checks hasAlias and that reference before
 * reading, and logs any exception and returns null.
 */
package com.quariria.security.keystore2;

import com.quariria.security.log.EngineLogger;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

public final class KeyStoreImpl extends BaseKeyStore {
    /**
     * Points at the same KeyStore as the base class's private reference, since both come from the
     * one constructor argument.
     */
    private WeakReference<KeyStore> keyStoreRef;

    @Override
    public final PrivateKey getPrivateKey(String alias) {
        if (hasAlias(alias) && this.keyStoreRef.get() != null) {
            try {
                // Asks for the key with a null password. A key that is not a PrivateKey, such as a
                // secret key, falls through to the null return.
                Key key = this.keyStoreRef.get().getKey(alias, null);
                if (key == null) {
                    EngineLogger.logError("QuaririaKeyImpl", "getPrivateKey: null == key ");
                    return null;
                }
                if (key instanceof PrivateKey) {
                    return (PrivateKey) key;
                }
            } catch (Exception e) {
                EngineLogger.logError("QuaririaKeyImpl", "getPrivateKey: " + e.getMessage());
                logKeyException(e, false);
            }
            return null;
        }
        EngineLogger.logError("QuaririaKeyImpl", "getPrivateKey:   !hasAlias(alias) || (mKeystore.get() == null) ");
        return null;
    }

    @Override
    public final Certificate getCertificate(String alias) {
        try {
            KeyStore keyStore = this.keyStoreRef.get();
            if (!hasAlias(alias) || keyStore == null) {
                EngineLogger.logError("", "getCertificate:  !hasAlias(alias) || (mKeystore.get() == null)");
                return null;
            }
            // KeyStore.getCertificate covers both entry kinds: a trusted certificate entry gives
            // its certificate, and a key entry gives the first certificate of its chain.
            return keyStore.getCertificate(alias);
        } catch (KeyStoreException e) {
            EngineLogger.logError("QuaririaKeyImpl", "getCertificate: " + e.getMessage());
            logKeyException(e, false);
            return null;
        }
    }

    @Override
    public final PublicKey getPublicKey(String alias) {
        return super.getPublicKey(alias);
    }

    @Override
    public final PublicKey getPublicKeyByCert(String alias) {
        // Because the certificate comes from KeyStore.getCertificate, verifyAliasSignature here
        // works both for a private key alias and for a trusted certificate alias.
        if (hasAlias(alias) && this.keyStoreRef.get() != null) {
            try {
                Certificate certificate = this.keyStoreRef.get().getCertificate(alias);
                if (certificate == null) {
                    EngineLogger.logError("QuaririaKeyImpl", "getPublicKeyByCert :   null == certificate");
                    return null;
                }
                return certificate.getPublicKey();
            } catch (Exception e) {
                EngineLogger.logError("QuaririaKeyImpl", "getPublicKeyByCert: " + e.getMessage());
                logKeyException(e, false);
                return null;
            }
        }
        EngineLogger.logError("QuaririaKeyImpl", "getPublicKeyByCert:  !hasAlias(certAlias) || (mKeystore.get() == null)");
        return null;
    }

    public KeyStoreImpl(KeyStore keyStore) {
        super(keyStore);
        this.keyStoreRef = new WeakReference<>(keyStore);
    }
}

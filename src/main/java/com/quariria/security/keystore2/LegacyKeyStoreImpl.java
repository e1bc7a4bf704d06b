/*
 * Fills in BaseKeyStore's key hooks by reading whole KeyStore entries with getEntry and a null
 * protection parameter, then choosing the result by entry type. getCertificate and
 * getPublicKeyByCert accept only a TrustedCertificateEntry, and getPrivateKey only a
 * PrivateKeyEntry. Any other type, a missing entry or an exception gives null. The class holds its
 * own weak reference to the KeyStore given to the base constructor.
 */
package com.quariria.security.keystore2;

import com.quariria.security.log.EngineLogger;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

public class LegacyKeyStoreImpl extends BaseKeyStore {
    private static String TAG = "O00000oO";
    private WeakReference<KeyStore> keyStoreRef;

    public LegacyKeyStoreImpl(KeyStore keyStore) {
        super(keyStore);
        this.keyStoreRef = new WeakReference<>(keyStore);
    }

    /**
     * Example: for an alias holding a PrivateKeyEntry this returns null. verifyAliasSignature on
     * that alias then returns false, even though signWithEcdsa can sign with it; verifying needs
     * an alias holding a trusted certificate.
     */
    @Override
    public final PublicKey getPublicKeyByCert(String alias) {
        if (hasAlias(alias) && this.keyStoreRef.get() != null) {
            try {
                KeyStore.Entry entry = this.keyStoreRef.get().getEntry(alias, null);
                if (entry == null) {
                    EngineLogger.logError("QuaririaKeyImplLegacy", "getPublicKeyByCert: null == entry ");
                    return null;
                } else if (entry instanceof KeyStore.TrustedCertificateEntry) {
                    return ((KeyStore.TrustedCertificateEntry) entry).getTrustedCertificate().getPublicKey();
                } else {
                    return null;
                }
            } catch (Exception e) {
                EngineLogger.logError("QuaririaKeyImplLegacy", "getPublicKeyByCert: " + e.getMessage());
                logKeyException(e, false);
                return null;
            }
        } else {
            EngineLogger.logError(TAG, "getPublicKeyByCert:  !hasAlias(certAlias) || (mKeystore.get() == null)");
            return null;
        }
    }

    @Override
    public final Certificate getCertificate(String alias) {
        // The check runs before the try, so a missing alias or a collected KeyStore logs and
        // returns null without calling getEntry.
        if (!hasAlias(alias) || this.keyStoreRef.get() == null) {
            EngineLogger.logError(TAG, "getCertificate:  !hasAlias(alias) || (mKeystore.get() == null) ");
            return null;
        }
        try {
            // Only a TrustedCertificateEntry yields a result, and a PrivateKeyEntry falls through
            // to the final null. KeyStoreImpl, by contrast, also returns a key entry's chain
            // certificate.
            KeyStore.Entry entry = this.keyStoreRef.get().getEntry(alias, null);
            if (entry == null) {
                EngineLogger.logError(TAG, "getCertificate: null == entry ");
                return null;
            } else if (entry instanceof KeyStore.TrustedCertificateEntry) {
                return ((KeyStore.TrustedCertificateEntry) entry).getTrustedCertificate();
            }
        } catch (Exception e) {
            EngineLogger.logError("QuaririaKeyImplLegacy", "getCertificate: " + e.getMessage());
            logKeyException(e, false);
        }
        return null;
    }

    @Override
    public final PublicKey getPublicKey(String alias) {
        return super.getPublicKey(alias);
    }

    @Override
    public final PrivateKey getPrivateKey(String alias) {
        if (hasAlias(alias) && this.keyStoreRef.get() != null) {
            try {
                // Reads the whole entry rather than calling getKey, and returns a key only from a
                // PrivateKeyEntry; a secret key or trusted certificate entry gives null.
                KeyStore.Entry entry = this.keyStoreRef.get().getEntry(alias, null);
                if (entry == null) {
                    EngineLogger.logError(TAG, "getPrivateKey:  null == entry");
                    return null;
                } else if (entry instanceof KeyStore.PrivateKeyEntry) {
                    return ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                } else {
                    return null;
                }
            } catch (Exception e) {
                EngineLogger.logError("QuaririaKeyImplLegacy", "getPrivateKey: " + e.getMessage());
                logKeyException(e, false);
                return null;
            }
        } else {
            EngineLogger.logError(TAG, "getPrivateKey:  !hasAlias(alias) || (mKeystore.get() == null)");
            return null;
        }
    }
}

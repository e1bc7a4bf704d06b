/*
 * Puts a facade in front of a TaAdmin: each method forwards its arguments to one TaAdmin call and
 * returns the result unchanged, often under another name. For example, signChallenge calls decrypt
 * and digest calls decryptData. The constructor builds the admin from the caller's Context, and
 * every method uses that one admin. Five methods (encryptData, getKeyInfo, importAsymmetric,
 * isKeyAvailable, verifyCertificate) test it for null first, and either throw
 * DefaultSecurityException or return false; the rest call it directly.
 */
package com.quariria.security.keystore;

import android.content.Context;

import com.quariria.security.SecurityState;
import com.quariria.security.keyadmin.TaAdmin;
import com.quariria.security.callback.SecurityCallback;
import com.quariria.security.exception.DefaultSecurityException;
import com.quariria.security.keystore.exception.FileFormatInvalidException;
import com.quariria.security.log.EngineLogger;

import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

public class KeyStoreManager {
    /**
     * Assigned only in the constructor, so every instance gets its own TaAdmin built from the
     * Context passed there.
     */
    private TaAdmin admin;

    private KeyStoreManager(Context context) {
        if (this.admin == null) {
            this.admin = new TaAdmin(context);
        }
    }

    /**
     * Each call constructs a fresh manager, and so a fresh TaAdmin, rather than returning an
     * earlier one. The synchronized method and the inner block lock the same class monitor.
     */
    public static synchronized KeyStoreManager getInstance(Context context) {
        KeyStoreManager keyStoreManager;
        synchronized (KeyStoreManager.class) {
            keyStoreManager = new KeyStoreManager(context);
        }
        return keyStoreManager;
    }

    public final KeyPair createKeyPair() {
        return this.admin.getKeyPair();
    }

    public final void deleteKey(String alias) throws KeyStoreException {
        this.admin.deleteKeyPair(alias);
    }

    public final boolean checkInitialized() {
        return this.admin.hasKeyPair();
    }

    /**
     * Forwards to wrapKey; a null admin raises DefaultSecurityException rather than a
     * NullPointerException.
     */
    public final byte[] encryptData(String alias, byte[] data, byte[] extraData) throws DefaultSecurityException {
        TaAdmin taAdmin = this.admin;
        if (taAdmin != null) {
            return taAdmin.wrapKey(alias, data, extraData);
        }
        throw new DefaultSecurityException();
    }

    public final byte[] getCertificate(String alias) {
        return this.admin.exportKey(alias);
    }

    public final boolean isKeyAvailable(String alias) {
        TaAdmin taAdmin = this.admin;
        // Short-circuits: with no admin the result is false and hasValidKey is never called.
        return taAdmin != null && taAdmin.hasValidKey(alias);
    }

    public final boolean verifyCertificate(String alias) {
        TaAdmin taAdmin = this.admin;
        return taAdmin != null && taAdmin.checkKey(alias);
    }

    public final byte[] getKeyInfo(String alias, byte[] data, byte[] extraData) throws DefaultSecurityException {
        TaAdmin taAdmin = this.admin;
        if (taAdmin != null) {
            return taAdmin.unwrapKey(alias, data, extraData);
        }
        throw new DefaultSecurityException();
    }

    public final SecurityState getKeyState() {
        return this.admin.getWrapper();
    }

    public final Certificate getTrustedCertificate(String alias) {
        return this.admin.getCertificate(alias);
    }

    /**
     * Forwards to admin.decrypt with the same alias and data and returns whatever bytes that call
     * yields.
     */
    public final byte[] signChallenge(String alias, byte[] data) {
        return this.admin.decrypt(alias, data);
    }

    public final boolean importAsymmetric(String alias, byte[] data) throws DefaultSecurityException {
        TaAdmin taAdmin = this.admin;
        if (taAdmin != null) {
            return taAdmin.importWrappedKey(alias, data);
        }
        throw new DefaultSecurityException();
    }

    /**
     * Only registers the callback on the admin; the context is checked for null but not passed on.
     * A null callback just logs and returns, since there is nothing to report to. A null context
     * reports FileFormatInvalidException through onError.
     */
    public final void installBundle(Context context, SecurityCallback securityCallback) {
        if (securityCallback == null) {
            EngineLogger.logError("SecurityTA", "installTA: You must set callback when installTA");
        } else if (context == null) {
            securityCallback.onError(new FileFormatInvalidException((byte) 0));
        } else {
            this.admin.setCallback(securityCallback);
        }
    }

    public final int getKeyVersion(String alias) {
        return this.admin.getKeyVersion(alias);
    }

    public final boolean verifyWithECDSA(String alias, byte[] data, byte[] signature) {
        return this.admin.verifyWithKey(alias, data, signature);
    }

    public final boolean verifyWithECDSAPublicKey(PublicKey publicKey, byte[] data, byte[] signature) {
        return this.admin.verifyWithPublicKey(publicKey, data, signature);
    }

    public final ECPublicKey generatePublicKey(byte[] encoded, ECParameterSpec parameterSpec) throws Exception {
        return this.admin.parsePublicKey(encoded, parameterSpec);
    }

    public final byte[] keyExchange(PrivateKey privateKey, PublicKey publicKey) {
        return this.admin.computeSharedSecret(privateKey, publicKey);
    }

    /**
     * Forwards to decryptData; there is no hashing call of its own here.
     */
    public final byte[] digest(byte[] data) {
        return this.admin.decryptData(data);
    }

    /**
     * Forwards all four arguments, flag included, to verifySignature.
     */
    public final byte[] process(byte[] data, byte[] key, byte[] extraData, boolean flag) {
        return this.admin.verifySignature(data, key, extraData, flag);
    }

    public final byte[] derivation(byte[] data, byte[] extraData) {
        return this.admin.deriveKey(data, extraData);
    }

    public final int checkDebugState(String alias, byte[] data) {
        return this.admin.getStatus(alias, data);
    }

    public final byte[] binaborePublicKey(ECPublicKey publicKey) {
        return this.admin.encodePublicKey(publicKey);
    }
}

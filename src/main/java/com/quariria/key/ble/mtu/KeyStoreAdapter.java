/*
 * Implements KeyEngine as a thin layer over the shared KeyStoreManager singleton, covering
 * wrapping key pairs, wrapped-key import, EC public-key encoding, ECDH, HMAC and SHA-256, signing
 * and verification. Each engine method forwards its arguments to the manager and returns its
 * result; only generateSecretKey changes an argument, turning the password into a char array. No
 * state is kept here, so every adapter works against the same manager. The class also serves as
 * the result callback that MtuSetter reports to, through an onResult that is empty in this class.
 */
package com.quariria.key.ble.mtu;

import android.content.Context;

import com.quariria.key.exception.QuaririaException;
import com.quariria.security.keystore.engine.KeyEngine;
import com.quariria.security.keystore2.KeyStoreManager;

import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

import javax.crypto.SecretKey;

public class KeyStoreAdapter implements KeyEngine
{
    public KeyStoreAdapter() {
    }
    
    /**
     * Initializes the process-wide KeyStoreManager with the given store, so this affects every
     * adapter and every other user of the singleton, not only this instance; the no-argument
     * constructor leaves the manager as it is.
     */
    public KeyStoreAdapter(final KeyStore keyStore) {
        KeyStoreManager.getInstance().init(keyStore);
    }
    
    @Override
    public final boolean containsAlias(final String alias) {
        // Answers from isWrappingKeyPairValid, not from a plain alias lookup; keyExists below is
        // the method that asks hasAlias.
        return KeyStoreManager.getInstance().isWrappingKeyPairValid(alias);
    }
    
    @Override
    public final KeyPair createKeyPair(final Context context, final String alias, final byte[] challenge) {
        return KeyStoreManager.getInstance().createWrapKeyPair(context, alias, challenge);
    }
    
    @Override
    public final int getKeyLevel(final String alias) {
        // Returns whatever genECKeyPair gives for the alias.
        return KeyStoreManager.getInstance().genECKeyPair(alias);
    }
    
    @Override
    public final void installCertificate(final Context context, final byte[] wrappedKeyMaterial, final String wrappingKeyAlias, final String alias) throws Exception {
        // Passes the material, the wrapping-key alias and the target alias to importWrappedKey;
        // any exception it throws reaches the caller, as the throws clause allows.
        KeyStoreManager.getInstance().importWrappedKey(context, wrappedKeyMaterial, wrappingKeyAlias, alias);
    }
    
    @Override
    public final boolean isValidKey(final String alias) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.containsSecretKey(alias);
    }
    
    @Override
    public final KeyPair generateKeyPair() {
        KeyStoreManager.getInstance();
        return KeyStoreManager.genEphemeralECKeyPair();
    }
    
    @Override
    public final byte[] encodePublicKey(final ECPublicKey ecPublicKey) {
        KeyStoreManager.getInstance();
        // decodePublicKey below goes the other way and needs the caller's ECParameterSpec
        // alongside the encoded bytes to rebuild the key.
        return KeyStoreManager.convertToUncompressedPoint(ecPublicKey);
    }
    
    @Override
    public final ECPublicKey decodePublicKey(final byte[] encoded, final ECParameterSpec ecParameterSpec) throws Exception {
        KeyStoreManager.getInstance();
        return KeyStoreManager.decodeECPublicKey(encoded, ecParameterSpec);
    }
    
    @Override
    public final byte[] processData(final byte[] data, final byte[] key, final byte[] iv, final boolean encrypt) {
        KeyStoreManager.getInstance();
        // The same call serves both directions, chosen by encrypt, with key and IV supplied by the
        // caller.
        return KeyStoreManager.doCipherWithNoPadding(data, key, iv, encrypt);
    }
    
    @Override
    public final boolean keyExists(final String alias) {
        return KeyStoreManager.getInstance().hasAlias(alias);
    }
    
    @Override
    public final KeyPair getKeyPair(final String alias) throws KeyStoreException {
        return KeyStoreManager.getInstance().getWrappingKeyPair(alias);
    }
    
    @Override
    public final SecretKey generateSecretKey(final String alias, final String password) throws Exception {
        final KeyStoreManager instance = KeyStoreManager.getInstance();
        char[] passwordChars;
        if (password == null) {
            passwordChars = null;
        }
        else {
            passwordChars = password.toCharArray();
        }
        // A null password stays null rather than becoming an empty array. The entry is read from
        // the manager's KeyStore, not generated: KeyStore.getKey returns null for a missing alias,
        // which passes the cast and is returned as null, while an entry that is not a SecretKey,
        // such as a private key, makes the cast throw ClassCastException.
        return (SecretKey)instance.getKeyStore().getKey(alias, passwordChars);
    }
    
    @Override
    public final void deleteKey(final String alias) throws KeyStoreException {
        KeyStoreManager.getInstance().deleteKey(alias);
    }
    
    @Override
    public final byte[] hashData(final byte[] data, final byte[] key) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.hmacSha256(data, key);
    }
    
    @Override
    public final byte[] signData(final String alias, final byte[] data) {
        // Result comes from signWithAlias with the given alias.
        return KeyStoreManager.getInstance().signWithAlias(alias, data);
    }
    
    @Override
    public final byte[] agreeKey(final PrivateKey privateKey, final PublicKey publicKey) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.ecdh(privateKey, publicKey);
    }
    
    @Override
    public final byte[] digestData(final byte[] data) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.sha256(data);
    }
    
    @Override
    public final boolean verifyData(final String alias, final byte[] keyBytes) {
        // Passes alias and keyBytes to importKey and returns its boolean; no signature is checked
        // in this method.
        return KeyStoreManager.getInstance().importKey(alias, keyBytes);
    }
    
    @Override
    public final boolean verifyEcdsa(final PublicKey publicKey, final byte[] data, final byte[] signature) {
        // Checks against a public key supplied by the caller, whereas verifySignature below
        // resolves the key by alias.
        return KeyStoreManager.getInstance().verifyWithKey(publicKey, data, signature);
    }
    
    @Override
    public final boolean verifySignature(final String alias, final byte[] data, final byte[] signature) {
        return KeyStoreManager.getInstance().verifyWithAlias(alias, data, signature);
    }
    
    @Override
    public final Certificate getCertificate(final String alias) {
        return KeyStoreManager.getInstance().getCertificate(alias);
    }
    
    @Override
    public final int getKeyVersion(final String alias, final byte[] encoded) {
        return KeyStoreManager.getInstance().loadCertificate(alias, encoded);
    }
    
    @Override
    public final byte[] getKeyData(final String alias) {
        return KeyStoreManager.getInstance().getECPubKeyData(alias);
    }
    
    /**
     * Left empty, so when an instance serves as an MtuSetter callback, including the fallback that
     * getCallback creates, the MTU result is dropped.
     */
    public void onResult(final boolean success, final QuaririaException ex) {
    }
}

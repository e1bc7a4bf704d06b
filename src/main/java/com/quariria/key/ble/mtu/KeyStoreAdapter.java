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

/**
 * Implements KeyEngine by delegating every call to the shared KeyStoreManager singleton and holds
 * no state of its own. It is also the MTU result callback through onResult.
 */
public class KeyStoreAdapter implements KeyEngine
{
    /**
     * Leaves KeyStoreManager in whatever state it already has.
     */
    public KeyStoreAdapter() {
    }
    
    public KeyStoreAdapter(final KeyStore keyStore) {
        // init acts on the shared singleton, so it affects every adapter and every other
        // KeyStoreManager user.
        KeyStoreManager.getInstance().init(keyStore);
    }
    
    @Override
    public final boolean containsAlias(final String s) {
        return KeyStoreManager.getInstance().isWrappingKeyPairValid(s);
    }
    
    @Override
    public final KeyPair createKeyPair(final Context context, final String s, final byte[] array) {
        return KeyStoreManager.getInstance().createWrapKeyPair(context, s, array);
    }
    
    @Override
    public final int getKeyLevel(final String s) {
        // Returns whatever genECKeyPair gives for the alias.
        return KeyStoreManager.getInstance().genECKeyPair(s);
    }
    
    @Override
    public final void installCertificate(final Context context, final byte[] array, final String s, final String s2) throws Exception {
        KeyStoreManager.getInstance().importWrappedKey(context, array, s, s2);
    }
    
    @Override
    public final boolean isValidKey(final String s) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.containsSecretKey(s);
    }
    
    @Override
    public final KeyPair generateKeyPair() {
        KeyStoreManager.getInstance();
        return KeyStoreManager.genEphemeralECKeyPair();
    }
    
    @Override
    public final byte[] encodePublicKey(final ECPublicKey ecPublicKey) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.convertToUncompressedPoint(ecPublicKey);
    }
    
    @Override
    public final ECPublicKey decodePublicKey(final byte[] array, final ECParameterSpec ecParameterSpec) throws Exception {
        KeyStoreManager.getInstance();
        return KeyStoreManager.decodeECPublicKey(array, ecParameterSpec);
    }
    
    @Override
    public final byte[] processData(final byte[] array, final byte[] array2, final byte[] array3, final boolean b) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.doCipherWithNoPadding(array, array2, array3, b);
    }
    
    @Override
    public final boolean keyExists(final String s) {
        return KeyStoreManager.getInstance().hasAlias(s);
    }
    
    @Override
    public final KeyPair getKeyPair(final String s) throws KeyStoreException {
        return KeyStoreManager.getInstance().getWrappingKeyPair(s);
    }
    
    @Override
    public final SecretKey generateSecretKey(final String s, final String s2) throws Exception {
        final KeyStoreManager instance = KeyStoreManager.getInstance();
        // A null password is passed on as null rather than as an empty array.
        char[] charArray;
        if (s2 == null) {
            charArray = null;
        }
        else {
            charArray = s2.toCharArray();
        }
        // Loads an existing entry and does not create one. KeyStore.getKey returns null for an
        // unknown alias, and a non-secret entry fails the cast with ClassCastException.
        return (SecretKey)instance.getKeyStore().getKey(s, charArray);
    }
    
    @Override
    public final void deleteKey(final String s) throws KeyStoreException {
        KeyStoreManager.getInstance().deleteKey(s);
    }
    
    @Override
    public final byte[] hashData(final byte[] array, final byte[] array2) {
        KeyStoreManager.getInstance();
        // Both arrays are passed to hmacSha256 in the order received.
        return KeyStoreManager.hmacSha256(array, array2);
    }
    
    @Override
    public final byte[] signData(final String s, final byte[] array) {
        // Result comes from signWithAlias with the given alias.
        return KeyStoreManager.getInstance().signWithAlias(s, array);
    }
    
    @Override
    public final byte[] agreeKey(final PrivateKey privateKey, final PublicKey publicKey) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.ecdh(privateKey, publicKey);
    }
    
    @Override
    public final byte[] digestData(final byte[] array) {
        KeyStoreManager.getInstance();
        return KeyStoreManager.sha256(array);
    }
    
    @Override
    public final boolean verifyData(final String s, final byte[] array) {
        // Returns the result of importing the data under the alias.
        return KeyStoreManager.getInstance().importKey(s, array);
    }
    
    @Override
    public final boolean verifyEcdsa(final PublicKey publicKey, final byte[] array, final byte[] array2) {
        return KeyStoreManager.getInstance().verifyWithKey(publicKey, array, array2);
    }
    
    @Override
    public final boolean verifySignature(final String s, final byte[] array, final byte[] array2) {
        return KeyStoreManager.getInstance().verifyWithAlias(s, array, array2);
    }
    
    @Override
    public final Certificate getCertificate(final String s) {
        return KeyStoreManager.getInstance().getCertificate(s);
    }
    
    @Override
    public final int getKeyVersion(final String s, final byte[] array) {
        // Returns the result of loadCertificate for the alias and data.
        return KeyStoreManager.getInstance().loadCertificate(s, array);
    }
    
    @Override
    public final byte[] getKeyData(final String s) {
        return KeyStoreManager.getInstance().getECPubKeyData(s);
    }
    
    /**
     * Hook for MTU results, empty here; MtuCallback sends code 0 on success and 4009, 1034 or 4015
     * on failure.
     */
    public void onResult(final boolean b, final QuaririaException ex) {
    }
}

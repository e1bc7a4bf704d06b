package com.quariria.security.keystore.engine;

import android.content.Context;

import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

import javax.crypto.SecretKey;

/**
 * Contract for alias-based key work: creating, reading and deleting key pairs, certificates, ECDSA
 * checks, key agreement and derivation.
 */
public interface KeyEngine {
    KeyPair createKeyPair(Context context, String alias, byte[] data);

    SecretKey createSharedKey(String alias, String otherAlias) throws Exception;

    void deleteKeyPair(String alias) throws KeyStoreException;

    boolean checkInstall(String alias, byte[] data);

    byte[] binaborePublicKey(ECPublicKey publicKey);

    boolean equalPrivateKey(String alias);

    byte[] exportKey(String alias);

    Certificate getCertificate(String alias);

    /**
     * The alias overload may throw KeyStoreException; the no-argument overload below declares no
     * checked exception.
     */
    KeyPair getKeyPair(String alias) throws KeyStoreException;

    ECPublicKey parsePublicKey(byte[] encoded, ECParameterSpec parameterSpec) throws Exception;

    boolean containsAlias(String alias);

    boolean verifyWithKey(String alias, byte[] data, byte[] signature);

    void importCertificate(Context context, byte[] data, String alias, String name) throws Exception;

    boolean hasKeyPair(String alias);

    boolean verifyWithPublicKey(PublicKey publicKey, byte[] data, byte[] signature);

    KeyPair getKeyPair();

    byte[] agreeKey(PrivateKey privateKey, PublicKey publicKey);

    byte[] decryptData(byte[] data);

    byte[] decrypt(String alias, byte[] data);

    byte[] deriveKey(byte[] data, byte[] extraData);

    byte[] verifySignature(byte[] data, byte[] key, byte[] extraData, boolean flag);

    /**
     * Takes data alongside the alias, unlike getVersion, which uses the alias alone.
     */
    int getKeyVersion(String alias, byte[] data);

    int getVersion(String alias);
}

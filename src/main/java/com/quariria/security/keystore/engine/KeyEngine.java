/*
 * Declares, without any bodies, the operations a key engine must provide around a String alias.
 * These cover creating, fetching, checking and deleting keys, signing and verifying data, and
 * encoding or decoding EC public keys. Five methods declare checked exceptions that callers must
 * catch or pass on: generateSecretKey, deleteKey, getKeyPair, decodePublicKey and
 * installCertificate. The rest report results only as return values.
 */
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

public interface KeyEngine {
    KeyPair createKeyPair(Context context, String alias, byte[] data);

    SecretKey generateSecretKey(String alias, String otherAlias) throws Exception;

    void deleteKey(String alias) throws KeyStoreException;

    boolean verifyData(String alias, byte[] data);

    byte[] encodePublicKey(ECPublicKey publicKey);

    boolean isValidKey(String alias);

    byte[] getKeyData(String alias);

    Certificate getCertificate(String alias);

    KeyPair getKeyPair(String alias) throws KeyStoreException;

    ECPublicKey decodePublicKey(byte[] encoded, ECParameterSpec parameterSpec) throws Exception;

    boolean containsAlias(String alias);

    boolean verifySignature(String alias, byte[] data, byte[] signature);

    void installCertificate(Context context, byte[] data, String alias, String name) throws Exception;

    boolean keyExists(String alias);

    boolean verifyEcdsa(PublicKey publicKey, byte[] data, byte[] signature);

    /**
     * Unlike createKeyPair, this one takes no alias, Context or data.
     */
    KeyPair generateKeyPair();

    byte[] agreeKey(PrivateKey privateKey, PublicKey publicKey);

    byte[] digestData(byte[] data);

    byte[] signData(String alias, byte[] data);

    byte[] hashData(byte[] data, byte[] extraData);

    byte[] processData(byte[] data, byte[] key, byte[] extraData, boolean flag);

    int getKeyVersion(String alias, byte[] data);

    int getKeyLevel(String alias);
}

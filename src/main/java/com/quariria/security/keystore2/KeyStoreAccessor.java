/*
 * Declares alias lookups, ECDSA signing and verifying, and exception logging over a key store;
 * BaseKeyStore reports failures as null or false.
 */
package com.quariria.security.keystore2;

import java.security.PublicKey;
import java.security.cert.Certificate;

public interface KeyStoreAccessor {
    Certificate getCertificate(String alias);

    PublicKey getPublicKey(String alias);

    boolean hasAlias(String alias);

    void logKeyException(Exception exception, boolean flag);

    boolean verifyWithPublicKey(PublicKey publicKey, byte[] data, byte[] signature);

    boolean verifyAliasSignature(String alias, byte[] data, byte[] signature);

    byte[] signWithEcdsa(String alias, byte[] data);
}

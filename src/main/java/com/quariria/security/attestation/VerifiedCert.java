package com.quariria.security.attestation;

/**
 * A value read from an attestation certificate, valid when the certificate carried it.
 */
public class VerifiedCert<T> {
    private final T value;

    public VerifiedCert(T value) {
        this.value = value;
    }

    public boolean isValid() {
        return value != null;
    }

    public T getRootOfTrust() {
        return value;
    }
}

package com.quariria.security.attestation;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Enumerated;

/**
 * Reads the verified boot state of an attestation's root of trust: an ASN.1 ENUMERATED, 0 verified,
 * 1 self-signed, 2 unverified, 3 failed.
 */
public final class BootStateParser {
    private BootStateParser() {
    }

    public static int parseBootState(ASN1Encodable encodable) {
        if (!(encodable instanceof ASN1Enumerated)) {
            throw new IllegalArgumentException("Enumerated value expected; found "
                    + (encodable == null ? "null" : encodable.getClass().getName()) + " instead.");
        }
        return ((ASN1Enumerated) encodable).getValue().intValue();
    }
}

/*
 * Reads the attestation certificate's key description into typed fields. getAttestationSequence
 * unwraps the extension bytes into an ASN.1 sequence, and the constructor then reads that sequence
 * by position, so a caller uses the two in that order. The root of trust ends up wrapped in a
 * VerifiedCert, which reports invalid when neither authorization list carries tag 704. Input that
 * does not match the expected layout fails through the casts, as a ClassCastException, instead of
 * returning a partial record.
 */
package com.quariria.security.attestation;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

import java.io.IOException;
import java.security.cert.X509Certificate;

/**
 * The key description of an Android key attestation certificate (extension 1.3.6.1.4.1.11129.2.1.17):
 * attestation version, the security levels of the attestation and of the keymaster, and the root
 * of trust (tag 704) from the hardware-enforced list, else the software one.
 */
public class AttestationRecord {
    public static final String KEY_DESCRIPTION_OID = "1.3.6.1.4.1.11129.2.1.17";
    private static final int ROOT_OF_TRUST_TAG = 704;

    public enum SecurityLevel {
        SOFTWARE,
        TRUSTED_ENVIRONMENT,
        STRONG_BOX
    }

    public static class RootOfTrustHolder {
        public final VerifiedCert<RootOfTrust> verifiedCert;

        RootOfTrustHolder(RootOfTrust rootOfTrust) {
            this.verifiedCert = new VerifiedCert<>(rootOfTrust);
        }
    }

    public final int attestationVersion;
    public final SecurityLevel securityLevel;
    public final SecurityLevel keymasterSecurityLevel;
    public final RootOfTrustHolder rootOfTrustHolder;

    /**
     * The indexes follow the KeyDescription layout. Index 2, the keymaster version, and indexes 4
     * and 5, the challenge and unique id, are not read.
     */
    public AttestationRecord(ASN1Sequence sequence) {
        attestationVersion = ((ASN1Integer) sequence.getObjectAt(0)).getValue().intValue();
        securityLevel = toSecurityLevel(sequence.getObjectAt(1));
        keymasterSecurityLevel = toSecurityLevel(sequence.getObjectAt(3));
        ASN1Sequence teeEnforced = (ASN1Sequence) sequence.getObjectAt(7);
        ASN1Sequence softwareEnforced = (ASN1Sequence) sequence.getObjectAt(6);
        // A root of trust in the hardware-enforced list wins, even if the software list also has
        // one.
        ASN1Sequence rootOfTrust = findTagged(teeEnforced, ROOT_OF_TRUST_TAG);
        if (rootOfTrust == null) {
            rootOfTrust = findTagged(softwareEnforced, ROOT_OF_TRUST_TAG);
        }
        // A null root of trust still gets a holder, so callers check verifiedCert.isValid()
        // instead of testing the holder for null.
        rootOfTrustHolder = new RootOfTrustHolder(rootOfTrust == null ? null
                : RootOfTrust.fromSequence(rootOfTrust, attestationVersion));
    }

    /**
     * The key description sequence of an attestation certificate.
     */
    public static ASN1Sequence getAttestationSequence(X509Certificate certificate) throws IOException {
        byte[] extension = certificate.getExtensionValue(KEY_DESCRIPTION_OID);
        if (extension == null || extension.length == 0) {
            throw new IOException("The certificate has no key description extension.");
        }
        // getExtensionValue returns the DER of an OCTET STRING wrapping the encoded sequence, so
        // two decodes are needed: first the octet string, then its contents.
        byte[] octets = ((ASN1OctetString) ASN1Primitive.fromByteArray(extension)).getOctets();
        return (ASN1Sequence) ASN1Primitive.fromByteArray(octets);
    }

    private static SecurityLevel toSecurityLevel(ASN1Encodable encodable) {
        // Maps 1 to TRUSTED_ENVIRONMENT and 2 to STRONG_BOX; 0, and any value not handled here,
        // such as 5, falls back to SOFTWARE.
        int level = ((ASN1Enumerated) encodable).getValue().intValue();
        if (level == 1) {
            return SecurityLevel.TRUSTED_ENVIRONMENT;
        }
        return level == 2 ? SecurityLevel.STRONG_BOX : SecurityLevel.SOFTWARE;
    }

    private static ASN1Sequence findTagged(ASN1Sequence authorizations, int tag) {
        for (ASN1Encodable item : authorizations) {
            // Each authorization entry is a context-tagged object whose tag number is the key
            // property's tag; the first entry that matches is returned.
            ASN1TaggedObject tagged = (ASN1TaggedObject) item;
            if (tagged.getTagNo() == tag) {
                // The root of trust is explicitly tagged, so the base object is the RootOfTrust
                // sequence itself.
                return (ASN1Sequence) tagged.getBaseObject().toASN1Primitive();
            }
        }
        return null;
    }
}

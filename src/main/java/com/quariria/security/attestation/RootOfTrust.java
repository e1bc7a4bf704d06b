/*
 * Builds a root-of-trust record from an ASN.1 sequence through the static factory, which logs and
 * returns null for a null sequence. The private constructor reads elements by position. Element 0
 * is an octet-string key, element 1 a boolean lock flag, and element 2 a boot state number mapped
 * to the enum. Element 3 is an octet-string hash, read only when version is 3 or more. A wrong
 * element type or a too-short sequence ends in an exception, not in a partial object.
 */
package com.quariria.security.attestation;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

import com.quariria.security.log.EngineLogger;

public class RootOfTrust {
    private static String TAG = "O00000oO";
    private byte[] verifiedBootKey;
    private byte[] verifiedBootHash;
    public final boolean deviceLocked;
    public final VerifiedBootState verifiedBootState;

    /**
     * The constants follow the numbers 0 to 3 that the constructor maps from the parsed boot
     * state: 0 is VERIFIED and 3 is FAILED.
     */
    public enum VerifiedBootState {
        VERIFIED,
        SELF_SIGNED,
        UNVERIFIED,
        FAILED
    }

    public static RootOfTrust fromSequence(ASN1Sequence sequence, int version) {
        if (sequence == null) {
            EngineLogger.logError(TAG, "createRootOfTrust:  rootOfTrust == null");
            return null;
        }
        return new RootOfTrust(sequence, version);
    }

    private RootOfTrust(ASN1Sequence sequence, int version) {
        this.verifiedBootKey = ((ASN1OctetString) sequence.getObjectAt(0)).getOctets();
        ASN1Encodable objectAt = sequence.getObjectAt(1);
        if (objectAt instanceof ASN1Boolean) {
            this.deviceLocked = ((ASN1Boolean) objectAt).isTrue();
            // Any number outside 0..3, for example 4, reaches the last else branch, which logs and
            // throws IllegalArgumentException.
            int parseBootState = BootStateParser.parseBootState(sequence.getObjectAt(2));
            if (parseBootState == 0) {
                this.verifiedBootState = VerifiedBootState.VERIFIED;
            } else if (parseBootState == 1) {
                this.verifiedBootState = VerifiedBootState.SELF_SIGNED;
            } else if (parseBootState == 2) {
                this.verifiedBootState = VerifiedBootState.UNVERIFIED;
            } else if (parseBootState == 3) {
                this.verifiedBootState = VerifiedBootState.FAILED;
            } else {
                EngineLogger.logError(TAG, "verifiedBootStateToEnum: Invalid verified boot state.");
                throw new IllegalArgumentException("Invalid verified boot state.");
            }
            // The fourth element is only read from version 3 on
            if (version >= 3) {
                this.verifiedBootHash = ((ASN1OctetString) sequence.getObjectAt(3)).getOctets();
            } else {
                this.verifiedBootHash = null;
            }
        } else {
            EngineLogger.logMessage("ASN1Parsing: Boolean value expected; found " + objectAt.getClass().getName() + " instead.");
            throw new RuntimeException("Boolean value expected; found " + objectAt.getClass().getName() + " instead.");
        }
    }
}

package com.quariria.security;

import android.content.Context;

import com.quariria.security.CertTypes.CertType;
import com.quariria.security.callback.SecurityCallback;

import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * The security engine the key SDK works through (SecurityEngineImpl is the one implementation), with
 * the result and parameter types its methods take and give.
 */
public abstract class SecurityEngine {

    /** code 0 is success; data is the output bytes, message tells a failure. */
    public static class SecurityResult {
        public int code;
        public byte[] data;
        public String message;
    }

    /** code 0 is success; certChain holds the attestation certificates, leaf first. */
    public static class AttestationResult<T> {
        public int code;
        public String message;
        public T certChain;
    }

    /** One relative distinguished name of a CSR's subject, such as ("CN", name). */
    public static class SubjectItem {
        public final String name;
        public final String value;

        public SubjectItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class ValidityInfo {
        public String notBefore;
        public String notAfter;
    }

    public static class PubKeyInfo {
        public String algorithm;
        public byte[] publicKey;
        public int keySize;
        public String asn1Oid;
        public String nistCurve;
    }

    /** The subject asked for in a CSR, and what a stored certificate is read back into. */
    public static class CertificateInfoParams {
        public String commonName;
        public String country;
        public String organization;
        public String organizationalUnit;
        public String serialNumber;
        public long version;
        public String signatureAlgorithm;
        public String subject;
        public String issuer;
        public ValidityInfo validity;
        public PubKeyInfo pubKeyInfo;
    }

    /** The pre-shared key material of a session (K, V, N, I). */
    public static class SessionInfo {
        public byte[] pskK;
        public byte[] pskV;
        public byte[] pskN;
        public byte[] pskI;

        @Override
        public String toString() {
            return "SessionInfo{pskK=" + Arrays.toString(pskK) + ", pskV=" + Arrays.toString(pskV)
                    + ", pskN=" + Arrays.toString(pskN) + ", pskI=" + Arrays.toString(pskI) + '}';
        }
    }

    /** The keys of one session step: AES key, IV and MAC key. */
    public static class SessionKeyInfo {
        public byte[] aesKey;
        public byte[] iv;
        public byte[] macKey;
    }

    /** The vehicle's session answer: certificate fingerprint, temporary public key, signature. */
    public static class RemoteSessionPacket {
        public byte[] fingerprint;
        public byte[] pubKey;
        public byte[] signature;
    }

    /** The vehicle's SE-root session answer: its encrypted public key, temporary public key, signature. */
    public static class SessionSERootPacket {
        public byte[] encryptedPubKey1;
        public byte[] pubKey2;
        public byte[] signature;
    }

    /** The state of the link with one key: the local temporary key pair, the peer's key and the derived keys. */
    public static class LinkInfo {
        private KeyPair keyPair;
        private PublicKey remotePublicKey;
        private byte[] sharedSecret;
        private byte[] sharedInfo;
        private byte[] aesKey;
        private byte[] iv;
        private byte[] counter;
        private byte[] macKey;

        public KeyPair getKeyPair() {
            return keyPair;
        }

        public void setKeyPair(KeyPair keyPair) {
            this.keyPair = keyPair;
        }

        public PublicKey getRemotePublicKey() {
            return remotePublicKey;
        }

        public void setRemotePublicKey(PublicKey remotePublicKey) {
            this.remotePublicKey = remotePublicKey;
        }

        public byte[] getSharedSecret() {
            return sharedSecret;
        }

        public void setSharedSecret(byte[] sharedSecret) {
            this.sharedSecret = sharedSecret;
        }

        public byte[] getSharedInfo() {
            return sharedInfo;
        }

        public void setSharedInfo(byte[] sharedInfo) {
            this.sharedInfo = sharedInfo;
        }

        /** The keys derived from the shared secret: AES key, receive IV, send counter and MAC key. */
        public void setDerivedKeys(byte[] aesKey, byte[] iv, byte[] counter, byte[] macKey) {
            this.aesKey = aesKey;
            this.iv = iv;
            this.counter = counter;
            this.macKey = macKey;
        }

        public byte[] getAesKey() {
            return aesKey;
        }

        public byte[] getIv() {
            return iv;
        }

        public byte[] getCounter() {
            return counter;
        }

        public byte[] getMacKey() {
            return macKey;
        }
    }

    public abstract SecurityResult decryptData(String keyId, byte[] data);

    public abstract SecurityResult decryptWithCertificate(String keyId, byte[] data);

    public abstract SecurityResult deleteDeviceCertificate(String keyId);

    public abstract int deleteKey(String keyId);

    public abstract SecurityResult deleteVehicleCertificate(String keyId);

    public abstract SecurityResult encryptData(String keyId, byte[] data);

    public abstract SecurityResult encryptWithCertificate(String keyId, byte[] data);

    public abstract AttestationResult<byte[][]> getAttestation(byte[] challenge);

    public abstract SecurityResult getCertificate(String keyId, CertType type);

    public abstract SecurityResult getCertificateInfo(String keyId, CertType type, CertificateInfoParams certParams);

    public abstract SecurityResult getKeyInfo(String keyId);

    public abstract SecurityState getTAInfo();

    public abstract boolean hasKeyAlias(String keyId, CertType type);

    public abstract boolean hasSecureHardware();

    public abstract boolean hasStrongBox(Context context);

    public abstract void installTAWhiteBox(Context context, SecurityCallback callback);

    public abstract boolean isInstalled(Context context);

    public abstract boolean isSupportImportKey();

    public abstract int registerSessionInfo(String keyId, SessionInfo sessionInfo);

    public abstract SecurityResult requestAuth(String keyId);

    public abstract SecurityResult requestAuthWithCertificate(String keyId);

    public abstract SecurityResult requestAuthWithSERootCertificate(String keyId);

    public abstract SecurityResult requestCSR(String keyId, CertType certType, CertificateInfoParams info);

    public abstract SecurityResult requestSession(String keyId, byte[] data);

    public abstract SecurityResult requestSessionWithCertificate(String keyId, byte[] data);

    public abstract SecurityResult requestSessionWithSERootCertificate(String keyId, byte[] data);

    public abstract SecurityResult storeCertificate(String keyId, CertType certType, byte[] certData);

    public abstract int storeKey(String keyId, byte[] vckInfo, byte[] eDf, byte[] encKey);

    public abstract int verifySession(String keyId, byte[] data);
}

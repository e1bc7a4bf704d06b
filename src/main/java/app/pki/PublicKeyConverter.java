/*
 * Turns a subject public key into CfcaEncryptedKey parameters on the sm2p256v1 curve when the key
 * data is exactly 65 bytes long, and returns null otherwise.
 */
package app.pki;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import app.pki.request.CfcaEncryptedKey;

public class PublicKeyConverter {

    public static CfcaEncryptedKey toPublicKeyParams(SubjectPublicKeyInfo subjectPublicInfo) {
        byte[] pub = subjectPublicInfo.getPublicKeyData().getBytes();
        // The first byte is skipped, and the two 32-byte halves are spread into 128 bytes, each
        // followed by 32 zero bytes. For example, at i = 0, k is 1, so d[0] = pub[1] and d[64] =
        // pub[33].
        if (pub.length == 65) {
            byte[] d = new byte[128];
            int k = 0;
            for (int i = 0; i < 32; i++) {
                k++;
                d[i] = pub[k];
                d[i + 32] = 0;
                d[i + 64] = pub[k + 32];
                d[i + 96] = 0;
            }
            return new CfcaEncryptedKey(GMObjectIdentifiers.sm2p256v1, 1, CfcaEncryptedKey.keyHeaderA, d);
        }
        return null;
    }

}

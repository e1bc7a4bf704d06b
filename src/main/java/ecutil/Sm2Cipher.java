package ecutil;

import app.ecutil.EcDomain;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;

/**
 * SM2 public key encryption (GM/T 0003.4) worked in steps: the init methods agree the point
 * (x2, y2), update/processData xor the data with the KDF stream in place, and finalHash gives
 * C3 = SM3(x2 || M || y2).
 */
public class Sm2Cipher {
    private byte[] x2;
    private byte[] y2;
    private SM3Digest c3;
    private final byte[] keyStream = new byte[32];
    private int keyOffset;
    private int counter;

    /** Starts an encryption to the public key; returns C1 = kG. */
    public ECPoint initEncrypt(EcDomain domain, ECPoint publicKey) {
        AsymmetricCipherKeyPair pair = domain.keyPairGenerator.generateKeyPair();
        BigInteger k = ((ECPrivateKeyParameters) pair.getPrivate()).getD();
        ECPoint c1 = ((ECPublicKeyParameters) pair.getPublic()).getQ();
        start(publicKey.multiply(k));
        return c1;
    }

    /** Starts a decryption with the private key d of the C1 given. */
    public void initDecrypt(BigInteger d, ECPoint c1) {
        start(c1.multiply(d));
    }

    private void start(ECPoint shared) {
        ECPoint p = shared.normalize();
        x2 = BigIntegers.asUnsignedByteArray(32, p.getAffineXCoord().toBigInteger());
        y2 = BigIntegers.asUnsignedByteArray(32, p.getAffineYCoord().toBigInteger());
        c3 = new SM3Digest();
        c3.update(x2, 0, x2.length);
        counter = 1;
        nextKey();
    }

    private void nextKey() {
        SM3Digest kdf = new SM3Digest();
        kdf.update(x2, 0, x2.length);
        kdf.update(y2, 0, y2.length);
        kdf.update((byte) (counter >> 24));
        kdf.update((byte) (counter >> 16));
        kdf.update((byte) (counter >> 8));
        kdf.update((byte) counter);
        kdf.doFinal(keyStream, 0);
        counter++;
        keyOffset = 0;
    }

    private void xorKey(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            if (keyOffset == keyStream.length) {
                nextKey();
            }
            data[i] ^= keyStream[keyOffset++];
        }
    }

    /** Encrypts data in place. */
    public void update(byte[] data) {
        c3.update(data, 0, data.length);
        xorKey(data);
    }

    /** Decrypts data in place. */
    public void processData(byte[] data) {
        xorKey(data);
        c3.update(data, 0, data.length);
    }

    public void finalHash(byte[] out) {
        c3.update(y2, 0, y2.length);
        c3.doFinal(out, 0);
    }
}

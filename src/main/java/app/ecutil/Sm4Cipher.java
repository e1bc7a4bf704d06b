/*
 * Runs SM4 encryption or decryption over a caller-owned Sm4KeyInfo. initForEncrypt or
 * initForDecrypt must run first to set its direction and key. processEcb or processCbc then builds
 * a fresh BouncyCastle cipher on each call and pushes the whole input through it in one pass. The
 * info's padding flag, set outside this class, chooses between PKCS7 padding and none.
 */
package app.ecutil;

import ecutil.Sm4KeyInfo;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * SM4 block cipher (GB/T 32907) in ECB and CBC mode, done by BouncyCastle's SM4 engine.
 */
public class Sm4Cipher {

    public void initForEncrypt(Sm4KeyInfo info, byte[] key) {
        info.encrypt = true;
        info.key = key;
    }

    public void initForDecrypt(Sm4KeyInfo info, byte[] key) {
        info.encrypt = false;
        info.key = key;
    }

    public byte[] processEcb(Sm4KeyInfo info, byte[] data) throws InvalidCipherTextException {
        return run(info, new SM4Engine(), new KeyParameter(info.key), data);
    }

    public byte[] processCbc(Sm4KeyInfo info, byte[] iv, byte[] data) throws InvalidCipherTextException {
        return run(info, new CBCBlockCipher(new SM4Engine()), new ParametersWithIV(new KeyParameter(info.key), iv), data);
    }

    private static byte[] run(Sm4KeyInfo info, org.bouncycastle.crypto.BlockCipher cipher, CipherParameters params, byte[] data)
            throws InvalidCipherTextException {
        // With padding off, the input must be a multiple of 16 bytes or doFinal fails. With PKCS7
        // on encryption, 1 to 16 bytes are added, so 20 bytes become 32 and 16 become 32.
        BufferedBlockCipher buffered = info.padding
                ? new PaddedBufferedBlockCipher(cipher, new PKCS7Padding())
                : new BufferedBlockCipher(cipher);
        buffered.init(info.encrypt, params);
        // getOutputSize is an upper bound. Padded decryption returns fewer bytes (32 in, 20 out),
        // which is why the result is trimmed to len below.
        byte[] out = new byte[buffered.getOutputSize(data.length)];
        int len = buffered.processBytes(data, 0, data.length, out, 0);
        len += buffered.doFinal(out, len);
        if (len == out.length) {
            return out;
        }
        byte[] trimmed = new byte[len];
        System.arraycopy(out, 0, trimmed, 0, len);
        return trimmed;
    }
}

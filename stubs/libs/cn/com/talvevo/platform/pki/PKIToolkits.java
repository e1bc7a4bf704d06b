/*
 * Stand-in for the vendor's native PKI toolkit (cn.com.talvevo.platform.pki, a JNI library over
 * the crypto device; not served and not part of this project): there is no toolkit on this host,
 * so getInstance refuses and the soft library falls back as its callers do on that error.
 */
package cn.com.talvevo.platform.pki;

public class PKIToolkits {
    static final int ERROR_NO_TOOLKIT = 0x0A000001;

    private PKIToolkits() {
    }

    public static PKIToolkits getInstance() throws Exception {
        throw new UnsupportedOperationException("no native PKI toolkit on this host");
    }

    public static PKIToolkits getInstance(String deviceInfo, String slotList, String dirPath) throws Exception {
        throw new UnsupportedOperationException("no native PKI toolkit on this host");
    }

    public void closeInstance() {
    }

    public void p1Sign(byte[] key, String mechanism, int flag, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void p1DigestSign(byte[] key, String mechanism, int flag, byte[] digest, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void p1InternalKeySign(int keyIndex, String mechanism, int flag, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void p1Verify(byte[] signature, String mechanism, byte[] key, int flag, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void p1DigestVerify(byte[] signature, String mechanism, byte[] key, int flag, byte[] digest, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void digest(String mechanism, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void randomNumber(int length, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void generateKeyPair(int keyType, int keyIndex, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void findKeyPair(int keyType, int keyIndex, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void calculateMAC(String mechanism, byte[] key, byte[] iv, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void asymmetricEncryption(byte[] key, int keyType, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void asymmetricDecryption(byte[] key, int keyType, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void asymmetricEncryptionParam(byte[] key, int keyType, byte[] data, String cipher, byte[] label, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void asymmetricDecryptionParam(byte[] key, int keyType, byte[] data, String cipher, byte[] label, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void symmetricalEncryption(String cipher, byte[] key, byte[] iv, int mode, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void symmetricalDecryption(byte[] data, String cipher, int mode, byte[] key, byte[] iv, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void symmetricalInternalKeyEncryption(int keyIndex, String cipher, byte[] iv, int mode, byte[] data, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
    public void symmetricalInternalKeyDecryption(int keyIndex, byte[] data, String cipher, int mode, byte[] iv, HandleResult result) { result.fail(ERROR_NO_TOOLKIT); }
}

package crypto.api;

/**
 * A key, certificate or handle as the crypto devices pass it around: its type (such as
 * "RSA_Public", "SM4" or "DESede") and its encoded bytes.
 */
public class KeyObject {
    private String keyType;
    private byte[] keyData;
    private long keyId;
    private String curveName;

    public KeyObject() {
    }

    /** A key that stays inside a device, named by its index there. */
    public KeyObject(String keyType, long keyId) {
        this.keyType = keyType;
        this.keyId = keyId;
    }

    public KeyObject(String keyType, byte[] keyData) {
        this.keyType = keyType;
        this.keyData = keyData;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }

    public String getAlgorithm() {
        return keyType;
    }

    public void setAlgorithm(String algorithm) {
        this.keyType = algorithm;
    }

    public byte[] getEncoded() {
        return keyData;
    }

    public byte[] getKeyBytes() {
        return keyData;
    }

    public void setKeyBytes(byte[] keyBytes) {
        this.keyData = keyBytes;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public String getCurveName() {
        return curveName;
    }
}

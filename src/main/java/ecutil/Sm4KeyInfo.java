package ecutil;

/**
 * State of one SM4 operation: the direction and key set by Sm4Cipher's init methods, and whether
 * PKCS#7 padding is added on encryption and removed on decryption.
 */
public class Sm4KeyInfo {
    public boolean padding = true;
    public boolean encrypt;
    public byte[] key;
}

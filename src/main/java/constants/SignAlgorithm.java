/*
 * Lists three signature schemes. Each one pairs a digest name and an asymmetric algorithm name
 * with a combined signature name, for example SHA256_RSA gives SHA256, RSA and
 * SHA256withRSAEncryption.
 */
package constants;

public enum SignAlgorithm {

    /**
     * SHA1withRSA签名算法
     */
    SHA1_RSA("SHA1", "RSA","SHA1withRSAEncryption"),
    /**
     * SHA256withRSA签名算法
     */
    SHA256_RSA("SHA256", "RSA","SHA256withRSAEncryption"),
    /**
     * SM3withSM2签名算法
     */
    SM3_SM2("SM3", "SM2","SM3withSM2Encryption");;

    private String digestMechanism;
    private String	encrptyMechanism;
    private String signMechanism;

    /**
     * The first two strings match the two arguments of CryptoContext.getPkcs7SignerFor. The third
     * matches the argument of getPkcs1SignerFor.
     */
    SignAlgorithm(String digestMechanism, String encrptyMechanism,String signMechanism){
        this.digestMechanism = digestMechanism;
        this.encrptyMechanism = encrptyMechanism;
        this.signMechanism = signMechanism;
    }

    public String getDigestMechanism() {
        return digestMechanism;
    }

    public String getEncrptyMechanism() {
        return encrptyMechanism;
    }

    public String getSignMechanism() {
        return signMechanism;
    }
}

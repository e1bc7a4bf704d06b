/*
 * Lists signature algorithms; each one bundles a digest name, a key algorithm name and a full
 * signature mechanism name as fixed strings with read-only getters.
 */
package app.sign.constant;

public enum SignAlgorithm {
    SHA1_RSA("SHA1", "RSA", "SHA1withRSAEncryption"),

    SHA256_RSA("SHA256", "RSA", "SHA256withRSAEncryption"),

    SM3_SM2("SM3", "SM2", "SM3withSM2Encryption");

    private String digestMechanism;

    private String encrptyMechanism;

    private String signMechanism;

    /**
     * For SM3_SM2, the getters return "SM3", "SM2" and "SM3withSM2Encryption".
     */
    private SignAlgorithm(String digestMechanism, String encrptyMechanism, String signMechanism) {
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

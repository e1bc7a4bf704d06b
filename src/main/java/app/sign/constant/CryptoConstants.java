/*
 * String names for key types, symmetric algorithms, public-key kinds and operations; callers must
 * match them as exact, case-sensitive text.
 */
package app.sign.constant;

public class CryptoConstants {
    /**
     * Each key type name either pairs an algorithm with a key size or, as with SM2, stands alone.
     */
    public static final String RSA_1024_KEY = "RSA_1024";

    public static final String RSA_2048_KEY = "RSA_2048";

    public static final String SM2_KEY = "SM2";

    public static final String DES_ALG = "DES";

    public static final String DES3_ALG = "DES3";

    public static final String SM1_ALG = "SM1";

    public static final String SM4_ALG = "SM4";

    public static final String RC4_ALG = "RC4";

    public static final String RSA_PUBLIC_KEY = "RSA_Public";

    public static final String SM2_PUBLIC_KEY = "SM2_Public";

    /**
     * Most operation names come in do/verify or encrypt/decrypt pairs; validateCert and
     * encrypyCreate stand alone.
     */
    public static final String DO_SIGN = "dosign";

    public static final String VERIFY_SIGN = "vsign";

    public static final String DO_ENVELOP = "doenvelop";

    public static final String VERIFY_ENVELOP = "venvelop";

    public static final String ENCRYPT_OP = "encrypt";

    public static final String DECRYPT_OP = "decrypt";

    public static final String DO_TSA = "doTsa";

    public static final String VERIFY_TSA = "verifyTsa";

    public static final String VALIDATE_CERT = "validateCert";

    public static final String ENCRYPT_CREATE = "encrypyCreate";
}

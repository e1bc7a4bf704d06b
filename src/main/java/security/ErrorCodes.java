/*
 * Gives readable names to the error-code strings. Each value equals the name of an ErrorCode
 * constant, so it can be passed straight to ErrorCode.getDec to get its message.
 */
package security;

public class ErrorCodes {
    public static final String CERT_MANAGER_INIT_ERROR = "C0000000";
    public static final String CERT_READ_ERROR = "C0000001";
    public static final String KEY_TYPE_MISMATCH = "C0000003";


    public static final String NO_SD_STORAGE = "C0000116";
    public static final String HARD_KEY_NO_PATH = "C0000117";
    public static final String SOFT_KEY_UNSUPPORTED = "C0000118";
    public static final String GET_CARD_NUMBER_ERROR = "C0000119";

    // 密码错误
    public static final String PASSWORD_ERROR = "C0000202";
    public static final String NOT_INITIALIZED = "C0000203";


}

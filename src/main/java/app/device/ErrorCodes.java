/*
 * Names error code strings, most of which are also ErrorMessages constant names, so
 * ErrorMessages.getDec turns such a code into its text. For example, getDec(CODE_PIN_WRONG) looks
 * up C0100701 and returns "pin码错误！". The codes are plain strings, so compare them with equals.
 */
package app.device;

public class ErrorCodes {
    /**
     * The constants are grouped rather than sorted: the C0100130 to C0100139 codes come first,
     * then the 2xx, 3xx, 4xx and 7xx codes, and then the 0xx and remaining 1xx codes.
     */
    public static final String CODE_CERT_STATUS_UPDATE_FAIL = "C0100130";
    public static final String CODE_RESPONSE_EMPTY = "C0100133";
    public static final String CODE_MESSAGE_FORMAT = "C0100134";
    public static final String CODE_SIGN_DATA_FAIL = "C0100135";
    public static final String CODE_KEY_LENGTH_FAIL = "C0100136";
    public static final String CODE_PASSWORD_GEN_FAIL = "C0100137";
    public static final String CODE_ORG_INFO_FAIL = "C0100138";
    public static final String CODE_APPLY_INFO_FAIL = "C0100139";
    /**
     * Separate from CODE_CERT_PASSWORD_EMPTY (C0100101): this code is for a wrong password and
     * that one for an empty one, and their messages differ to match.
     */
    public static final String CODE_PASSWORD_WRONG = "C0100202";
    public static final String CODE_CERT_DELETE_FAIL = "C0100301";
    public static final String CODE_CERT_DATA_GEN_FAIL = "C0100401";
    public static final String CODE_PASSWORD_CHANGE_FAIL = "C0100402";
    public static final String CODE_PIN_WRONG = "C0100701";
    public static final String CODE_PIN_LENGTH = "C0100702";
    public static final String CODE_PUBCERT_PARSE_FAIL = "C0100703";
    public static final String CODE_CERT_NOT_FOUND = "C0100704";
    public static final String CODE_CERT_VALIDITY_FAIL = "C0100705";
    public static final String CODE_ROOT_CERT_EMPTY = "C0100706";
    /**
     * Two read failures with separate codes and texts: C0100001 gives 证书读取错误！ and C0100002 gives
     * 读取证书失败！.
     */
    public static final String CODE_CERT_READ_ERROR = "C0100001";
    public static final String CODE_CERT_READ_FAIL = "C0100002";
    public static final String CODE_CERT_PASSWORD_EMPTY = "C0100101";
    public static final String CODE_AUTH_CODE_EMPTY = "C0100102";
    public static final String CODE_CERT_APPLY_FAIL = "C0100103";
    public static final String CODE_APPLY_DATA_FAIL = "C0100104";
    public static final String CODE_SEAL_DATA_FAIL = "C0100105";
    public static final String CODE_PFX_GEN_FAIL = "C0100106";
    public static final String CODE_SM_P10_GEN_FAIL = "C0100107";
    public static final String CODE_P10_GEN_FAIL = "C0100108";
    public static final String CODE_DIGEST_FAIL = "C0100109";
    /**
     * Its message also points to a wrong password as the likely cause, as does the message for
     * CODE_PFX_IMPORT_FAIL.
     */
    public static final String CODE_P12_PARSE_FAIL = "C0100110";
    public static final String CODE_CERT_IMPORT_FAIL = "C0100111";
    public static final String CODE_PUBKEY_MISMATCH = "C0100113";
    public static final String CODE_CERT_TYPE_MISMATCH = "C0100114";
    public static final String CODE_AUTH_CODE_FETCH_FAIL = "C0100118";
    public static final String CODE_SERIAL_FETCH_FAIL = "C0100119";
    public static final String CODE_PFX_IMPORT_FAIL = "C0100120";
    public static final String CODE_FILE_TYPE_ERROR = "C0100121";
    public static final String CODE_SM2_FILE_MISSING = "C0100122";
    public static final String CODE_SM2_READ_FAIL = "C0100123";
    public static final String CODE_FILE_PARSE_FAIL = "C0100124";
    public static final String CODE_DEVICE_TYPE_REQUIRED = "C0100125";
    public static final String CODE_UNIQUE_CODE_REQUIRED = "C0100126";
    public static final String CODE_CERT_APPLY_SEND_FAIL = "C0100127";
    public static final String CODE_DEVICE_ID_REQUIRED ="C0100128";

}

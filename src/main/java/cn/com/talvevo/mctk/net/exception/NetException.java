/*
 * Each constructor funnels into the three-argument one, which builds the message "[code] msg".
 * getErrorMsg and getErrorDesc return the same value.
 */
package cn.com.talvevo.mctk.net.exception;

/**
 * Failure of a network call: the code of the NetErrorCode it stands for, and a message.
 */
public class NetException extends Exception {
    private final String errorCode;
    private final String errorMsg;

    public NetException(NetErrorCode code) {
        // The code name serves as both code and message, for example "[NE001] NE001".
        this(code.name(), code.name(), null);
    }

    public NetException(NetErrorCode code, Throwable cause) {
        // Uses the cause's message, or the code name when the cause is null.
        this(code.name(), cause == null ? code.name() : cause.getMessage(), cause);
    }

    public NetException(String errorCode, String errorMsg, Throwable cause) {
        super("[" + errorCode + "] " + errorMsg, cause);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorDesc() {
        return errorMsg;
    }
}

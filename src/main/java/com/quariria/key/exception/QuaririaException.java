package com.quariria.key.exception;

import com.quariria.key.compat.stone.business.vck.VckException;
import com.quariria.key.config.constants.QuaririaErrorCode;

/**
 * The SDK's error: a numeric code and a message. A code without a message takes the description
 * from QuaririaErrorCode. The fields are public: the app rewrites errorMsg before it shows it.
 */
public class QuaririaException extends Exception {
    public int errorCode;
    public String errorMsg;

    public QuaririaException() {
        this(0);
    }

    public QuaririaException(int errorCode) {
        this(errorCode, QuaririaErrorCode.getErrorCodeDes(errorCode));
    }

    public QuaririaException(String errorMsg) {
        this(1, errorMsg);
    }

    public QuaririaException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public QuaririaException(VckException e) {
        this(e.getCode(), e.getMessage());
    }

    /**
     * A failure of the BLE layer (BleFailure) or any other throwable: code 1, its message, and the
     * throwable as the cause.
     */
    public QuaririaException(Throwable cause) {
        this(cause instanceof QuaririaException ? ((QuaririaException) cause).errorCode : 1,
                cause instanceof QuaririaException ? ((QuaririaException) cause).errorMsg : String.valueOf(cause.getMessage()));
        initCause(cause);
    }

    public static QuaririaException get(int errorCode) {
        return new QuaririaException(errorCode);
    }

    public static QuaririaException get(int errorCode, String errorMsg) {
        return new QuaririaException(errorCode, errorMsg);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }

    public VckException toVckException() {
        return new VckException(errorCode, errorMsg);
    }

    @Override
    public String toString() {
        return "QuaririaException{" + errorCode + ", " + errorMsg + "}";
    }
}

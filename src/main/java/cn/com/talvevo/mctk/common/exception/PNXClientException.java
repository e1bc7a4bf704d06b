/*
 * Carries a client-side error code and description in the same way as the certificate exception,
 * but looks descriptions up through ErrorCode.getDec. Each constructor fixes the message as
 * "[code] description" at construction, so later setter calls change what the getters return but
 * not getMessage.
 */
package cn.com.talvevo.mctk.common.exception;

import android.text.TextUtils;

import security.ErrorCode;

public class PNXClientException extends Exception {
    private String errorCode;

    private String	errorDesc;

    public PNXClientException(String errorCode) {
        super("[" + errorCode + "] " + ErrorCode.getDec(errorCode));
        this.errorCode = errorCode;
        errorDesc = ErrorCode.getDec(errorCode);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        // A lookup from the code is used only when no description is stored and the code is
        // non-empty.
        if (TextUtils.isEmpty(errorDesc)) {
            if (TextUtils.isEmpty(errorCode)) {
                return errorDesc;
            } else {
                return ErrorCode.getDec(errorCode);
            }
        } else {
            return errorDesc;
        }
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public PNXClientException(PNXClientException exception) {
        // Wraps another client exception, copying its code and resolved description and keeping it
        // as the cause.
        super("[" + exception.getErrorCode() + "] " + exception.getErrorDesc(), exception);
        errorCode = exception.getErrorCode();
        errorDesc = exception.getErrorDesc();
    }

    public PNXClientException(String errorCode, Throwable throwable) {
        super("[" + errorCode + "] " + ErrorCode.getDec(errorCode), throwable);
        this.errorCode = errorCode;
        errorDesc = ErrorCode.getDec(errorCode);
    }

    public PNXClientException(String errorCode, String errorDesc) {
        super("[" + errorCode + "] " + errorDesc);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public PNXClientException(String errorCode, String errorDesc, Throwable throwable) {
        super("[" + errorCode + "] " + errorDesc, throwable);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }
}

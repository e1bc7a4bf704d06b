/*
 * Carries a certificate error code together with a readable description. Every constructor builds
 * the exception message as "[code] description", either looking the description up from the code
 * through ErrorMessages or taking the one the caller passes. The setters change what the getters
 * return but not the message that was already built.
 */
package cn.com.talvevo.mctk.cert.exception;

import android.text.TextUtils;

import app.device.ErrorMessages;

/**
 * @Description: 证书相关异常处理类。 

 */
public class PNXCertException extends Exception {
    private static final long serialVersionUID = -2297398861298075800L;

    private String errorCode;

    private String	errorDesc;

    /**
     *
     * <p>Description:构造函数。</p>
     */
    public PNXCertException(String errorCode) {

        // The description is looked up once for the message and again for the field, so both hold
        // what ErrorMessages.getDec returned for this code.
        super("[" + errorCode + "] " + ErrorMessages.getDec(errorCode));
        this.errorCode = errorCode;

        errorDesc = ErrorMessages.getDec(errorCode);
    }

    /**
     * <p>Description:返回错误码。</p>
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * <p>Description:返回异常信息描述。</p>
     */
    public String getErrorDesc() {
        // A fresh lookup is used only when no description is stored and a code is present; when
        // both are empty, the stored value is returned as it is.
        if (TextUtils.isEmpty(this.errorDesc)) {
            if (TextUtils.isEmpty(errorCode)) {
                return errorDesc;
            } else {
                return ErrorMessages.getDec(errorCode);
            }
        } else {
            return this.errorDesc;
        }

    }

    /**
     *
     * <p>Description:设置错误码</p>
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * <p>Description:设置错误信息描述。</p>
     */
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public PNXCertException(PNXCertException exception) {
        // Copies the code and the resolved description from the given exception, which also
        // becomes the cause.
        super("[" + exception.getErrorCode() + "] " + exception.getErrorDesc(), exception);
        errorCode = exception.getErrorCode();
        errorDesc = exception.getErrorDesc();
    }

    public PNXCertException(String errorCode, Throwable throwable) {
        super("[" + errorCode + "] " + ErrorMessages.getDec(errorCode), throwable);
        this.errorCode = errorCode;
        errorDesc = ErrorMessages.getDec(errorCode);
    }

    public PNXCertException(String errorCode, String errorDesc) {
        super("[" + errorCode + "] " + errorDesc);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public PNXCertException(String errorCode, String errorDesc, Throwable throwable) {
        super("[" + errorCode + "] " + errorDesc, throwable);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }
}

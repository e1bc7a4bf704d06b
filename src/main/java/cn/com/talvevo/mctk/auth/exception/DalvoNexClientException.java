package cn.com.talvevo.mctk.auth.exception;

import android.text.TextUtils;

import constants.ErrorMessage;

/**
 * The Class DalvoNexClientException.
 */
public class DalvoNexClientException extends Exception {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -2297398861298075800L;
    
    /** The error code. */
    private String errorCode;
    
    /** The error desc. */
    private String errorDesc;
    
    /**
     * Instantiates a new DalvoNexClientException.
     * 
     * @param errorCode the error code
     */
    public DalvoNexClientException(String errorCode) {
        super("[" + errorCode + "] " + ErrorMessage.getDesc(errorCode));
        this.errorCode = errorCode;
        this.errorDesc = ErrorMessage.getDesc(errorCode);
    }

    /**
     * Gets the error code.
     * 
     * @return the error code
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Gets the error desc.
     * 
     * @return the error desc
     */
    public String getErrorDesc() {
        if (TextUtils.isEmpty(errorDesc) && !TextUtils.isEmpty(errorCode)) {
            return ErrorMessage.getDesc(errorCode);
        }
        return errorDesc;
    }

    /**
     * Sets the error code.
     * 
     * @param errorCode the new error code
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Sets the error desc.
     * 
     * @param errorDesc the new error desc
     */
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    /**
     * Instantiates a new DalvoNexClientException.
     * 
     * @param exp the exp
     */
    public DalvoNexClientException(DalvoNexClientException exp) {
        super("[" + exp.getErrorCode() + "] " + exp.getErrorDesc(), exp);
        this.errorCode = exp.getErrorCode();
        this.errorDesc = exp.getErrorDesc();
    }

    /**
     * Instantiates a new DalvoNexClientException.
     * 
     * @param errorCode the error code
     * @param throwable the throwable
     */
    public DalvoNexClientException(String errorCode, Throwable throwable) {
        super("[" + errorCode + "] " + ErrorMessage.getDesc(errorCode), throwable);
        this.errorCode = errorCode;
        this.errorDesc = ErrorMessage.getDesc(errorCode);
    }

    /**
     * Instantiates a new DalvoNexClientException.
     * 
     * @param errorCode the error code
     * @param errorDesc the error desc
     */
    public DalvoNexClientException(String errorCode, String errorDesc) {
        super("[" + errorCode + "] " + errorDesc);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    /**
     * Instantiates a new DalvoNexClientException.
     * 
     * @param errorCode the error code
     * @param errorDesc the error desc
     * @param throwable the throwable
     */
    public DalvoNexClientException(String errorCode, String errorDesc,
            Throwable throwable) {
        super("[" + errorCode + "] " + errorDesc, throwable);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

}

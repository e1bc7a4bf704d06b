package com.belsaren.bean;

/**
 * The shared part of every app-API envelope (see base/BaseNetResponse), read by
 * NetResponseHandler from any response object.
 */
public class NetResponseBean {
    private Boolean result;
    private String errorCode;
    private String errorMessage;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

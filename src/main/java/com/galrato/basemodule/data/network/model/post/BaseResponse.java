/*
 * A generic envelope with setters for every field, filled during deserialization. Callers judge
 * success by result and read errorCode and errorMessage when it is false.
 */
package com.galrato.basemodule.data.network.model.post;

/**
 * Envelope of the community API: {"result":true,"errorCode":"0","errorMessage":"","data":...}.
 */
public class BaseResponse<T> {
    /**
     * Success is reported by this flag rather than by a code compared to 200, as in HttpResult.
     */
    private boolean result;
    private int errorCode;
    private String errorMessage;
    private T data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

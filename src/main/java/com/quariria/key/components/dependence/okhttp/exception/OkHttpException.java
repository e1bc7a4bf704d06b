package com.quariria.key.components.dependence.okhttp.exception;

/**
 * A failed server call: the server's error code and message, or 3002 for a network failure.
 */
public class OkHttpException extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public OkHttpException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "OkHttpException{" + errorCode + ", " + errorMessage + "}";
    }
}

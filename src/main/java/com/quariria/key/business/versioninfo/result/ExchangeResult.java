package com.quariria.key.business.versioninfo.result;

import com.quariria.key.exception.QuaririaException;

/**
 * The outcome of the BLE information exchange: success, and the error (code 0 on success).
 */
public class ExchangeResult {
    private boolean success;
    private QuaririaException exception;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public QuaririaException getException() {
        return exception;
    }

    public void setException(QuaririaException exception) {
        this.exception = exception;
    }
}

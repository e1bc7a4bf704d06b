package com.quariria.key.components.implementation.http.response.bean;

/**
 * The outcome of a blocking key-status query: 0 and the bean, or the failure's code.
 */
public class KeyStatusResponse {
    private int errorCode = -1;
    private KeyStatusBean keyStatusBean;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public KeyStatusBean getKeyStatusBean() {
        return keyStatusBean;
    }

    public void setKeyStatusBean(KeyStatusBean keyStatusBean) {
        this.keyStatusBean = keyStatusBean;
    }
}

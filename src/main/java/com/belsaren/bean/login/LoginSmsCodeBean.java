/*
 * Response holder whose payload is a single boolean rather than an object. It sits alongside an
 * error message, two success flags, a server date and time, and a trace id, each kept exactly as
 * set.
 */
package com.belsaren.bean.login;

/**
 * 登录发送验证码
 */
public class LoginSmsCodeBean {


    /**
     * Primitive boolean, so a payload that was never set reads as false and cannot be told apart
     * from an explicit false.
     */
    private boolean data;
    /**
     * May be null when no error text was set.
     */
    private String errorMessage;
    /**
     * notSuccess and result are independent fields; nothing here derives one from the other.
     */
    private boolean notSuccess;
    private boolean result;
    private String systemDate;
    private long systemTimeMillis;
    private String traceId;

    public void setData(boolean data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNotSuccess(boolean notSuccess) {
        this.notSuccess = notSuccess;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }

    public void setSystemTimeMillis(long systemTimeMillis) {
        this.systemTimeMillis = systemTimeMillis;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public boolean isData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isNotSuccess() {
        return notSuccess;
    }

    public boolean isResult() {
        return result;
    }

    public String getSystemDate() {
        return systemDate;
    }

    public long getSystemTimeMillis() {
        return systemTimeMillis;
    }

    public String getTraceId() {
        return traceId;
    }
}

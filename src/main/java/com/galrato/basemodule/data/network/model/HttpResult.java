package com.galrato.basemodule.data.network.model;

/**
 * Envelope of the portal API (ApiService): {"code":200,"msg":"...","data":...}. 200 is success;
 * 160023 (token expired) and 160019 (signed in on another device) are the codes NetResponseHandler
 * also treats as session errors.
 */
public class HttpResult<T> {
    public static final int SUCCESS_CODE = 200;
    public static final int TOKEN_EXPIRED_CODE = 160023;
    public static final int REMOTE_LOGIN_CODE = 160019;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public boolean isSuccessByState() {
        return isSuccess();
    }

    public boolean isTokenExpired() {
        return code == TOKEN_EXPIRED_CODE;
    }

    public boolean isTokenRemoteLogin() {
        return code == REMOTE_LOGIN_CODE;
    }
}

package com.belsaren.bean.base;

/**
 * A failed request as NetResponseHandler reports it: a code and the text to show.
 */
public class HttpExceptionBean {
    private int code;
    private String msg;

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
}

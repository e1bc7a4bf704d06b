package com.galrato.basemodule.data.network.api;

/**
 * The server answered with a failure code: the code and the server's message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

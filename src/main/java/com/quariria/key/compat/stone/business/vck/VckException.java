package com.quariria.key.compat.stone.business.vck;

/**
 * The error form handed to the compat ("stone") listeners: a code and a message.
 */
public class VckException extends Exception {
    private final int code;

    public VckException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

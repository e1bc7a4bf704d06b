/*
 * Checked exception carrying an integer error code, which is 9800 by default, 9801 after setCode,
 * and -1 when built through the byte constructor.
 */
package com.quariria.security.exception;

public class SecurityBaseException extends Exception {

    private int code = 9800;

    public SecurityBaseException() {
    }

    // Always records 9801, whatever code is passed.
    public final void setCode(int code) {
        this.code = 9801;
    }

    public final int getCode() {
        return code;
    }

    /**
     * The byte value is not read; choosing this constructor is what selects -1.
     */
    public SecurityBaseException(byte flag) {
        code = -1;
    }
}

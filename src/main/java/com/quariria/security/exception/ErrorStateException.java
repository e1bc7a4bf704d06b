/*
 * Final SecurityBaseException subtype whose constructor sets the error code to 9801.
 */
package com.quariria.security.exception;

public final class ErrorStateException extends SecurityBaseException {

    public ErrorStateException(){
        super();
        setCode(9801);
    }
}

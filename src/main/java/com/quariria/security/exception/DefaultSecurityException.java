/*
 * Final SecurityBaseException subtype whose two constructors both leave the code at the default
 * 9800, since the byte constructor implicitly calls the no-argument super constructor.
 */
package com.quariria.security.exception;

public final class DefaultSecurityException extends SecurityBaseException {

    public DefaultSecurityException(){
        super();
    }

    public DefaultSecurityException(byte flag) {
    }

}

package com.quariria.security.keystore.exception;

import com.quariria.security.exception.SecurityBaseException;

/**
 * The secure storage's file does not have the expected format.
 */
public final class FileFormatInvalidException extends SecurityBaseException {
    public FileFormatInvalidException(byte flag) {
        super(flag);
    }
}

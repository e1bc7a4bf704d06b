/*
 * Adds the getErrorCode and getErrorDesc names over the fields IDAException keeps. The message
 * text comes from IDAException, for example "8174: reading the PFX file failed" when a description
 * is given.
 */
package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.IDAException;

/**
 * Error of the PKI toolkit: a code such as "8161" and its description.
 */
public class PKIException extends IDAException {

    public PKIException(String errCode) {
        super(errCode);
    }

    /**
     * An Exception cause picks this overload over the Throwable one, and IDAException then takes
     * the cause's message as the description.
     */
    public PKIException(String errCode, Exception cause) {
        super(errCode, cause);
    }

    /**
     * Reached only by a cause that is not an Exception, such as an Error.
     */
    public PKIException(String errCode, Throwable cause) {
        super(errCode, cause == null ? errCode : cause.getMessage(), cause);
    }

    public PKIException(String errCode, String errDesc) {
        super(errCode, errDesc);
    }

    public PKIException(String errCode, String errDesc, Throwable cause) {
        super(errCode, errDesc, cause);
    }

    public String getErrorCode() {
        return errCode;
    }

    public String getErrorDesc() {
        return errDesc;
    }
}

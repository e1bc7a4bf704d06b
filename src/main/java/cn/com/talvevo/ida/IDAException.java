package cn.com.talvevo.ida;

/**
 * Base exception of the IDA toolkit: an error code and a description, either of which may be
 * empty. With only one string given it is both the code and the message.
 */
public class IDAException extends Exception {
    protected String errCode;
    protected String errDesc;

    public IDAException(String errCode) {
        super(errCode);
        this.errCode = errCode;
        this.errDesc = errCode;
    }

    public IDAException(String errCode, Exception cause) {
        super(errCode, cause);
        this.errCode = errCode;
        this.errDesc = cause == null ? errCode : cause.getMessage();
    }

    public IDAException(String errCode, String errDesc) {
        super(errCode + ": " + errDesc);
        this.errCode = errCode;
        this.errDesc = errDesc;
    }

    public IDAException(String errCode, String errDesc, Throwable cause) {
        super(errCode + ": " + errDesc, cause);
        this.errCode = errCode;
        this.errDesc = errDesc;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }
}

package cn.com.talvevo.mctk.crypto.exception;

import android.text.TextUtils;

import app.sign.constant.ErrorMessage;

/**
 * <p>
 * 名称：PNXCryptoException.java
 * </p>
 * <p>
 * 描述：PNX crypto exception
 * </p>
 *
 */
public class PNXCryptoException extends Exception
{

    /**
     * attribute errorCode
     */
    private String errorCode;
    /**
     * attribute errorDesc
     */
    private String errorDesc;

    /**
     * 构造函数
     *
     * @param errorCode 错误码
     */
    public PNXCryptoException(String errorCode)
    {
        // The message has the form "[code] description", and the description is looked up from the
        // code.
        super("[" + errorCode + "] " + ErrorMessage.getDec(errorCode));
        this.errorCode = errorCode;
        this.errorDesc = ErrorMessage.getDec(errorCode);
    }

    /**
     * 返回错误代码
     *
     * @return 错误码
     */
    public String getErrorCode()
    {
        return errorCode;
    }

    /**
     * 返回错误描述
     *
     * @return 错误描述
     */
    public String getErrorDesc()
    {
        // A fresh lookup happens only when no description is held but a code is. A null or empty
        // code returns the stored description as it is.
        if (TextUtils.isEmpty(errorDesc) && !TextUtils.isEmpty(errorCode))
        {
            return ErrorMessage.getDec(errorCode);
        }
        else
        {
            return errorDesc;
        }
    }

    /**
     * 设置错误码
     *
     * @param errorCode 错误码
     */
    public void setErrorCode(String errorCode)
    {
        // Changing the code does not refresh the stored description or the message already built.
        this.errorCode = errorCode;
    }

    /**
     * 设置错误描述
     *
     * @param errorDesc 错误描述
     */
    public void setErrorDesc(String errorDesc)
    {
        this.errorDesc = errorDesc;
    }

    /**
     * 构造函数
     *
     * @param e 异常
     */
    public PNXCryptoException(PNXCryptoException e)
    {
        // Wraps the given exception as the cause. Its code and resolved description are copied, so
        // a looked-up description is fixed at this point.
        super("[" + e.getErrorCode() + "] " + e.getErrorDesc(), e);
        this.errorCode = e.getErrorCode();
        this.errorDesc = e.getErrorDesc();
    }

    /**
     * 构造函数
     *
     * @param errorCode 错误码
     * @param throwable 异常
     */
    public PNXCryptoException(final String errorCode, final Throwable throwable)
    {
        super("[" + errorCode + "] " + ErrorMessage.getDec(errorCode), throwable);
        this.errorCode = errorCode;
        this.errorDesc = ErrorMessage.getDec(errorCode);
    }

    /**
     * 构造函数
     *
     * @param errorCode 错误码
     * @param errorDesc 错误描述
     */
    public PNXCryptoException(final String errorCode, final String errorDesc)
    {
        // The caller's description is used verbatim with no lookup. getErrorDesc still looks one
        // up later if this one is empty.
        super("[" + errorCode + "] " + errorDesc);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    /**
     * 构造函数
     *
     * @param errorCode 错误码
     * @param errorDesc 错误描述
     * @param throwable 异常
     */
    public PNXCryptoException(final String errorCode, final String errorDesc, final Throwable throwable)
    {
        super("[" + errorCode + "] " + errorDesc, throwable);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }
}

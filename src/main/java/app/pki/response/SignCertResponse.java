package app.pki.response;

import java.io.Serializable;

/**
 * SignCertResponse
 *
 * 返回签名证书服务的响应信息
 *
 */
public class SignCertResponse implements Serializable {

    private static final long serialVersionUID = -1203588973941627670L;

    /**
     * 错误码
     */
    private String errorcode = null;

    /**
     * 错误信息
     */
    private String errormsg = null;

    /**
     * 签名证书
     */
    private String signatureCert = null;


    /**
     * 签名证书口令
     */
    private String signatureCertPwd = null;


    /**
     * 无参构造
     */
    public SignCertResponse() {
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public String getErrorcode() {
        return errorcode;
    }

    /**
     * 获取错误信息
     *
     * @return 错误信息
     */
    public String getErrormsg() {
        return errormsg;
    }

    /**
     * 获取签名证书
     *
     * @return 签名证书
     */
    public String getSignatureCert() {
        return signatureCert;
    }

    /**
     * 获取签名证书口令
     *
     * @return 签名证书口令
     */
    public String getSignatureCertPwd() {
        return signatureCertPwd;
    }

    /**
     * 设置错误码
     *
     * @param errorcode 错误码
     */
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * 设置错误信息
     *
     * @param errormsg 错误信息
     */
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    /**
     * 设置签名证书
     *
     * @param signatureCert 签名证书
     */
    public void setSignatureCert(String signatureCert) {
        this.signatureCert = signatureCert;
    }

    /**
     * 设置签名证书口令
     *
     * @param signatureCertPwd 签名证书口令
     */
    public void setSignatureCertPwd(String signatureCertPwd) {
        this.signatureCertPwd = signatureCertPwd;
    }

}

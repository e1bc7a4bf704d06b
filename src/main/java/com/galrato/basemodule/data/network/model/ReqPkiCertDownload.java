/*
 * Holds four Strings, transId, userCode, certType and certFormat, all null on creation and set
 * only through the setters; the same four names also appear as fields of ReqPkiCert.
 */
package com.galrato.basemodule.data.network.model;

/**
 * No constructor is declared, so the implicit no-argument one is used.
 */
public class ReqPkiCertDownload {
    private String transId;
    private String userCode;
    private String certType;
    private String certFormat;

    public String getCertFormat() {
        return certFormat;
    }

    public String getCertType() {
        return certType;
    }

    public String getTransId() {
        return transId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCertFormat(String certFormat) {
        this.certFormat = certFormat;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}

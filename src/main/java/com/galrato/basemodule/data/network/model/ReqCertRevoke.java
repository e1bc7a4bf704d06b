/*
 * Three-string request built with the default constructor and filled through setters. transId,
 * certSn and revokeReason stay null until their setter runs, and nothing here checks them.
 */
package com.galrato.basemodule.data.network.model;

public class ReqCertRevoke {
    private String transId;
    private String certSn;
    private String revokeReason;

    public String getCertSn() {
        return certSn;
    }

    public String getRevokeReason() {
        return revokeReason;
    }

    public String getTransId() {
        return transId;
    }

    public void setCertSn(String certSn) {
        this.certSn = certSn;
    }

    public void setRevokeReason(String revokeReason) {
        this.revokeReason = revokeReason;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}

package com.galrato.basemodule.data.network.model;

/** Body of the PKI certificate query: the certificate subject and its type. */
public class ReqPkiCertQuery {
    private String subject;
    private String certType;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }
}

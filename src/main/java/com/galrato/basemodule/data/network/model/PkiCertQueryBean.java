/*
 * Holds the reply of the pki certificate query: outer resultCode, resultMsg and transactionID, and
 * a nested ContentBean describing one certificate. Only getters and setters exist and there is no
 * toString, so printing it shows the default Object form.
 */
package com.galrato.basemodule.data.network.model;

/**
 * pki证书查询接口实体
 */
public class PkiCertQueryBean {

    private String resultCode;
    private String resultMsg;
    private String transactionID;
    /**
     * Null until set, so callers reading content fields should check it first.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public Object getTransactionID() {
        return transactionID;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Describes the queried certificate by serial number, subject, type name and validity bounds.
     */
    public static class ContentBean {

        private String sn;
        /**
         * notAfter and notBefore are raw strings. Nothing here parses them or checks that
         * notBefore comes first, so any validity test must parse them outside this class.
         */
        private String notAfter;
        private String notBefore;
        private String subject;
        private String certTypeName;
        private String raCtmlName;
        /**
         * Stored as given, without checks.
         */
        private String raUserTypeName;

        public String getCertTypeName() {
            return certTypeName;
        }

        public String getNotAfter() {
            return notAfter;
        }

        public String getNotBefore() {
            return notBefore;
        }

        public String getRaCtmlName() {
            return raCtmlName;
        }

        public String getRaUserTypeName() {
            return raUserTypeName;
        }

        public String getSn() {
            return sn;
        }

        public String getSubject() {
            return subject;
        }

        public void setCertTypeName(String certTypeName) {
            this.certTypeName = certTypeName;
        }

        public void setNotAfter(String notAfter) {
            this.notAfter = notAfter;
        }

        public void setNotBefore(String notBefore) {
            this.notBefore = notBefore;
        }

        public void setRaCtmlName(String raCtmlName) {
            this.raCtmlName = raCtmlName;
        }

        public void setRaUserTypeName(String raUserTypeName) {
            this.raUserTypeName = raUserTypeName;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}

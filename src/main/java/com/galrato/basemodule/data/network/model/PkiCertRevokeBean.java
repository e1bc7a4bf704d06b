/*
 * Holds the reply of the pki certificate revoke call: an outer status with a transaction id, and a
 * nested ContentBean naming the revoked certificate serial with its own result fields. Both levels
 * are plain getters and setters.
 */
package com.galrato.basemodule.data.network.model;

/**
 * pki证书撤销接口实体
 */
public class PkiCertRevokeBean {

    private String resultCode;
    private String resultMsg;
    private String transactionID;
    /**
     * Null until setContent is called.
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

    public String getTransactionID() {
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

    public static class ContentBean {

        /**
         * These result fields are separate from the outer resultCode and resultMsg, and nothing
         * keeps the two levels in step.
         */
        private String transId;
        /**
         * certSn is kept as a string exactly as set.
         */
        private String certSn;
        private String resultCode;
        private String resultMsg;

        public String getCertSn() {
            return certSn;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public String getTransId() {
            return transId;
        }

        public void setCertSn(String certSn) {
            this.certSn = certSn;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }

        public void setTransId(String transId) {
            this.transId = transId;
        }
    }
}

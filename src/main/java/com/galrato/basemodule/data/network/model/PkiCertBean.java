/*
 * Carries the result of the first pki certificate request: an outer status with resultCode,
 * resultMsg and transactionID, plus a nested ContentBean with the certificate data and its own
 * result fields. Both levels are plain getters and setters. The only logic is in the two toString
 * methods, which print the fields but hide the two private-key fields.
 */
package com.galrato.basemodule.data.network.model;

/**
 * pki证书首次申请接口实体类
 */
public class PkiCertBean {

    /**
     * Outer result fields. The nested ContentBean has its own resultCode and resultMsg, and
     * nothing here keeps the two levels in step.
     */
    private String resultCode;
    private String resultMsg;
    private String transactionID;
    /**
     * Null until set, in which case toString prints content=null.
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

    @Override
    public String toString() {
        // Builds a one-line dump. content is appended through ContentBean.toString, so its masking
        // of the key fields also applies here.
        return "PkiCertBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", content=" + content +
                '}';
    }

    /**
     * Holds the certificate payload. certificate and p7bcertificate are printed in full by
     * toString, while the two key fields are masked.
     */
    public static class ContentBean {

        private String transId;
        private String certSn;
        private String certificate;
        private String p7bcertificate;
        private String encryptedPrivateKeyInfo;
        private String resultCode;
        private String resultMsg;
        /**
         * Kept as plain text in memory; only toString masks it.
         */
        private String privateKey;

        public String getCertSn() {
            return certSn;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getEncryptedPrivateKeyInfo() {
            return encryptedPrivateKeyInfo;
        }

        public String getP7bcertificate() {
            return p7bcertificate;
        }

        public Object getPrivateKey() {
            return privateKey;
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

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public void setEncryptedPrivateKeyInfo(String encryptedPrivateKeyInfo) {
            this.encryptedPrivateKeyInfo = encryptedPrivateKeyInfo;
        }

        public void setP7bcertificate(String p7bcertificate) {
            this.p7bcertificate = p7bcertificate;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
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

        @Override
        public String toString() {
            // For each key field, a null prints as null and any other value, even an empty string,
            // prints as ***. For example, privateKey "abc" gives privateKey='***', and a null
            // privateKey gives privateKey='null'.
            return "ContentBean{" +
                    "transId='" + transId + '\'' +
                    ", certSn='" + certSn + '\'' +
                    ", certificate='" + certificate + '\'' +
                    ", p7bcertificate='" + p7bcertificate + '\'' +
                    ", encryptedPrivateKeyInfo='" + (encryptedPrivateKeyInfo == null ? null : "***") + '\'' +
                    ", resultCode='" + resultCode + '\'' +
                    ", resultMsg='" + resultMsg + '\'' +
                    ", privateKey='" + (privateKey == null ? null : "***") + '\'' +
                    '}';
        }
    }
}

/*
 * Models a card list as an fci string, a reader id list kept as one string, and a list of
 * CarkeyList entries. Each entry describes one car key by card id, start and end dates, key type,
 * operation authority, reader id and rfu. Every member is private behind plain getters and
 * setters, none checked or defaulted.
 */
package com.quariria.key.nfc.interanl.wallet.vivo.business.bean;

import java.util.List;

public class CardListBean {

    private String fci;
    /**
     * A single string rather than a list, so splitting it into ids is left to the caller.
     */
    private String readerIdList;
    private List<CarkeyList> carkeyList;

    public String getFci() {
        return fci;
    }

    public String getReaderIdList() {
        return readerIdList;
    }

    public List<CarkeyList> getCarkeyList() {
        return carkeyList;
    }

    public void setFci(String fci) {
        this.fci = fci;
    }

    public void setReaderIdList(String readerIdList) {
        this.readerIdList = readerIdList;
    }

    public void setCarkeyList(List<CarkeyList> carkeyList) {
        this.carkeyList = carkeyList;
    }

    /**
     * Non-static inner class, so creating one outside needs an enclosing instance, as in
     * cardListBean.new CarkeyList().
     */
    public class CarkeyList {

        private String cardId;
        /**
         * Dates are kept as raw strings, and their format is not checked here.
         */
        private String endDate;
        private String keyType;
        private String operationAuthority;
        private String readerId;
        private String rfu;
        private String startDate;

        public String getCardId() {
            return cardId;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getKeyType() {
            return keyType;
        }

        public String getOperationAuthority() {
            return operationAuthority;
        }

        public String getReaderId() {
            return readerId;
        }

        public String getRfu() {
            return rfu;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setKeyType(String keyType) {
            this.keyType = keyType;
        }

        public void setOperationAuthority(String operationAuthority) {
            this.operationAuthority = operationAuthority;
        }

        public void setReaderId(String readerId) {
            this.readerId = readerId;
        }

        public void setRfu(String rfu) {
            this.rfu = rfu;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}

/*
 * Holds the result of a Xiaomi wallet call: a result code and message, device identifiers (CPLC,
 * SEID, user ID), the car key count and the card information. Setters fill each field, and the
 * two-argument constructor fills only the code and message.
 */
package com.quariria.key.nfc.interanl.wallet.xiaomi.business.walletapi;

public class XiaoMiWalletResponse {
    /**
     * 结果码
     */
    public int resultCode;

    /**
     * 结果描述
     */
    public String resultMsg;


    private String cplc;
    private String seid;
    private String userId;

    /**
     * 车钥匙个数
     */
    private int keyItemCount;

    /**
     * 车钥匙信息
     */
    private String cardInfos;

    public XiaoMiWalletResponse() {
    }

    public String getCardInfos() {
        return cardInfos;
    }

    public String getCplc() {
        return cplc;
    }

    public int getKeyItemCount() {
        return keyItemCount;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSeid() {
        return seid;
    }

    public String getUserId() {
        return userId;
    }

    public void setCardInfos(String cardInfos) {
        this.cardInfos = cardInfos;
    }

    public void setCplc(String cplc) {
        this.cplc = cplc;
    }

    public void setKeyItemCount(int keyItemCount) {
        this.keyItemCount = keyItemCount;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSeid(String seid) {
        this.seid = seid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The other fields keep their defaults: the strings stay null and keyItemCount stays 0.
     */
    public XiaoMiWalletResponse(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }
}

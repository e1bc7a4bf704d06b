/*
 * Key card info: a status string checked against two constants, plus a card number, creation time
 * and a result.
 */
package com.quariria.key.nfc.interanl.dk.bean;

public class NFCKeyInfo {
    public static final String HAS_NFC_CARD = "0";
    public static final String NO_NFC_CARD = "1";

    private String createTime;
    @Deprecated
    private int result = -1;
    /**
     * Starts as an empty string rather than null, so getCardNo returns empty unless setCardNo
     * stores another value.
     */
    private String cardNo = "";
    private String status;

    public NFCKeyInfo() {
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCreateTime() {
        return createTime;
    }


    public int getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A null status, or any value other than the two constants, makes both this check and
     * noNFCCard return false.
     */
    public boolean hasNFCCard() {
        //有NFC钥匙卡状态
        return status != null && status.equals(HAS_NFC_CARD);
    }

    public boolean noNFCCard() {
        //无NFC钥匙卡状态
        return status != null && status.equals(NO_NFC_CARD);
    }


    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

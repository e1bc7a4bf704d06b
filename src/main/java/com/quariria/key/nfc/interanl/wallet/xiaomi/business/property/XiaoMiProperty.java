/*
 * Carries the Xiaomi wallet parameters (product ID, SP ID and key card type) for an NFC key
 * request. The setters return this, so values can be chained after any of the three constructors.
 */
package com.quariria.key.nfc.interanl.wallet.xiaomi.business.property;

public class XiaoMiProperty {
    private String productId;
    private String spId;

    /**
     * 车钥匙卡类型
     */
    private String keyCardType;

    /**
     * Leaves all three fields null until they are set.
     */
    public XiaoMiProperty() {
    }


    public String getKeyCardType() {
        return keyCardType;
    }

    /**
     * 获取电子钱包的产品ID
     */
    public String getProductId() {
        return productId;
    }

    public String getSpId() {
        return spId;
    }

    /**
     * Returns this so calls chain, for example new XiaoMiProperty().setProductId(p).setSpId(s).
     */
    public XiaoMiProperty setKeyCardType(String keyCardType) {
        this.keyCardType = keyCardType;
        return this;
    }

    public XiaoMiProperty setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public XiaoMiProperty setSpId(String spId) {
        this.spId = spId;
        return this;
    }

    /**
     * keyCardType stays null with this constructor.
     */
    public XiaoMiProperty(String productId, String spId) {
        this.productId = productId;
        this.spId = spId;
    }

    public XiaoMiProperty(String keyCardType, String productId, String spId) {
        this.keyCardType = keyCardType;
        this.productId = productId;
        this.spId = spId;
    }
}

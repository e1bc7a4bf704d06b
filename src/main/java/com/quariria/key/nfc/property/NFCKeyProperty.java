/*
 * Groups the input for an NFC key operation: a VIN plus one parameter object for each of the
 * Huawei, Xiaomi, Oppo and Vivo wallets. Every field starts null and any of them can stay null.
 * The setters return this, so a caller can chain just the wallet it needs.
 */
package com.quariria.key.nfc.property;

import com.quariria.key.nfc.interanl.wallet.huawei.business.property.HuaWeiProperty;
import com.quariria.key.nfc.interanl.wallet.oppo.business.property.OppoProperty;
import com.quariria.key.nfc.interanl.wallet.vivo.business.property.VivoProperty;
import com.quariria.key.nfc.interanl.wallet.xiaomi.business.property.XiaoMiProperty;

public class NFCKeyProperty {
    /**
     * Vehicle identification number; it stays null until setVin is called.
     */
    private String vin;

    /**
     * 华为电子钱包传参
     */
    private HuaWeiProperty huaWeiProperty;

    /**
     * 小米电子钱包参数
     */
    private XiaoMiProperty xiaoMiProperty;

    /**
     * oppo 电子钱包参数
     */
    private OppoProperty oppoProperty;

    /**
     * vivo 电子钱包参数
     */
    private VivoProperty vivoProperty;

    public HuaWeiProperty getHuaWeiProperty() {
        return huaWeiProperty;
    }

    public OppoProperty getOppoProperty() {
        return oppoProperty;
    }

    public String getVin() {
        return vin;
    }

    public VivoProperty getVivoProperty() {
        return vivoProperty;
    }

    public XiaoMiProperty getXiaoMiProperty() {
        return xiaoMiProperty;
    }

    /**
     * Like the other setters, it stores the reference as given and returns this, for example new
     * NFCKeyProperty().setVin(v).setHuaWeiProperty(h).
     */
    public NFCKeyProperty setHuaWeiProperty(HuaWeiProperty huaWeiProperty) {
        this.huaWeiProperty = huaWeiProperty;
        return this;
    }

    public NFCKeyProperty setOppoProperty(OppoProperty oppoProperty) {
        this.oppoProperty = oppoProperty;
        return this;
    }

    public NFCKeyProperty setVin(String vin) {
        this.vin = vin;
        return this;
    }

    public NFCKeyProperty setVivoProperty(VivoProperty vivoProperty) {
        this.vivoProperty = vivoProperty;
        return this;
    }

    public NFCKeyProperty setXiaoMiProperty(XiaoMiProperty xiaoMiProperty) {
        this.xiaoMiProperty = xiaoMiProperty;
        return this;
    }
}

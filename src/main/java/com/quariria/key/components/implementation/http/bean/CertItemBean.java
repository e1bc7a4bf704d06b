package com.quariria.key.components.implementation.http.bean;

/**
 * One certificate the server hands out: its type, content (PEM text) and, for a device
 * certificate, the key slot it is bound to.
 */
public class CertItemBean {
    private int certType;
    private String certContent;
    private int keySlotNO = -1;

    public int getCertType() {
        return certType;
    }

    public String getCertContent() {
        return certContent == null ? "" : certContent;
    }

    public int getKeySlotNO() {
        return keySlotNO;
    }

    public boolean isValidNo() {
        return keySlotNO >= 0;
    }
}

package com.galrato.basemodule.data.network.model;

/** Body of checkQrcode: the scanned code. */
public class ReqCheckQrcode {
    private final String qrCode;

    public ReqCheckQrcode(String qrCode) {
        this.qrCode = qrCode;
    }
}

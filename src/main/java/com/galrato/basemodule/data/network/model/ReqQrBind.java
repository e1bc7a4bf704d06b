package com.galrato.basemodule.data.network.model;

/** Body of qrbindVehicle: the signed code read from the vehicle's QR code. */
public class ReqQrBind {
    private final String sign;

    public ReqQrBind(String sign) {
        this.sign = sign;
    }
}

package com.quariria.key.business.bean;

/**
 * The vehicle's answer to custom data: the data that was sent and the bytes that came back.
 */
public class QuaririaVehicleCustomDataResponse {
    private QuaririaVehicleCustomData customData;
    private byte[] responseData;

    public QuaririaVehicleCustomDataResponse init(QuaririaVehicleCustomData customData) {
        this.customData = customData;
        return this;
    }

    public QuaririaVehicleCustomDataResponse setResponseData(byte[] responseData) {
        this.responseData = responseData;
        return this;
    }

    public QuaririaVehicleCustomData getCustomData() {
        return customData;
    }

    public byte[] getResponseData() {
        return responseData;
    }
}

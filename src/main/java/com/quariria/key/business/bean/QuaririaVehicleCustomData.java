package com.quariria.key.business.bean;

/**
 * Custom bytes for the vehicle, sent in plain or ciphered form.
 */
public class QuaririaVehicleCustomData {
    private String vin;
    private boolean cipher;
    private byte[] customData;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean isCipher() {
        return cipher;
    }

    public void setCipher(boolean cipher) {
        this.cipher = cipher;
    }

    public byte[] getCustomData() {
        return customData;
    }

    public void setCustomData(byte[] customData) {
        this.customData = customData;
    }

    /**
     * Without a vin or data there is nothing to send.
     */
    public boolean isInvalid() {
        return vin == null || vin.isEmpty() || customData == null || customData.length == 0;
    }
}

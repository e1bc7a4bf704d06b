/*
 * Plain data holder for a key shared with a receiver: vehicle vin, a kpre value in both long and
 * byte-array form, a style code, receiver mobile, a start and end time, text coordinates, an extra
 * string, licence number and name. Setters store values as given with no validation, and nothing
 * ties the start and end times together.
 */
package com.quariria.key.business.bean;

import com.quariria.key.tools.DKString;

import java.util.Arrays;

public class QuaririaSharedSecureKey {
    private String vin;
    /**
     * The default comes from DKString.toLong on a twelve-character hex text with radix 16; setKpre
     * replaces it without touching kpreArray.
     */
    private long kpre = DKString.toLong("FFFFFFFFFFFF",16);
    /**
     * Six bytes, each -1, by default; this array and kpre are separate fields, so a caller
     * changing one must set the other if both are read.
     */
    private byte[] kpreArray = {-1, -1, -1, -1, -1, -1};
    private int style;
    private String receiverMobile;
    private long startTimestamp;
    private long endTimestamp;
    private String longitude;
    private String latitude;
    private String ext;
    private String licenseNumber;
    private String name;

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public String getExt() {
        return ext;
    }

    public long getKpre() {
        return kpre;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this object's kpreArray.
     */
    public byte[] getKpreArray() {
        return kpreArray;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getStyle() {
        return style;
    }

    public String getVin() {
        return vin;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setKpre(long kpre) {
        this.kpre = kpre;
    }

    public void setKpreArray(byte[] kpreArray) {
        this.kpreArray = kpreArray;
    }

    /**
     * Coordinates are kept as strings and never parsed here.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the bytes one by one, or null when kpreArray was set to null.
        return "QuaririaSharedSecureKey{" +
                "vin='" + vin + '\'' +
                ", kpre=" + kpre +
                ", kpreArray=" + Arrays.toString(kpreArray) +
                ", style=" + style +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", startTimestamp=" + startTimestamp +
                ", endTimestamp=" + endTimestamp +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", ext='" + ext + '\'' +
                ", licenseNumber='" + licenseNumber + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}

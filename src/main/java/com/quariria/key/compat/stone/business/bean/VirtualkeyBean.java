package com.quariria.key.compat.stone.business.bean;

/**
 * A key as the key server lists it (owned or shared keys, parsed from the decrypted result list):
 * style 1 owner, 2 shared, 4 other; status an index 0-6; dates in milliseconds; kpre in hex.
 */
public class VirtualkeyBean {
    private String keyId;
    private String vin;
    private int style;
    private int status;
    private long startDate;
    private long endDate;
    private long createDate;
    private String ownerUserId;
    private String ownerMobileNo;
    private String recMobileNo;
    private String kpre;
    private String parkingLng;
    private String parkingLat;
    private String ext;
    private String licenseNo;

    public String getKeyId() {
        return keyId;
    }

    public String getVin() {
        return vin;
    }

    public int getStyle() {
        return style;
    }

    public int getStatus() {
        return status;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public String getOwnerMobileNo() {
        return ownerMobileNo;
    }

    public String getRecMobileNo() {
        return recMobileNo;
    }

    public String getKpre() {
        return kpre;
    }

    public String getParkingLng() {
        return parkingLng;
    }

    public String getParkingLat() {
        return parkingLat;
    }

    public String getExt() {
        return ext;
    }

    public String getLicenseNo() {
        return licenseNo;
    }
}

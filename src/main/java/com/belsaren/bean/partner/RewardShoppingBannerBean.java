/*
 * Holds the fields of one advertisement entry in fourteen private fields, each with a getter and
 * setter that store and return the value unchanged. No method reads another field or validates its
 * input, so String fields stay null and int fields stay 0 until they are set.
 */
package com.belsaren.bean.partner;

public class RewardShoppingBannerBean {

    private String advertiseAccountName;
    private String advertiseDescription;
    private int advertiseId;
    private String advertiseImage;
    private String advertiseName;
    /**
     * Only stored; nothing here sorts banners by this value, so any ordering is left to the
     * caller.
     */
    private int advertiseOrder;
    private int advertisePositionCode;
    /**
     * advertiseSmallIcon and advertiseSmallIconName are independent, so one may be set while the
     * other is null.
     */
    private String advertiseSmallIcon;
    private String advertiseSmallIconName;
    private String advertiseSubName;
    /**
     * advertiseType and deviceType are raw ints; any value is accepted, and this class maps them
     * to nothing.
     */
    private int advertiseType;
    private int deviceType;
    /**
     * linkType and linkUrl are set separately, and nothing checks that a URL is present or well
     * formed for a given linkType.
     */
    private int linkType;
    private String linkUrl;

    public String getAdvertiseAccountName() {
        return advertiseAccountName;
    }

    public String getAdvertiseDescription() {
        return advertiseDescription;
    }

    public int getAdvertiseId() {
        return advertiseId;
    }

    public String getAdvertiseImage() {
        return advertiseImage;
    }

    public String getAdvertiseName() {
        return advertiseName;
    }

    public int getAdvertiseOrder() {
        return advertiseOrder;
    }

    public int getAdvertisePositionCode() {
        return advertisePositionCode;
    }

    public String getAdvertiseSmallIcon() {
        return advertiseSmallIcon;
    }

    public String getAdvertiseSmallIconName() {
        return advertiseSmallIconName;
    }

    public String getAdvertiseSubName() {
        return advertiseSubName;
    }

    public int getAdvertiseType() {
        return advertiseType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getLinkType() {
        return linkType;
    }

    /**
     * Returns the string as it was set, possibly null, so callers that open it must handle that
     * case.
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setAdvertiseAccountName(String advertiseAccountName) {
        this.advertiseAccountName = advertiseAccountName;
    }

    public void setAdvertiseDescription(String advertiseDescription) {
        this.advertiseDescription = advertiseDescription;
    }

    public void setAdvertiseId(int advertiseId) {
        this.advertiseId = advertiseId;
    }

    public void setAdvertiseImage(String advertiseImage) {
        this.advertiseImage = advertiseImage;
    }

    public void setAdvertiseName(String advertiseName) {
        this.advertiseName = advertiseName;
    }

    public void setAdvertiseOrder(int advertiseOrder) {
        this.advertiseOrder = advertiseOrder;
    }

    public void setAdvertisePositionCode(int advertisePositionCode) {
        this.advertisePositionCode = advertisePositionCode;
    }

    public void setAdvertiseSmallIcon(String advertiseSmallIcon) {
        this.advertiseSmallIcon = advertiseSmallIcon;
    }

    public void setAdvertiseSmallIconName(String advertiseSmallIconName) {
        this.advertiseSmallIconName = advertiseSmallIconName;
    }

    public void setAdvertiseSubName(String advertiseSubName) {
        this.advertiseSubName = advertiseSubName;
    }

    public void setAdvertiseType(int advertiseType) {
        this.advertiseType = advertiseType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    /**
     * No trimming or format check happens here, so an empty or malformed string is stored as it
     * is.
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

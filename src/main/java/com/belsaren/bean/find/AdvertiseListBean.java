/*
 * Carries one advertisement record as a mutable data holder in which each private field has a
 * plain getter and setter, with no constructor logic, validation or derived values. The class has
 * only the implicit no-argument constructor. A new instance therefore starts with every int at 0
 * and every String at null until setters run, and the getters return exactly what was last stored.
 */
package com.belsaren.bean.find;

public class AdvertiseListBean {
    /**
     * Declared as int, so it holds a number rather than text. Like every int field here, an unset
     * value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int advertiseAccountName;
    private String advertiseDescription;
    private String advertiseId;
    private String advertiseImage;
    private String advertiseName;
    /**
     * No sorting or range check happens in this class, so negative values and duplicates across
     * instances are stored as given.
     */
    private int advertiseOrder;
    private int advertisePositionCode;
    private String advertiseSmallIcon;
    private String advertiseSmallIconName;
    private int advertiseType;
    private int deviceType;
    private int linkType;
    /**
     * Stored as given without any parsing or format check, and null is allowed.
     */
    private String linkUrl;
    /**
     * An int rather than a boolean, so any value, not just 0 or 1, can be set and is returned
     * unchanged.
     */
    private int publish;


    public int getAdvertiseAccountName() {
        return advertiseAccountName;
    }

    public String getAdvertiseDescription() {
        return advertiseDescription;
    }

    public String getAdvertiseId() {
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

    public int getAdvertiseType() {
        return advertiseType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPublish() {
        return publish;
    }

    public void setAdvertiseAccountName(int advertiseAccountName) {
        this.advertiseAccountName = advertiseAccountName;
    }

    public void setAdvertiseDescription(String advertiseDescription) {
        this.advertiseDescription = advertiseDescription;
    }

    public void setAdvertiseId(String advertiseId) {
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

    public void setAdvertiseType(int advertiseType) {
        this.advertiseType = advertiseType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }
}

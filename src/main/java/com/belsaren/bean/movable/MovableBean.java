/*
 * Mutable record built almost entirely from wrapper types (Long, Integer, Double, Boolean), so
 * every field, numbers and flags included, starts as null rather than 0 or false, and null can
 * mark an absent value. Each field has one getter and one setter that pass the value straight
 * through, with no validation, defaults or derived fields. Instances come from the implicit
 * no-argument constructor and are filled by setters. Since equals and hashCode are not overridden,
 * two instances are equal only if they are the same object.
 */
package com.belsaren.bean.movable;

import java.util.List;

public class MovableBean {
    /**
     * The Long time fields are independent raw values: the class never checks that an end value
     * follows its begin value, and unboxing any of them while null throws NullPointerException.
     */
    private Long activityBeginTime;
    private Integer activityCity;
    /**
     * activityDescMixture, activityDescribe and activityDescribeList are separate fields, and none
     * is built from another here, so updating one does not refresh the others.
     */
    private String activityDescMixture;
    private String activityDescribe;
    /**
     * Declared with a wildcard, so elements read back only as Object and only null can be added
     * through this reference; the list is stored and returned without copying.
     */
    private List<?> activityDescribeList;
    private Long activityEndTime;
    /**
     * Integer fields such as this can be null, and == on two of them compares references, which is
     * false for equal values outside the small Integer cache (-128 to 127), so compare them with
     * equals.
     */
    private Integer activityId;
    private String activityName;
    private Integer activityObjectType;
    private String activitySite;
    private Integer activityStatus;
    private Long applyBeginTime;
    /**
     * applyCount is not bounded by maxPeopleCount in this class; an applyCount of 12 with a
     * maxPeopleCount of 10 is stored without complaint.
     */
    private Integer applyCount;
    private Long applyEndTime;
    private Integer applyType;
    private Long createTime;
    private Integer createUserId;
    /**
     * Boxed Boolean with three states: true, false and null. An if test on getIsCheckApply()
     * unboxes it and throws NullPointerException on null, so use Boolean.TRUE.equals(...) where
     * null is possible.
     */
    private Boolean isCheckApply;
    private Long lastModifyDate;
    private Integer lastModifyUserId;
    /**
     * latitude and longitude are set separately with no range check, so one can hold a value while
     * the other is still null.
     */
    private Double latitude;
    private Double longitude;
    private String masterImage;
    private Integer maxPeopleCount;
    /**
     * Stored like any other Boolean here; the class does not compute it from any other field.
     */
    private Boolean notNullDealerId;
    private Integer platformId;
    private Integer recommendStatus;
    private Integer sponsor;
    private Long submitAuditTime;

    public Long getActivityBeginTime() {
        return activityBeginTime;
    }

    public Integer getActivityCity() {
        return activityCity;
    }

    public String getActivityDescMixture() {
        return activityDescMixture;
    }

    public String getActivityDescribe() {
        return activityDescribe;
    }

    public List<?> getActivityDescribeList() {
        return activityDescribeList;
    }

    public Long getActivityEndTime() {
        return activityEndTime;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public Integer getActivityObjectType() {
        return activityObjectType;
    }

    public String getActivitySite() {
        return activitySite;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public Long getApplyBeginTime() {
        return applyBeginTime;
    }

    public Integer getApplyCount() {
        return applyCount;
    }

    public Long getApplyEndTime() {
        return applyEndTime;
    }

    public Integer getApplyType() {
        return applyType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public Boolean getIsCheckApply() {
        return isCheckApply;
    }

    public Long getLastModifyDate() {
        return lastModifyDate;
    }

    public Integer getLastModifyUserId() {
        return lastModifyUserId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMasterImage() {
        return masterImage;
    }

    public Integer getMaxPeopleCount() {
        return maxPeopleCount;
    }

    public Boolean getNotNullDealerId() {
        return notNullDealerId;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public Integer getRecommendStatus() {
        return recommendStatus;
    }

    public Integer getSponsor() {
        return sponsor;
    }

    public Long getSubmitAuditTime() {
        return submitAuditTime;
    }

    public void setActivityBeginTime(Long activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public void setActivityCity(Integer activityCity) {
        this.activityCity = activityCity;
    }

    public void setActivityDescMixture(String activityDescMixture) {
        this.activityDescMixture = activityDescMixture;
    }

    public void setActivityDescribe(String activityDescribe) {
        this.activityDescribe = activityDescribe;
    }

    public void setActivityDescribeList(List<?> activityDescribeList) {
        this.activityDescribeList = activityDescribeList;
    }

    public void setActivityEndTime(Long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityObjectType(Integer activityObjectType) {
        this.activityObjectType = activityObjectType;
    }

    public void setActivitySite(String activitySite) {
        this.activitySite = activitySite;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setApplyBeginTime(Long applyBeginTime) {
        this.applyBeginTime = applyBeginTime;
    }

    public void setApplyCount(Integer applyCount) {
        this.applyCount = applyCount;
    }

    public void setApplyEndTime(Long applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setApplyType(Integer applyType) {
        this.applyType = applyType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setIsCheckApply(Boolean isCheckApply) {
        this.isCheckApply = isCheckApply;
    }

    public void setLastModifyDate(Long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setLastModifyUserId(Integer lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMasterImage(String masterImage) {
        this.masterImage = masterImage;
    }

    public void setMaxPeopleCount(Integer maxPeopleCount) {
        this.maxPeopleCount = maxPeopleCount;
    }

    public void setNotNullDealerId(Boolean notNullDealerId) {
        this.notNullDealerId = notNullDealerId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public void setRecommendStatus(Integer recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setSponsor(Integer sponsor) {
        this.sponsor = sponsor;
    }

    public void setSubmitAuditTime(Long submitAuditTime) {
        this.submitAuditTime = submitAuditTime;
    }
}

/*
 * Mutable holder for one feedback record. Each field is private and has a plain setter and getter.
 * Nothing here checks, converts or links values, so a getter returns exactly what was last set.
 * Every field stays null until its setter is called.
 */
package com.galrato.module.mine.ui.feedback;

public class FeedbackForm {

    /**
     * A boxed Integer rather than an int, so a form whose id was never set reports null instead of
     * 0. Unboxing that null into an int throws a NullPointerException.
     */
    private Integer id;
    private String platformType;
    private String problemCode;
    /**
     * cdType, cdCategory and cdChildCategory each have a matching ...Name field further down.
     * Setting one never touches its partner, so a caller that fills both must keep them in step.
     */
    private String cdType;

    private String cdCategory;

    private String cdChildCategory;

    private String vin;

    private String carType;

    /**
     * Kept as text, so leading zeros or a plus sign survive, and no format is enforced.
     */
    private String phone;

    //联系人
    private String userName;

    private String problemDesc;

    private String address;

    private String provinceName;


    private String cityName;

    private String countyName;

    /**
     * Held as one string. Any list of ids packed inside it is neither split nor checked by this
     * class.
     */
    private String fileIds;

    private String createdBy;

    /**
     * The time fields are stored as raw strings, so any format is accepted and no date parsing
     * happens here.
     */
    private String createdTime;

    private String updatedBy;

    private String updatedTime;

    private String remark;

    private String dealRemark;

    private String cdTypeName;

    private String cdCategoryName;

    private String cdChildCategoryName;

    /**
     * A String rather than an enum, so any status value is accepted, and callers compare it as
     * text.
     */
    private String dealStatus;





    /**
     * Each setter stores the reference it is given, with no null, empty or length check.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCdCategory(String cdCategory) {
        this.cdCategory = cdCategory;
    }

    public void setCdCategoryName(String cdCategoryName) {
        this.cdCategoryName = cdCategoryName;
    }

    public void setCdChildCategory(String cdChildCategory) {
        this.cdChildCategory = cdChildCategory;
    }

    public void setCdChildCategoryName(String cdChildCategoryName) {
        this.cdChildCategoryName = cdChildCategoryName;
    }

    public void setCdType(String cdType) {
        this.cdType = cdType;
    }

    public void setCdTypeName(String cdTypeName) {
        this.cdTypeName = cdTypeName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setProblemCode(String problemCode) {
        this.problemCode = problemCode;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Each getter returns the stored reference as it is, or null if the matching setter was never
     * called.
     */
    public String getAddress() {
        return address;
    }

    public String getCarType() {
        return carType;
    }

    public String getCdCategory() {
        return cdCategory;
    }

    public String getCdCategoryName() {
        return cdCategoryName;
    }

    public String getCdChildCategory() {
        return cdChildCategory;
    }

    public String getCdChildCategoryName() {
        return cdChildCategoryName;
    }

    public String getCdType() {
        return cdType;
    }

    public String getCdTypeName() {
        return cdTypeName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getFileIds() {
        return fileIds;
    }

    public Integer getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getProblemCode() {
        return problemCode;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getVin() {
        return vin;
    }
}

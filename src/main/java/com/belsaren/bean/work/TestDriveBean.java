/*
 * Holds one test-drive reservation: car type, dealer, customer, completion status and times,
 * whether it was booked directly, and a permission flag. All fields are nullable wrappers or
 * Strings with plain accessors. WorkTestDriveBean collects these in a list along with a total.
 */
package com.belsaren.bean.work;

public class TestDriveBean {

    private Integer carTypeId;// 车型id

    private String carTypeName;// 车型名称

    /**
     * Only 1 and 2 are described. Null or any other value is stored as given, so callers must also
     * handle an unset status.
     */
    private Integer completeStatus;//预约试驾完成状态：1-已完成、2-放弃

    private Long completeTime;//预约完成时间

    private Long createDate;//预约试驾创建时间

    private String dealerCode;//经销商代码

    private Integer dealerId;//经销商

    private String dealerName;//经销商名称

    /**
     * A 1/0 Integer rather than a boolean, so null is a third possible state.
     */
    private Integer directly;//直约：1-是、0-否

    /**
     * The accessors for this field are getChecked and setChecked, so the bean property is named
     * checked.
     */
    private Boolean isChecked;//是否有权限

    /**
     * mobile and userMobile are separate fields, and neither setter copies into the other.
     */
    private String mobile;//客户手机号

    private Integer reservationDriveId;//预约试驾id

    private Integer userId;//客户id

    private String userMobile;//客户手机号

    public Integer getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    /**
     * Returns the Boolean wrapper. Unboxing it directly throws NullPointerException when the value
     * is unset.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public Integer getCompleteStatus() {
        return completeStatus;
    }

    public Long getCompleteTime() {
        return completeTime;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public Integer getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public Integer getDirectly() {
        return directly;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getReservationDriveId() {
        return reservationDriveId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setCarTypeId(Integer carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setCompleteStatus(Integer completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerId(Integer dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDirectly(Integer directly) {
        this.directly = directly;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReservationDriveId(Integer reservationDriveId) {
        this.reservationDriveId = reservationDriveId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}

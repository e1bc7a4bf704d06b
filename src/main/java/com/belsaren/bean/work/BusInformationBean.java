/*
 * Carries one sales lead's record: the customer, the consultant and dealer following it, the
 * vehicle type, order and source data, and text that goes with several of the codes. Every field
 * is a nullable wrapper or String with a plain getter and setter. Nothing is checked or derived
 * here, so whoever fills the bean must keep each code and its description string in step.
 */
package com.belsaren.bean.work;

public class BusInformationBean {


    /**
     * Stored as an Integer code. Null or values outside the listed 1 to 4 pass through unchanged,
     * because no setter validates.
     */
    private Integer actualUseName;//实际使用人称谓：1-自\r\n2-家人\r\n3-朋友\r\n4-其他

    private String areaName;//城市名

    private String bizOpptySourceName;//二级来源名称

    /**
     * Date fields here and below are Long wrappers, so null means unset, as distinct from 0.
     */
    private Long buyCarTime;//买车日期

    /**
     * carTypeStr below is the matching text. The two are set independently, and neither updates
     * the other.
     */
    private Integer carTypeId;//车型：1-phv\r\n2-ev\r\n3-hv\r\n4-dm

    private String carTypeStr;//车型描述

    private Integer cityId;//城市code

    private Long createDate;//创建日期

    private Integer createUserId;//创建人id

    private String createUserName;//创建人姓名

    private Long exceptBuyTime;//预计买车日期

    /**
     * followDealerId and followDealerName are separate fields, and nothing here ties the name to
     * the id.
     */
    private Integer followDealerId;//跟进销售顾问针对哪个经销商建的线索

    private String followDealerName;//跟进车主顾问针对哪个经销商建的线索

    /**
     * followStatus pairs with followStatusStr, as opptyStatus pairs with opptyStatusStr. Each pair
     * is assigned separately.
     */
    private Integer followStatus;//跟进状态

    private String followStatusStr;//跟进状态描述

    private Integer followUserId;//跟进销售顾问id

    private String followUserName;//跟进销售顾问姓名

    /**
     * Identifies the lead this record describes. userId and followUserId identify the customer and
     * the consultant.
     */
    private Integer opptyId;//线索id

    private Integer opptyStatus;//线索状态

    private String opptyStatusStr;//线索状态描述

    private String orderNo;//订单号

    /**
     * primarySource and secondarySource are codes. bizOpptySourceName carries the text for the
     * second one.
     */
    private Integer primarySource;//一级来源

    private Integer provinceId;//省份code

    private String remarks;//齐装满员描述

    private Integer secondarySource;//二级来源

    private Long soldTime;//订单日（成单日期）

    /**
     * An Integer code whose text is sourceActionName. Neither value is checked against the other.
     */
    private Integer sourceAction;//判断车主属性的条件

    private String sourceActionName;//判断车主属性的条件描述

    private Integer userId;//客户id

    private String userName;//客户姓名

    /**
     * Stored as given, with no format or length check.
     */
    private String vin;//vin码

    /**
     * A nullable Integer flag. Callers must test for null before comparing with 1 or 0, since
     * unboxing null into an int throws NullPointerException.
     */
    private Integer whetherAddBuy;//是否加买：1，0

    /**
     * Needs the same null handling as whetherAddBuy.
     */
    private Integer whetherReplace;//是否置换

    /**
     * Getters return the stored value as is, including null.
     */
    public Integer getActualUseName() {
        return actualUseName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBizOpptySourceName() {
        return bizOpptySourceName;
    }

    public Long getBuyCarTime() {
        return buyCarTime;
    }

    public Integer getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeStr() {
        return carTypeStr;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Long getExceptBuyTime() {
        return exceptBuyTime;
    }

    public Integer getFollowDealerId() {
        return followDealerId;
    }

    public String getFollowDealerName() {
        return followDealerName;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public String getFollowStatusStr() {
        return followStatusStr;
    }

    public Integer getFollowUserId() {
        return followUserId;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public Integer getOpptyId() {
        return opptyId;
    }

    public Integer getOpptyStatus() {
        return opptyStatus;
    }

    public String getOpptyStatusStr() {
        return opptyStatusStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPrimarySource() {
        return primarySource;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSecondarySource() {
        return secondarySource;
    }

    public Long getSoldTime() {
        return soldTime;
    }

    public Integer getSourceAction() {
        return sourceAction;
    }

    public String getSourceActionName() {
        return sourceActionName;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVin() {
        return vin;
    }

    public Integer getWhetherAddBuy() {
        return whetherAddBuy;
    }

    public Integer getWhetherReplace() {
        return whetherReplace;
    }

    /**
     * Setters assign the argument directly, with no validation or conversion.
     */
    public void setActualUseName(Integer actualUseName) {
        this.actualUseName = actualUseName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBizOpptySourceName(String bizOpptySourceName) {
        this.bizOpptySourceName = bizOpptySourceName;
    }

    public void setBuyCarTime(Long buyCarTime) {
        this.buyCarTime = buyCarTime;
    }

    public void setCarTypeId(Integer carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeStr(String carTypeStr) {
        this.carTypeStr = carTypeStr;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setExceptBuyTime(Long exceptBuyTime) {
        this.exceptBuyTime = exceptBuyTime;
    }

    public void setFollowDealerId(Integer followDealerId) {
        this.followDealerId = followDealerId;
    }

    public void setFollowDealerName(String followDealerName) {
        this.followDealerName = followDealerName;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowStatusStr(String followStatusStr) {
        this.followStatusStr = followStatusStr;
    }

    public void setFollowUserId(Integer followUserId) {
        this.followUserId = followUserId;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public void setOpptyId(Integer opptyId) {
        this.opptyId = opptyId;
    }

    public void setOpptyStatus(Integer opptyStatus) {
        this.opptyStatus = opptyStatus;
    }

    public void setOpptyStatusStr(String opptyStatusStr) {
        this.opptyStatusStr = opptyStatusStr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrimarySource(Integer primarySource) {
        this.primarySource = primarySource;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSecondarySource(Integer secondarySource) {
        this.secondarySource = secondarySource;
    }

    public void setSoldTime(Long soldTime) {
        this.soldTime = soldTime;
    }

    public void setSourceAction(Integer sourceAction) {
        this.sourceAction = sourceAction;
    }

    public void setSourceActionName(String sourceActionName) {
        this.sourceActionName = sourceActionName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWhetherAddBuy(Integer whetherAddBuy) {
        this.whetherAddBuy = whetherAddBuy;
    }

    public void setWhetherReplace(Integer whetherReplace) {
        this.whetherReplace = whetherReplace;
    }
}

/*
 * Holds one order row: booking contact, car type and style ids with a combined name, creation and
 * sold timestamps, creator and dealer details, an intention amount, and the order's id, serial
 * string and status. Each getter returns its field and each setter assigns it with no checks or
 * conversion, so the object only mirrors whatever values it is given.
 */
package com.belsaren.bean.workthread;

public class OrderFormListBean {
    /**
     * Stored separately from mobile; the two phone strings are never compared or merged here.
     */
    private String bookMobile;
    private String bookName;
    private int carStyleId;
    private int carTypeId;
    /**
     * Stored as given; nothing here builds it from carTypeId or carStyleId.
     */
    private String carTypeStyleName;
    /**
     * Boxed Long, like soldTime, so it is null when no value was set; unboxing a null into a long
     * throws NullPointerException.
     */
    private Long createTime;
    private int createUserId;
    private String dealerCode;
    private int dealerId;
    private String dealerName;
    private int directly;
    /**
     * A double, so the amount is binary floating point and a value such as 0.1 is not held
     * exactly; sums and equality checks need rounding.
     */
    private double intentionAmount;
    private String mobile;
    private int orderId;
    private String orderSn;
    /**
     * A numeric code held apart from orderStatusStr; nothing here derives the string from the code
     * or checks that the two agree.
     */
    private int orderStatus;
    private String orderStatusStr;
    /**
     * Boxed, so it can be null independently of createTime.
     */
    private Long soldTime;

    public String getBookMobile() {
        return bookMobile;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCarStyleId() {
        return carStyleId;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeStyleName() {
        return carTypeStyleName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public int getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public int getDirectly() {
        return directly;
    }

    public double getIntentionAmount() {
        return intentionAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public Long getSoldTime() {
        return soldTime;
    }

    public void setBookMobile(String bookMobile) {
        this.bookMobile = bookMobile;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCarStyleId(int carStyleId) {
        this.carStyleId = carStyleId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeStyleName(String carTypeStyleName) {
        this.carTypeStyleName = carTypeStyleName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDirectly(int directly) {
        this.directly = directly;
    }

    public void setIntentionAmount(double intentionAmount) {
        this.intentionAmount = intentionAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public void setSoldTime(Long soldTime) {
        this.soldTime = soldTime;
    }
}

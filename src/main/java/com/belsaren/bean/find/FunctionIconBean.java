/*
 * Mutable value object holding one function icon record as nineteen private fields, each exposed
 * through a plain getter and setter pair with no validation or derived values. Every field uses a
 * boxed wrapper type (Integer, Long) or String, so an unset field reads back as null rather than
 * zero. Nothing links one field to another, so callers must keep related values consistent
 * themselves.
 */
package com.belsaren.bean.find;

public class FunctionIconBean {

    /**
     * Like every Integer field here, this starts as null, and comparing two boxed values with ==
     * compares references rather than numbers, so use equals.
     */
    private Integer appFunctionIconCategoryId;
    private Integer appFunctionIconId;
    /**
     * Held as a Long rather than an Integer; the setter stores whatever is passed, with no unit or
     * range check.
     */
    private Long creationDate;
    private Integer creationUserId;
    private String functionIconDesc;
    private String functionIconName;
    private String functionIconUrl;
    private String iconStatisticsCode;
    /**
     * An Integer rather than a Boolean, so nothing limits it to two states: any int or null can be
     * stored.
     */
    private Integer isMore;
    private Integer lastModifyUserId;
    private Integer needLogin;
    /**
     * Only stored here; the class never sorts by it, so any ordering by this value must be done by
     * the caller.
     */
    private Integer ord;
    private Integer positionType;
    private Integer redDotCount;
    private Integer redDotStyle;
    private Integer status;
    /**
     * Set independently of triggerValue; no code keeps the two consistent, so changing one leaves
     * the other as it was.
     */
    private Integer triggerType;
    private String triggerValue;
    private Integer type;

    public Integer getAppFunctionIconCategoryId() {
        // Returns null until the setter is called; unboxing the result into an int at that point
        // throws NullPointerException.
        return appFunctionIconCategoryId;
    }

    public void setAppFunctionIconCategoryId(Integer appFunctionIconCategoryId) {
        this.appFunctionIconCategoryId = appFunctionIconCategoryId;
    }

    public Integer getAppFunctionIconId() {
        return appFunctionIconId;
    }

    public void setAppFunctionIconId(Integer appFunctionIconId) {
        this.appFunctionIconId = appFunctionIconId;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public Integer getCreationUserId() {
        return creationUserId;
    }

    public void setCreationUserId(Integer creationUserId) {
        this.creationUserId = creationUserId;
    }

    public String getFunctionIconDesc() {
        return functionIconDesc;
    }

    public void setFunctionIconDesc(String functionIconDesc) {
        this.functionIconDesc = functionIconDesc;
    }

    public String getFunctionIconName() {
        return functionIconName;
    }

    public void setFunctionIconName(String functionIconName) {
        this.functionIconName = functionIconName;
    }

    public String getFunctionIconUrl() {
        return functionIconUrl;
    }

    public void setFunctionIconUrl(String functionIconUrl) {
        this.functionIconUrl = functionIconUrl;
    }

    public String getIconStatisticsCode() {
        return iconStatisticsCode;
    }

    public void setIconStatisticsCode(String iconStatisticsCode) {
        this.iconStatisticsCode = iconStatisticsCode;
    }

    public Integer getIsMore() {
        return isMore;
    }

    public void setIsMore(Integer isMore) {
        this.isMore = isMore;
    }

    public Integer getLastModifyUserId() {
        return lastModifyUserId;
    }

    public void setLastModifyUserId(Integer lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public Integer getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Integer needLogin) {
        this.needLogin = needLogin;
    }

    public Integer getOrd() {
        return ord;
    }

    public void setOrd(Integer ord) {
        this.ord = ord;
    }

    public Integer getPositionType() {
        return positionType;
    }

    public void setPositionType(Integer positionType) {
        this.positionType = positionType;
    }

    public Integer getRedDotCount() {
        return redDotCount;
    }

    public void setRedDotCount(Integer redDotCount) {
        this.redDotCount = redDotCount;
    }

    public Integer getRedDotStyle() {
        return redDotStyle;
    }

    public void setRedDotStyle(Integer redDotStyle) {
        this.redDotStyle = redDotStyle;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(Integer triggerType) {
        this.triggerType = triggerType;
    }

    public String getTriggerValue() {
        return triggerValue;
    }

    public void setTriggerValue(String triggerValue) {
        this.triggerValue = triggerValue;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

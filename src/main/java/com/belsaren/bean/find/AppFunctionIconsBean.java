/*
 * Holds one function-icon record as a mutable bag of fields, each with a matching getter and
 * setter and no other behaviour. Every field uses a wrapper type (Integer, Long or String), so a
 * fresh instance has all fields null. A caller that unboxes a getter result into int or long gets
 * a NullPointerException when that field was never set. Setters store the argument without checks,
 * so passing null clears a field.
 */
package com.belsaren.bean.find;

public class AppFunctionIconsBean {
    private Integer appFunctionIconCategoryId;
    private Integer appFunctionIconId;
    /**
     * A Long that nothing here converts to a date object or gives a unit, so it is returned
     * exactly as set.
     */
    private Long creationDate;
    private Integer creationUserId;
    private String functionIconDesc;
    private String functionIconName;
    private String functionIconUrl;
    private String iconStatisticsCode;
    /**
     * isMore and needLogin are Integers, not Booleans, so they can hold any int as well as null.
     * Code reading them has to decide which values count as true.
     */
    private Integer isMore;
    private Integer lastModifyUserId;
    private Integer needLogin;
    /**
     * ord carries no ordering logic here; two icons may share the same value, and this class never
     * compares or sorts them.
     */
    private Integer ord;
    private Integer positionType;
    /**
     * Accepts any Integer, including null, zero or a negative number, because the setter does no
     * range check.
     */
    private Integer redDotCount;
    private Integer redDotStyle;
    private String secondFunctionIconName;
    private Integer secondJump;
    /**
     * The second* fields repeat the shape of the triggerType/triggerValue pair, an Integer type
     * plus a String value, and are stored independently. Setting one pair never changes the other.
     */
    private Integer secondTriggerType;
    private String secondTriggerValue;
    private Integer status;
    /**
     * triggerType and triggerValue are separate fields with no cross-check, so a type may be set
     * while the value stays null, or the reverse.
     */
    private Integer triggerType;
    private String triggerValue;
    private Integer type;

    public Integer getAppFunctionIconCategoryId() {
        return appFunctionIconCategoryId;
    }

    public Integer getAppFunctionIconId() {
        return appFunctionIconId;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public Integer getCreationUserId() {
        return creationUserId;
    }

    public String getFunctionIconDesc() {
        return functionIconDesc;
    }

    public String getFunctionIconName() {
        return functionIconName;
    }

    public String getFunctionIconUrl() {
        return functionIconUrl;
    }

    public String getIconStatisticsCode() {
        return iconStatisticsCode;
    }

    public Integer getIsMore() {
        return isMore;
    }

    public Integer getLastModifyUserId() {
        return lastModifyUserId;
    }

    public Integer getNeedLogin() {
        return needLogin;
    }

    public Integer getOrd() {
        return ord;
    }

    public Integer getPositionType() {
        return positionType;
    }

    public Integer getRedDotCount() {
        return redDotCount;
    }

    public Integer getRedDotStyle() {
        return redDotStyle;
    }

    public String getSecondFunctionIconName() {
        return secondFunctionIconName;
    }

    public Integer getSecondJump() {
        return secondJump;
    }

    public Integer getSecondTriggerType() {
        return secondTriggerType;
    }

    public String getSecondTriggerValue() {
        return secondTriggerValue;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTriggerType() {
        return triggerType;
    }

    public String getTriggerValue() {
        return triggerValue;
    }

    public Integer getType() {
        return type;
    }

    public void setAppFunctionIconCategoryId(Integer appFunctionIconCategoryId) {
        this.appFunctionIconCategoryId = appFunctionIconCategoryId;
    }

    public void setAppFunctionIconId(Integer appFunctionIconId) {
        this.appFunctionIconId = appFunctionIconId;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreationUserId(Integer creationUserId) {
        this.creationUserId = creationUserId;
    }

    public void setFunctionIconDesc(String functionIconDesc) {
        this.functionIconDesc = functionIconDesc;
    }

    public void setFunctionIconName(String functionIconName) {
        this.functionIconName = functionIconName;
    }

    public void setFunctionIconUrl(String functionIconUrl) {
        this.functionIconUrl = functionIconUrl;
    }

    public void setIconStatisticsCode(String iconStatisticsCode) {
        this.iconStatisticsCode = iconStatisticsCode;
    }

    public void setIsMore(Integer isMore) {
        this.isMore = isMore;
    }

    public void setLastModifyUserId(Integer lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public void setNeedLogin(Integer needLogin) {
        this.needLogin = needLogin;
    }

    public void setOrd(Integer ord) {
        this.ord = ord;
    }

    public void setPositionType(Integer positionType) {
        this.positionType = positionType;
    }

    public void setRedDotCount(Integer redDotCount) {
        this.redDotCount = redDotCount;
    }

    public void setRedDotStyle(Integer redDotStyle) {
        this.redDotStyle = redDotStyle;
    }

    public void setSecondFunctionIconName(String secondFunctionIconName) {
        this.secondFunctionIconName = secondFunctionIconName;
    }

    public void setSecondJump(Integer secondJump) {
        this.secondJump = secondJump;
    }

    public void setSecondTriggerType(Integer secondTriggerType) {
        this.secondTriggerType = secondTriggerType;
    }

    public void setSecondTriggerValue(String secondTriggerValue) {
        this.secondTriggerValue = secondTriggerValue;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTriggerType(Integer triggerType) {
        this.triggerType = triggerType;
    }

    public void setTriggerValue(String triggerValue) {
        this.triggerValue = triggerValue;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

/*
 * Holds a staff member's workbench profile: dealer identity, names, user ids, a title id, and the
 * list of ClerkAbilityBean abilities. Fields are plain nullable values with getters and setters.
 * Nothing here checks that each ability's dealerId matches this dealerId.
 */
package com.belsaren.bean.work;

import java.util.List;

public class WorkBenchBean {


    /**
     * The list is stored and returned by reference, so changes made through the getter's result
     * affect this bean.
     */
    private List<ClerkAbilityBean> clerkAbilityList;//能力列表
    private String dealerCode;
    private Integer dealerId;
    private String dealerShortName;//经销商短名称
    /**
     * jmevUserId and systemUserId are separate Integer ids, and neither is derived from the other.
     */
    private Integer jmevUserId;
    private String realName;
    private Integer systemUserId;
    /**
     * An Integer code whose meanings are not defined here.
     */
    private Integer techTitleId;

    public List<ClerkAbilityBean> getClerkAbilityList() {
        return clerkAbilityList;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public Integer getDealerId() {
        return dealerId;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public Integer getJmevUserId() {
        return jmevUserId;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getSystemUserId() {
        return systemUserId;
    }

    public Integer getTechTitleId() {
        return techTitleId;
    }

    public void setClerkAbilityList(List<ClerkAbilityBean> clerkAbilityList) {
        this.clerkAbilityList = clerkAbilityList;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerId(Integer dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public void setJmevUserId(Integer jmevUserId) {
        this.jmevUserId = jmevUserId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSystemUserId(Integer systemUserId) {
        this.systemUserId = systemUserId;
    }

    public void setTechTitleId(Integer techTitleId) {
        this.techTitleId = techTitleId;
    }
}

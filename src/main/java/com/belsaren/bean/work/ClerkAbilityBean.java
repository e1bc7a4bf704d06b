/*
 * Describes one ability granted to an online clerk: ids for the ability row, the clerk, the
 * application and the dealer, plus a code, a display name and a channel value. It is a plain
 * holder, and WorkBenchBean keeps a list of these.
 */
package com.belsaren.bean.work;

public class ClerkAbilityBean {

    private String abilityName;//能力名称

    private String ablityCode;//能力code

    private Integer appId;//应用id

    private Integer clerkAblityId;//线上员工能力id

    private Integer clerkId;//线上员工id

    /**
     * Can be compared with WorkBenchBean's dealerId, but this class does not require the two to
     * match.
     */
    private Integer dealerId;//经销商id

    /**
     * An Integer code whose values are not defined in this class. Null is stored as is.
     */
    private Integer optChannel;//能力权限渠道

    public String getAbilityName() {
        return abilityName;
    }

    public String getAblityCode() {
        return ablityCode;
    }

    public Integer getAppId() {
        return appId;
    }

    public Integer getClerkAblityId() {
        return clerkAblityId;
    }

    public Integer getClerkId() {
        return clerkId;
    }

    public Integer getDealerId() {
        return dealerId;
    }

    public Integer getOptChannel() {
        return optChannel;
    }

    public void setAbilityName(String abilityName) {
        this.abilityName = abilityName;
    }

    public void setAblityCode(String ablityCode) {
        this.ablityCode = ablityCode;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setClerkAblityId(Integer clerkAblityId) {
        this.clerkAblityId = clerkAblityId;
    }

    public void setClerkId(Integer clerkId) {
        this.clerkId = clerkId;
    }

    public void setDealerId(Integer dealerId) {
        this.dealerId = dealerId;
    }

    public void setOptChannel(Integer optChannel) {
        this.optChannel = optChannel;
    }
}

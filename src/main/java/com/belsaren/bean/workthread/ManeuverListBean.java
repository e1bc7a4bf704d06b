/*
 * Holds one activity row: an activity id and name, a creation timestamp, a directly code and two
 * mobile strings, each stored and returned unchanged by its accessors.
 */
package com.belsaren.bean.workthread;

public class ManeuverListBean {
    private int activityId;
    private String activityName;
    /**
     * Boxed Long, so it may be null; getCreateDate returns it as it is, and unboxing a null throws
     * NullPointerException.
     */
    private Long createDate;
    /**
     * Kept as a plain int; no range or set of values is checked here.
     */
    private int directly;
    private String mobile;
    private String registerMobile;

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public int getDirectly() {
        return directly;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegisterMobile() {
        return registerMobile;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setDirectly(int directly) {
        this.directly = directly;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegisterMobile(String registerMobile) {
        this.registerMobile = registerMobile;
    }
}

/*
 * Holds header data for one record: the user's id, name, sex and mobile; lead and opportunity ids,
 * each with a numeric status and a separate status string; a follow status with its string and a
 * list of FollowStatusMapDTO name and type pairs; remarks, int flags and an expected test-drive
 * time as a long. Each accessor stores or returns its field unchanged, and no method links a
 * status code to its string or to the map.
 */
package com.belsaren.bean.workthread;

import java.util.List;

public class WorkTopHeadInfoBean {
    private int actualUseName;
    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    private long expectedTestDriveTime;
    /**
     * Nothing here checks that this value appears among the getType values in followStatusMap.
     */
    private int followStatus;
    /**
     * Held by reference, so it is the list object that was set, or null before any set. Its
     * elements are Parcelable, but this bean is not.
     */
    private List<FollowStatusMapDTO> followStatusMap;
    private String followStatusStr;
    private int leadId;
    private int leadStatus;
    /**
     * Set separately from leadStatus; nothing here keeps the string and the code in step.
     */
    private String leadStatusStr;
    private String mobile;
    /**
     * opptyId, opptyStatus and opptyStatusStr follow the same pattern as the lead fields above,
     * each set on its own.
     */
    private int opptyId;
    private int opptyStatus;
    private String opptyStatusStr;
    private String remarks;
    /**
     * Stored as an int code; no range is enforced here.
     */
    private int sex;
    private int userId;
    private String userName;
    private int whetherAddBuy;
    private int whetherReplace;

    public int getActualUseName() {
        return actualUseName;
    }

    public long getExpectedTestDriveTime() {
        return expectedTestDriveTime;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public List<FollowStatusMapDTO> getFollowStatusMap() {
        return followStatusMap;
    }

    public String getFollowStatusStr() {
        return followStatusStr;
    }

    public int getLeadId() {
        return leadId;
    }

    public int getLeadStatus() {
        return leadStatus;
    }

    public String getLeadStatusStr() {
        return leadStatusStr;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOpptyId() {
        return opptyId;
    }

    public int getOpptyStatus() {
        return opptyStatus;
    }

    public String getOpptyStatusStr() {
        return opptyStatusStr;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getWhetherAddBuy() {
        return whetherAddBuy;
    }

    public int getWhetherReplace() {
        return whetherReplace;
    }

    public void setActualUseName(int actualUseName) {
        this.actualUseName = actualUseName;
    }

    public void setExpectedTestDriveTime(long expectedTestDriveTime) {
        this.expectedTestDriveTime = expectedTestDriveTime;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowStatusMap(List<FollowStatusMapDTO> followStatusMap) {
        this.followStatusMap = followStatusMap;
    }

    public void setFollowStatusStr(String followStatusStr) {
        this.followStatusStr = followStatusStr;
    }

    public void setLeadId(int leadId) {
        this.leadId = leadId;
    }

    public void setLeadStatus(int leadStatus) {
        this.leadStatus = leadStatus;
    }

    public void setLeadStatusStr(String leadStatusStr) {
        this.leadStatusStr = leadStatusStr;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpptyId(int opptyId) {
        this.opptyId = opptyId;
    }

    public void setOpptyStatus(int opptyStatus) {
        this.opptyStatus = opptyStatus;
    }

    public void setOpptyStatusStr(String opptyStatusStr) {
        this.opptyStatusStr = opptyStatusStr;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWhetherAddBuy(int whetherAddBuy) {
        this.whetherAddBuy = whetherAddBuy;
    }

    public void setWhetherReplace(int whetherReplace) {
        this.whetherReplace = whetherReplace;
    }
}

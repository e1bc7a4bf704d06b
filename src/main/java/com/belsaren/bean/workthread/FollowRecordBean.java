/*
 * Holds one follow record: a creation timestamp, a list of file strings, the follow content, two
 * ids, the user, reject details and a type code. Each setter assigns its field with no checks, and
 * each getter returns it as it is, so the list passed to setFiles is the same object that getFiles
 * later returns.
 */
package com.belsaren.bean.workthread;

import java.util.List;

public class FollowRecordBean {
    /**
     * Boxed Long, so it is null when never set; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long createDate;
    private List<String> files;
    private String followContent;
    private int  followId;
    private String followUser;
    private int leadFollowId;
    private String rejectReason;
    /**
     * Boxed Integer, unlike the int fields, so a missing value stays null instead of 0; compare it
     * with an int only after a null check.
     */
    private Integer rejectType;
    /**
     * Set separately from rejectType; nothing here derives one from the other or checks that they
     * match.
     */
    private String rejectTypeStr;
    private int type;

    public Long getCreateDate() {
        return createDate;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getFollowContent() {
        return followContent;
    }

    public int getFollowId() {
        return followId;
    }

    public String getFollowUser() {
        return followUser;
    }

    public int getLeadFollowId() {
        return leadFollowId;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public Integer getRejectType() {
        return rejectType;
    }

    public String getRejectTypeStr() {
        return rejectTypeStr;
    }

    public int getType() {
        return type;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public void setFollowId(int followId) {
        this.followId = followId;
    }

    public void setFollowUser(String followUser) {
        this.followUser = followUser;
    }

    public void setLeadFollowId(int leadFollowId) {
        this.leadFollowId = leadFollowId;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejectType(Integer rejectType) {
        this.rejectType = rejectType;
    }

    public void setRejectTypeStr(String rejectTypeStr) {
        this.rejectTypeStr = rejectTypeStr;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds one log entry: ids for the related business object and its type, a channel code, the text
 * content, the creating user's id and name, and creation and last-modified timestamps. Each
 * accessor stores or returns its field unchanged, with no checks.
 */
package com.belsaren.bean.workthread;

public class WorkLogDTOBean {
    private int bizId;
    private int bizType;
    private int channelCode;
    private String content;
    /**
     * createDate and lastModifyDate are boxed Long values, so either may be null; unboxing a null
     * into a long throws NullPointerException.
     */
    private Long createDate;
    private int createUserId;
    private String createUserName;
    private Long lastModifyDate;
    /**
     * Defaults to 0 when unset; nothing here checks that ids are positive or unique.
     */
    private int logId;

    public int getBizId() {
        return bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public int getChannelCode() {
        return channelCode;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Long getLastModifyDate() {
        return lastModifyDate;
    }

    public int getLogId() {
        return logId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setChannelCode(int channelCode) {
        this.channelCode = channelCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setLastModifyDate(Long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }
}

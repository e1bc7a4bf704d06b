/*
 * Holds one discussion topic as a mutable, serializable bean with a getter and setter for each
 * field: id, name, creation time, publish and status codes, description, summary, icon, and
 * participation and read counts. Topic declares no serialVersionUID, so the JVM derives one from
 * the class structure. Adding or changing members therefore changes that id, and previously
 * serialized Topic data then fails to load.
 */
package com.galrato.basemodule.data.network.model.post;

import java.io.Serializable;

/**
 * 话题
 */
public class Topic implements Serializable {
    /**
     * 话题Id
     */
    private Long topicId;

    /**
     * 话题名称
     */
    private String topicName;

    /**
     * 话题创建时间
     */
    private long createDate;

    /**
     * 发布状态
     */
    private int published;

    /**
     * 话题说明
     */
    private String topicDesc;

    /**
     * 话题摘要
     */
    private String topicSummary;

    /**
     * 话题图标
     */
    private String topicIcon;
    /**
     * 话题参与数
     */
    private int partInNum;

    /**
     * 话题阅读数
     */
    private int readNum;

    /**
     * 状态
     */
    private int status;

    /**
     * createDate is a primitive long, so a value never set reads as 0 rather than null.
     */
    public long getCreateDate() {
        return createDate;
    }

    public int getPartInNum() {
        return partInNum;
    }

    public int getPublished() {
        return published;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public String getTopicIcon() {
        return topicIcon;
    }

    /**
     * Only the id is boxed, so this getter can return null when the id was never set. The int and
     * long getters fall back to 0 instead.
     */
    public Long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicSummary() {
        return topicSummary;
    }

    /**
     * Stores the value as given; nothing here checks ranges or converts units.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setPartInNum(int partInNum) {
        this.partInNum = partInNum;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public void setTopicIcon(String topicIcon) {
        this.topicIcon = topicIcon;
    }

    /**
     * Accepts null, and getTopicId then returns that null unchanged.
     */
    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicSummary(String topicSummary) {
        this.topicSummary = topicSummary;
    }
}

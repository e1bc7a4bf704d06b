/*
 * Holds one topic's identifiers, counts and texts as a plain mutable bean whose accessors only
 * read and write fields. Unlike the other beans in this package, every numeric field here is
 * primitive, so unset numbers read as 0 rather than null.
 */
package com.belsaren.bean.find;

public class TopicVoBean {

    /**
     * Kept as a long, while the other beans here store dates as String, so values copied between
     * them need an explicit conversion.
     */
    private long createDate;
    private int partInNum;
    /**
     * published is an int, not a boolean, so its setter accepts any integer value.
     */
    private int published;
    private int readNum;
    private int status;
    private String topicDesc;
    private String topicIcon;
    /**
     * A primitive id of 0 cannot be told apart from an id that was never set.
     */
    private int topicId;
    private String topicName;
    private String topicSummary;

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

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicSummary() {
        return topicSummary;
    }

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

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicSummary(String topicSummary) {
        this.topicSummary = topicSummary;
    }
}

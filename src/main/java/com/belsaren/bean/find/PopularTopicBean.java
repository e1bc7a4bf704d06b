/*
 * Mutable value object for one topic record: eighteen private fields, each with a plain getter and
 * setter and no logic between them. Dates are boxed Longs, ids, flags and counters are boxed
 * Integers, and text fields are Strings, so an unset value of any type reads back as null. The
 * class computes nothing itself, so any totals, ordering or checks on these values happen in the
 * callers.
 */
package com.belsaren.bean.find;

public class PopularTopicBean {

    /**
     * Both date fields are Long, so they can hold values beyond the int range; the class applies
     * no unit or format to them.
     */
    private Long createDate;
    private Integer createUserId;
    private Integer hotStatus;
    private Long lastModifyDate;
    private Integer lastModifyUserId;
    private Integer ord;
    /**
     * Counters are plain stored values: setting one never updates another, and a null counter must
     * be checked before unboxing or doing arithmetic on it.
     */
    private Integer partInNum;
    private Integer published;
    private Integer readNum;
    private Integer shareNum;
    private Integer status;
    private String topicDesc;
    private String topicIcon;
    private Integer topicId;
    private String topicName;
    /**
     * Kept separately from topicRecommendOrd and from ord; nothing here ties the recommend value
     * to either ordering field.
     */
    private Integer topicRecommend;
    /**
     * A second ordering value alongside ord; the two are stored separately and never compared or
     * synced inside this class.
     */
    private Integer topicRecommendOrd;
    private String topicSummary;

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public Integer getHotStatus() {
        return hotStatus;
    }

    public void setHotStatus(Integer hotStatus) {
        this.hotStatus = hotStatus;
    }

    public Long getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(Long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public Integer getLastModifyUserId() {
        return lastModifyUserId;
    }

    public void setLastModifyUserId(Integer lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public Integer getOrd() {
        return ord;
    }

    public void setOrd(Integer ord) {
        this.ord = ord;
    }

    public Integer getPartInNum() {
        return partInNum;
    }

    public void setPartInNum(Integer partInNum) {
        this.partInNum = partInNum;
    }

    public Integer getPublished() {
        return published;
    }

    public void setPublished(Integer published) {
        this.published = published;
    }

    public Integer getReadNum() {
        return readNum;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }

    public Integer getShareNum() {
        return shareNum;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public String getTopicIcon() {
        return topicIcon;
    }

    public void setTopicIcon(String topicIcon) {
        this.topicIcon = topicIcon;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Integer getTopicRecommend() {
        return topicRecommend;
    }

    public void setTopicRecommend(Integer topicRecommend) {
        this.topicRecommend = topicRecommend;
    }

    public Integer getTopicRecommendOrd() {
        return topicRecommendOrd;
    }

    public void setTopicRecommendOrd(Integer topicRecommendOrd) {
        this.topicRecommendOrd = topicRecommendOrd;
    }

    public String getTopicSummary() {
        return topicSummary;
    }

    public void setTopicSummary(String topicSummary) {
        this.topicSummary = topicSummary;
    }
}

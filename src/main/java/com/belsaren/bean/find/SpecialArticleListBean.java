/*
 * Holds one entry of a special topic's article list as a mutable bean, with one getter and one
 * setter per field that only read or write that field, without checks or conversion. Every field
 * is a boxed number or a String, so any value not set stays null. Dates are kept as strings and
 * are not parsed. Instances appear inside SpecialTopicBean's article list.
 */
package com.belsaren.bean.find;

/**
 * 专题文章列表
 */
public class SpecialArticleListBean {
    /**
     * Boxed Integer, like the other numeric fields here, so an unset or absent value is null
     * rather than 0. Assigning getArticleSource() to an int in that case throws
     * NullPointerException.
     */
    private Integer articleSource;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 创建用户Id
     */
    private Integer createUserId;
    /**
     * 更新时间
     */
    private String lastModifyDate;
    /**
     * 更新用户Id
     */
    private Integer lastModifyUserId;
    private Integer linkType;
    private Integer publishStatus;
    /**
     * The only Long field in this class. It also stays null until setScore is called.
     */
    private Long score;
    private String sourceName;
    /**
     * Click count is kept boxed as well, so null means not set, which is not the same as a count
     * of 0.
     */
    private Integer specialArticleClicks;
    /**
     * 封面
     */
    private String specialArticleCover;
    /**
     * 专题描述
     */
    private String specialArticleDesc;
    /**
     * 专题Id
     */
    private Integer specialArticleId;
    /**
     * 排序值
     */
    private Integer specialArticleOrder;
    /**
     * 目标Id
     */
    private String specialArticleTarget;
    private String specialArticleTitle;
    /**
     * 所属专题Id
     */
    private Integer specialId;
    /**
     * 所属专题分类
     */
    private Integer specialTypeId;
    /**
     * Status has no constraint here: setStatus stores any Integer, including null and negative
     * values.
     */
    private Integer status;

    public Integer getArticleSource() {
        return articleSource;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public Integer getLastModifyUserId() {
        return lastModifyUserId;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public Integer getPublishStatus() {
        return publishStatus;
    }

    public Long getScore() {
        return score;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Integer getSpecialArticleClicks() {
        return specialArticleClicks;
    }

    public String getSpecialArticleCover() {
        return specialArticleCover;
    }

    public String getSpecialArticleDesc() {
        return specialArticleDesc;
    }

    /**
     * Compare returned ids with equals, not ==. Integer.valueOf caches only -128 to 127 by
     * default, so two ids of 200 unboxed from separate sources can be different objects, and ==
     * then yields false.
     */
    public Integer getSpecialArticleId() {
        return specialArticleId;
    }

    public Integer getSpecialArticleOrder() {
        return specialArticleOrder;
    }

    public String getSpecialArticleTarget() {
        return specialArticleTarget;
    }

    public String getSpecialArticleTitle() {
        return specialArticleTitle;
    }

    public Integer getSpecialId() {
        return specialId;
    }

    public Integer getSpecialTypeId() {
        return specialTypeId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setArticleSource(Integer articleSource) {
        this.articleSource = articleSource;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setLastModifyUserId(Integer lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setPublishStatus(Integer publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSpecialArticleClicks(Integer specialArticleClicks) {
        this.specialArticleClicks = specialArticleClicks;
    }

    public void setSpecialArticleCover(String specialArticleCover) {
        this.specialArticleCover = specialArticleCover;
    }

    public void setSpecialArticleDesc(String specialArticleDesc) {
        this.specialArticleDesc = specialArticleDesc;
    }

    public void setSpecialArticleId(Integer specialArticleId) {
        this.specialArticleId = specialArticleId;
    }

    /**
     * Stores the order value as given. No sorting happens in this class, so a caller that wants an
     * ordered list must sort by this field itself and handle null.
     */
    public void setSpecialArticleOrder(Integer specialArticleOrder) {
        this.specialArticleOrder = specialArticleOrder;
    }

    public void setSpecialArticleTarget(String specialArticleTarget) {
        this.specialArticleTarget = specialArticleTarget;
    }

    public void setSpecialArticleTitle(String specialArticleTitle) {
        this.specialArticleTitle = specialArticleTitle;
    }

    /**
     * Nothing here checks that specialId matches the id of the SpecialTopicBean whose list holds
     * this entry; the two values are set independently.
     */
    public void setSpecialId(Integer specialId) {
        this.specialId = specialId;
    }

    public void setSpecialTypeId(Integer specialTypeId) {
        this.specialTypeId = specialTypeId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

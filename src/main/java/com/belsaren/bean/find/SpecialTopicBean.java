/*
 * Groups one special topic's header fields with two nested lists: its articles as
 * SpecialArticleListBean entries and its categories as SpecialTopicTypeBean entries. Accessors
 * read and write fields directly, so the lists passed to the setters are the same objects the
 * getters return, and changes made to them show through the bean.
 */
package com.belsaren.bean.find;

import java.util.List;

/**
 * 专题详情
 */
public class SpecialTopicBean {
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 创建用户Id
     */
    private Integer createUserId;
    /**
     * 数据显示类型
     */
    private int dataViewType;
    /**
     * 更新时间
     */
    private String lastModifyDate;
    /**
     * 更新用户Id
     */
    private Integer lastModifyUserId;
    /**
     * Null until setSpecialArticleList is called. Callers that iterate it must check for null,
     * because no empty list is created by default.
     */
    private List<SpecialArticleListBean> specialArticleList;
    /**
     * 专题封面
     */
    private String specialCover;
    /**
     * 专题描述
     */
    private String specialDesc;
    /**
     * 专题Id
     */
    private Integer specialId;
    private String specialName;
    private Integer status;
    /**
     * Same null default as the article list. The categories are held separately, and no code here
     * ties an article's specialTypeId to an entry in this list.
     */
    private List<SpecialTopicTypeBean> types;

    public String getCreateDate() {
        return createDate;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    /**
     * Returns a primitive int, so an unset view type reads as 0. The boxed id and status fields
     * read as null instead.
     */
    public int getDataViewType() {
        return dataViewType;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public Integer getLastModifyUserId() {
        return lastModifyUserId;
    }

    public List<SpecialArticleListBean> getSpecialArticleList() {
        return specialArticleList;
    }

    public String getSpecialCover() {
        return specialCover;
    }

    public String getSpecialDesc() {
        return specialDesc;
    }

    public Integer getSpecialId() {
        return specialId;
    }

    public String getSpecialName() {
        return specialName;
    }

    public Integer getStatus() {
        return status;
    }

    public List<SpecialTopicTypeBean> getTypes() {
        return types;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setDataViewType(int dataViewType) {
        this.dataViewType = dataViewType;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setLastModifyUserId(Integer lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    /**
     * Keeps the caller's list reference without copying, so later adds or removes on that list
     * also change this bean's contents.
     */
    public void setSpecialArticleList(List<SpecialArticleListBean> specialArticleList) {
        this.specialArticleList = specialArticleList;
    }

    public void setSpecialCover(String specialCover) {
        this.specialCover = specialCover;
    }

    public void setSpecialDesc(String specialDesc) {
        this.specialDesc = specialDesc;
    }

    public void setSpecialId(Integer specialId) {
        this.specialId = specialId;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTypes(List<SpecialTopicTypeBean> types) {
        this.types = types;
    }
}

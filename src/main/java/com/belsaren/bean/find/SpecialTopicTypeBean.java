/*
 * Describes one article category within a special topic, plus a local selectType flag that none of
 * the other fields affect. All accessors are plain field reads and writes.
 */
package com.belsaren.bean.find;

/**
 * 专题文章分类
 */
public class SpecialTopicTypeBean {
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
    /**
     * 专题Id
     */
    private Integer specialId;
    /**
     * 专题分类Id
     */
    private Integer specialTypeId;
    /**
     * 专题分类名称
     */
    private String specialTypeName;
    /**
     * Boxed, so an unset order is null. Sorting categories by it needs a comparator that handles
     * null, to avoid a NullPointerException on unboxing.
     */
    private Integer specialTypeOrder;
    private Integer status;

    /**
     * 是否选中
     */
    private boolean selectType;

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

    public Integer getSpecialId() {
        return specialId;
    }

    /**
     * Returns the Integer object. Match it against an article's specialTypeId with equals, because
     * == compares references for values outside the Integer cache.
     */
    public Integer getSpecialTypeId() {
        return specialTypeId;
    }

    public String getSpecialTypeName() {
        return specialTypeName;
    }

    public Integer getSpecialTypeOrder() {
        return specialTypeOrder;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * A primitive boolean, so every new instance starts unselected (false). The is-prefixed getter
     * together with setSelectType gives the JavaBeans property name selectType.
     */
    public boolean isSelectType() {
        return selectType;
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

    /**
     * Changes only this instance. Nothing in this class clears the flag on other categories, so
     * keeping a single selection is up to the caller.
     */
    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
    }

    public void setSpecialId(Integer specialId) {
        this.specialId = specialId;
    }

    public void setSpecialTypeId(Integer specialTypeId) {
        this.specialTypeId = specialTypeId;
    }

    public void setSpecialTypeName(String specialTypeName) {
        this.specialTypeName = specialTypeName;
    }

    public void setSpecialTypeOrder(Integer specialTypeOrder) {
        this.specialTypeOrder = specialTypeOrder;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

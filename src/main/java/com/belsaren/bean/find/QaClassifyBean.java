/*
 * Value object for one question category record, with a plain getter and setter for each of seven
 * fields. Dates are Longs, ids and order are Integers, and name and description are Strings; all
 * start as null. The class does no ordering or lookup itself.
 */
package com.belsaren.bean.find;

/***
 * 问答分类
 */
public class QaClassifyBean {

    /**
     * createDate and updateDate are set independently; nothing here enforces any order between
     * them.
     */
    private Long createDate;
    private Integer createUserId;
    /**
     * Stored only; sorting by this value is left to the caller.
     */
    private Integer ord;
    private String questionCategoryDesc;
    private Integer questionCategoryId;
    private String questionCategoryName;
    private Long updateDate;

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

    public Integer getOrd() {
        return ord;
    }

    public void setOrd(Integer ord) {
        this.ord = ord;
    }

    public String getQuestionCategoryDesc() {
        return questionCategoryDesc;
    }

    public void setQuestionCategoryDesc(String questionCategoryDesc) {
        this.questionCategoryDesc = questionCategoryDesc;
    }

    public Integer getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(Integer questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }

    public void setQuestionCategoryName(String questionCategoryName) {
        this.questionCategoryName = questionCategoryName;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }
}

/*
 * Holds one question with its answer and the related user, counters, status values and timestamps,
 * as a mutable bean of plain getters and setters. All fields are wrapper types, Strings or lists,
 * so a new instance has every field null, and unboxing an unset number throws
 * NullPointerException.
 */
package com.belsaren.bean.find;

import java.util.List;

public class FindQaBean {
    private String answerContent;
    /**
     * answerImg and answerImgList are independent: setting the list does not update the single
     * string, nor the other way round, and questionImg and questionImgList behave the same way.
     */
    private String answerImg;
    /**
     * A Double, unlike the Integer createUserId and the String baseUserId. A Double holds whole
     * numbers exactly only up to 9007199254740992 (2^53), so 9007199254740993 would be stored as
     * 9007199254740992.
     */
    private Double answerUserId;
    private String baseUserId;
    /**
     * createDate and updateDate are Longs stored as given; nothing here sets updateDate on change
     * or compares it with createDate.
     */
    private Long createDate;
    private Integer createUserId;
    /**
     * invalidCount and validCount are independent Integers; the bean never adjusts one when the
     * other changes and never totals them.
     */
    private Integer invalidCount;
    /**
     * isTop, status and operationStatus are Integers, so any int or null is accepted and returned
     * unchanged.
     */
    private Integer isTop;
    private String nickName;
    private Integer operationStatus;
    private Integer questionCategoryId;
    private Integer questionId;
    private String questionImg;
    private String questionTitle;
    private Integer status;
    private Long updateDate;
    private String userPhoto;
    private Integer validCount;
    /**
     * Both image lists are stored as the caller's list objects, so later edits to them show
     * through the getters.
     */
    private List<String> answerImgList;
    private List<String> questionImgList;

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public List<String> getAnswerImgList() {
        return answerImgList;
    }

    public Double getAnswerUserId() {
        return answerUserId;
    }

    public String getBaseUserId() {
        return baseUserId;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public Integer getInvalidCount() {
        return invalidCount;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getOperationStatus() {
        return operationStatus;
    }

    public Integer getQuestionCategoryId() {
        return questionCategoryId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public List<String> getQuestionImgList() {
        return questionImgList;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public Integer getValidCount() {
        return validCount;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public void setAnswerImgList(List<String> answerImgList) {
        this.answerImgList = answerImgList;
    }

    public void setAnswerUserId(Double answerUserId) {
        this.answerUserId = answerUserId;
    }

    public void setBaseUserId(String baseUserId) {
        this.baseUserId = baseUserId;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setInvalidCount(Integer invalidCount) {
        this.invalidCount = invalidCount;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOperationStatus(Integer operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setQuestionCategoryId(Integer questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setQuestionImg(String questionImg) {
        this.questionImg = questionImg;
    }

    public void setQuestionImgList(List<String> questionImgList) {
        this.questionImgList = questionImgList;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setValidCount(Integer validCount) {
        this.validCount = validCount;
    }
}

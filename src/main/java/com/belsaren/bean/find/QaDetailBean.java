/*
 * Value object for one question together with its answer and its poster's details, exposed through
 * plain getters and setters. Images are held twice for each side, once as a single String and once
 * as a list of Strings, and no code here derives one from the other. Ids come in three different
 * types: Integer, Double and String. Every field is a reference type, so any of them can be null,
 * and the class does no validation or conversion.
 */
package com.belsaren.bean.find;

import java.util.List;

/***
 * 问答 问题描述
 */
public class QaDetailBean {

    private String answerContent;
    /**
     * Separate from answerImgList; setting this String never fills or changes the list, so the two
     * can disagree.
     */
    private String answerImg;
    /**
     * The setter keeps the caller's list reference and the getter returns it unchanged, so both
     * sides share one list.
     */
    private List<String> answerImgList;
    /**
     * Stored as a Double, unlike the Integer createUserId and updateUserId and the String
     * baseUserId; converting it to an int id truncates any fractional part.
     */
    private Double answerUserId;
    /**
     * A String id; comparing it with the numeric id fields needs an explicit conversion.
     */
    private String baseUserId;
    private Long createDate;
    private Integer createUserId;
    /**
     * validCount and invalidCount are independent counters; no total is kept and neither updates
     * the other.
     */
    private Integer invalidCount;
    /**
     * An Integer flag with no range check, so any int or null can be stored.
     */
    private Integer isTop;
    private String nickName;
    private Integer operationStatus;
    private Integer questionCategoryId;
    private Integer questionId;

    /**
     * Same pairing as on the answer side: this String and questionImgList are set separately and
     * not kept in sync.
     */
    private String questionImg;
    private List<String> questionImgList;
    private String questionTitle;
    /**
     * status and operationStatus are two separate Integers; nothing here links their values.
     */
    private Integer status;
    private Long updateDate;
    private Integer updateUserId;
    private String userPhoto;
    private Integer validCount;

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public List<String> getAnswerImgList() {
        return answerImgList;
    }

    public void setAnswerImgList(List<String> answerImgList) {
        this.answerImgList = answerImgList;
    }

    public Double getAnswerUserId() {
        return answerUserId;
    }

    public void setAnswerUserId(Double answerUserId) {
        // The value is stored exactly as given, so a whole-number id passed in reads back as a
        // Double such as 12.0.
        this.answerUserId = answerUserId;
    }

    public String getBaseUserId() {
        return baseUserId;
    }

    public void setBaseUserId(String baseUserId) {
        this.baseUserId = baseUserId;
    }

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

    public Integer getInvalidCount() {
        return invalidCount;
    }

    public void setInvalidCount(Integer invalidCount) {
        this.invalidCount = invalidCount;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(Integer operationStatus) {
        this.operationStatus = operationStatus;
    }

    public Integer getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(Integer questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public void setQuestionImg(String questionImg) {
        this.questionImg = questionImg;
    }

    public List<String> getQuestionImgList() {
        return questionImgList;
    }

    public void setQuestionImgList(List<String> questionImgList) {
        this.questionImgList = questionImgList;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Integer updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public Integer getValidCount() {
        return validCount;
    }

    public void setValidCount(Integer validCount) {
        this.validCount = validCount;
    }
}

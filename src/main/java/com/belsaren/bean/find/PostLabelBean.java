/*
 * Value object for one post label, with a plain getter and setter for each of six fields. The id
 * is a Long while the other numbers are Integers; all are boxed, so each reads as null until set.
 */
package com.belsaren.bean.find;

/**
 * 帖子标签
 */
public class PostLabelBean {

    private Integer addPosition;
    private Integer hots;
    private String image;
    /**
     * The only Long field here; a caller unboxing it into an int or long must check for null
     * first.
     */
    private Long labelId;
    private String labelName;
    private Integer specialLabel;

    public Integer getAddPosition() {
        return addPosition;
    }

    public void setAddPosition(Integer addPosition) {
        this.addPosition = addPosition;
    }

    public Integer getHots() {
        return hots;
    }

    public void setHots(Integer hots) {
        this.hots = hots;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public Integer getSpecialLabel() {
        return specialLabel;
    }

    public void setSpecialLabel(Integer specialLabel) {
        this.specialLabel = specialLabel;
    }
}

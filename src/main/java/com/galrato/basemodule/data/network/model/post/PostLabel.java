/*
 * Describes one topic label attached to a post as a read-only, serializable value. Two getters add
 * logic: a missing id reads as 0, and the special flag becomes a boolean.
 */
package com.galrato.basemodule.data.network.model.post;

import java.io.Serializable;

public class PostLabel implements Serializable {
    /**
     * Keep this value unchanged so that PostLabel instances serialized earlier still deserialize;
     * a new value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8468278599770071777L;

    private Integer addPosition;  // 新增话题的位置
    private Integer hots;  // 热度
    private String image; // 话题图片地址
    private Long labelId; // 话题ID
    private String labelName; // 话题名称
    private Integer specialLabel; // 是否是一个代表用户购车体验的话题 1：是

    public Integer getAddPosition() {
        return addPosition;
    }

    public Integer getHots() {
        return hots;
    }

    public String getImage() {
        return image;
    }

    /**
     * A missing id and an id of 0 both return 0.
     */
    public long getLabelIdOrZero() {
        return labelId == null ? 0 : labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * The null check must run first, because comparing a null Integer with == 1 unboxes it and
     * throws NullPointerException; any value other than 1 gives false.
     */
    public boolean isCarBuyingExperiencePost() {
        return specialLabel != null && specialLabel == 1;
    }

    public Integer getSpecialLabel() {
        return specialLabel;
    }
}

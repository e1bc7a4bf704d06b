/*
 * Carries one user's experience numbers and rank titles as a serializable value. The five numeric
 * fields are boxed so they can be absent; each numeric getter unboxes with 0 as the fallback, and
 * the two title getters return null when a title is absent.
 */
package com.galrato.basemodule.data.network.model.post;

import java.io.Serializable;

public class UserExperienceInfo implements Serializable {
    /**
     * Keep this value unchanged so that previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = -6883740603831693622L;

    private Integer experience;  // 总经验值
    private Integer level; // 当前的等级
    private Integer levelExperience; // 当前等级的经验值
    private Integer nextExperience; // 下一级需要的总经验
    private Integer nextLevel; // 下个等级
    private String nextRankName; // 下个等级称号
    private String rankName;  // 当前等级的称号

    /**
     * An absent value and a real 0 both return 0, so callers cannot tell them apart. The same
     * holds for every OrZero getter below.
     */
    public int getExperienceOrZero() {
        return experience == null ? 0 : experience;
    }

    public int getLevelExperienceOrZero() {
        return levelExperience == null ? 0 : levelExperience;
    }

    public int getLevelOrZero() {
        return level == null ? 0 : level;
    }

    public int getNextExperienceOrZero() {
        return nextExperience == null ? 0 : nextExperience;
    }

    public int getNextLevelOrZero() {
        return nextLevel == null ? 0 : nextLevel;
    }

    /**
     * May return null, unlike the numeric getters.
     */
    public String getNextRankName() {
        return nextRankName;
    }

    public String getRankName() {
        return rankName;
    }
}

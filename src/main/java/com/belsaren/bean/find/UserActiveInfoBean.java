/*
 * Holds a user's activity counters, such as posts, fans and praises, as a plain bean with direct
 * field accessors.
 */
package com.belsaren.bean.find;

public class UserActiveInfoBean {
    /**
     * Boxed counter: null means the value was not set. Callers must tell that apart from a count
     * of 0 before doing arithmetic.
     */
    private Integer collectPostCount;
    private Integer communityCount;
    /**
     * 粉丝数量
     */
    private Integer fansCount;
    /**
     * 关注数量
     */
    private Integer friendsCount;
    private Integer medalCount;
    /**
     * 帖子数量
     */
    private Integer postCount;
    /**
     * 获赞数量
     */
    private int praiseCount;
    private Integer sharePostCount;

    public Integer getCollectPostCount() {
        return collectPostCount;
    }

    public Integer getCommunityCount() {
        return communityCount;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public Integer getFriendsCount() {
        return friendsCount;
    }

    public Integer getMedalCount() {
        return medalCount;
    }

    public Integer getPostCount() {
        return postCount;
    }

    /**
     * Only this counter is a primitive int, so it reads as 0 when unset. The Integer counters
     * return null, and unboxing one of those into an int throws NullPointerException.
     */
    public int getPraiseCount() {
        return praiseCount;
    }

    public Integer getSharePostCount() {
        return sharePostCount;
    }

    public void setCollectPostCount(Integer collectPostCount) {
        this.collectPostCount = collectPostCount;
    }

    public void setCommunityCount(Integer communityCount) {
        this.communityCount = communityCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public void setFriendsCount(Integer friendsCount) {
        this.friendsCount = friendsCount;
    }

    public void setMedalCount(Integer medalCount) {
        this.medalCount = medalCount;
    }

    public void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    /**
     * Takes an int, so no null can be stored here, unlike the other setters in this class.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setSharePostCount(Integer sharePostCount) {
        this.sharePostCount = sharePostCount;
    }
}

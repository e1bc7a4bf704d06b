/*
 * Value object for one post share award record, with a getter and setter per field and no logic.
 * Every field is a primitive int or long, so none can be null and an unset field reads as 0.
 */
package com.belsaren.bean.find;

/**
 * 帖子分享奖励
 */
public class PostShareAwardBean {

    private int coin;
    /**
     * The two date fields are long while every other field is an int.
     */
    private long creationDate;
    /**
     * An int, not a boolean, so any value can be stored and the class gives no meaning to 0 or 1.
     */
    private int isAward;
    /**
     * Field name used as it stands; the getter and setter names match it exactly, so renaming one
     * alone would break the pair.
     */
    private long lastModifyedDate;
    private int postId;
    private int postShareAwardId;
    private int status;
    private int userRole;
    private int wxReadPerson;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public int getIsAward() {
        return isAward;
    }

    public void setIsAward(int isAward) {
        this.isAward = isAward;
    }

    public long getLastModifyedDate() {
        return lastModifyedDate;
    }

    public void setLastModifyedDate(long lastModifyedDate) {
        this.lastModifyedDate = lastModifyedDate;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getPostShareAwardId() {
        return postShareAwardId;
    }

    public void setPostShareAwardId(int postShareAwardId) {
        this.postShareAwardId = postShareAwardId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public int getWxReadPerson() {
        return wxReadPerson;
    }

    public void setWxReadPerson(int wxReadPerson) {
        this.wxReadPerson = wxReadPerson;
    }
}

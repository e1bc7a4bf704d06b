/*
 * Value object for one post as shown in a list: the author object, an image array, a title and a
 * set of counters, each behind a plain getter and setter. Most counters are primitive ints that
 * default to 0, but postCollectCount is a boxed Integer and so can be null. The class holds no
 * logic, so all counts are stored exactly as the caller sets them.
 */
package com.belsaren.bean.find;

public class PostVoBean {

    // 发帖人的
    private UserInfoBean author;

    /**
     * The explicit null matches the default for an array field; the getter can return null, so
     * callers must check before reading its length.
     */
    private String[] images = null;
    private int isElite;
    private String operaType;
    /**
     * The only boxed counter in this class: unlike the int counts, it reads as null until set and
     * throws NullPointerException if unboxed while null.
     */
    private Integer postCollectCount;
    private int postCommentCount;
    private int postId;
    private int postPraiseCount;
    private int postShowCount;
    private String postTitle;
    private int postTypeId;
    private int rewardCount;

    public UserInfoBean getAuthor() {
        return author;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

    /**
     * Returns the stored array itself, so writing into the returned array changes this object's
     * contents too.
     */
    public String[] getImages() {
        return images;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here as well.
     */
    public void setImages(String[] images) {
        this.images = images;
    }

    public int getIsElite() {
        return isElite;
    }

    public void setIsElite(int isElite) {
        this.isElite = isElite;
    }

    public String getOperaType() {
        return operaType;
    }

    public void setOperaType(String operaType) {
        this.operaType = operaType;
    }

    public Integer getPostCollectCount() {
        return postCollectCount;
    }

    public void setPostCollectCount(Integer postCollectCount) {
        this.postCollectCount = postCollectCount;
    }

    public int getPostCommentCount() {
        return postCommentCount;
    }

    public void setPostCommentCount(int postCommentCount) {
        this.postCommentCount = postCommentCount;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getPostPraiseCount() {
        return postPraiseCount;
    }

    public void setPostPraiseCount(int postPraiseCount) {
        this.postPraiseCount = postPraiseCount;
    }

    public int getPostShowCount() {
        return postShowCount;
    }

    public void setPostShowCount(int postShowCount) {
        this.postShowCount = postShowCount;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public int getPostTypeId() {
        return postTypeId;
    }

    public void setPostTypeId(int postTypeId) {
        this.postTypeId = postTypeId;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }


}

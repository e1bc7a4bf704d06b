/*
 * Holds one post inside a column: ids, dates, counters, flags, text and image lists, labels,
 * share-award entries and the author's UserInfoBean, all exposed through plain getters and
 * setters. Scalar fields are primitives (int or long), so an unset one reads 0 rather than null,
 * while object and list fields start null. No method derives or checks anything, so counters and
 * flags come back exactly as last set.
 */
package com.belsaren.bean.find;

import java.util.List;

public class ColumnPostsBean {
    private UserInfoBean author;
    private String coverImage;
    /**
     * creationDate, postId and pubPostDate are longs, so 3000000000 fits here, whereas in an int
     * it would wrap to -1294967296.
     */
    private long creationDate;
    private int isElite;
    private int isPraise;
    /**
     * postCommentCount and postPraiseCount are stored as given and the bean never increments them,
     * so any change in those counts needs a setter call.
     */
    private int postCommentCount;
    private long postId;
    private int postPraiseCount;
    /**
     * postTitle and title are two separate fields; setting one leaves the other unchanged, and
     * nothing here fills one from the other.
     */
    private String postTitle;
    private int postTypeId;
    private long pubPostDate;
    private String title;
    private int topicId;
    private String topicName;
    /**
     * images and texts keep the caller's list objects, not copies, so edits made to those lists
     * after setImages or setTexts show up in the getters.
     */
    private List<String> images;
    private List<PostLabelBean> labels;
    private List<PostShareAwardBean> postShareAward;
    private List<String> texts;

    public UserInfoBean getAuthor() {
        return author;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIsElite() {
        return isElite;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public List<PostLabelBean> getLabels() {
        return labels;
    }

    public int getPostCommentCount() {
        return postCommentCount;
    }

    public long getPostId() {
        return postId;
    }

    public int getPostPraiseCount() {
        return postPraiseCount;
    }

    public List<PostShareAwardBean> getPostShareAward() {
        return postShareAward;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public int getPostTypeId() {
        return postTypeId;
    }

    public long getPubPostDate() {
        return pubPostDate;
    }

    public List<String> getTexts() {
        return texts;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsElite(int isElite) {
        this.isElite = isElite;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setLabels(List<PostLabelBean> labels) {
        this.labels = labels;
    }

    public void setPostCommentCount(int postCommentCount) {
        this.postCommentCount = postCommentCount;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setPostPraiseCount(int postPraiseCount) {
        this.postPraiseCount = postPraiseCount;
    }

    public void setPostShareAward(List<PostShareAwardBean> postShareAward) {
        this.postShareAward = postShareAward;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostTypeId(int postTypeId) {
        this.postTypeId = postTypeId;
    }

    public void setPubPostDate(long pubPostDate) {
        this.pubPostDate = pubPostDate;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}

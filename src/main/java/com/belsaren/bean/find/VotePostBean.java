/*
 * Carries one post entry with an operation title, post id, post title and post type id, plus two
 * display switches; getters and setters store and return the fields unchanged.
 */
package com.belsaren.bean.find;

public class VotePostBean {
    private String operationTitle;
    /**
     * Both ids are primitive ints and read as 0 if never set.
     */
    private int postId;
    private String postTitle;
    private int postTypeId;
    /**
     * showHeader and showMore are boxed, unlike the ids, and may be null; compare them with equals
     * or check for null before unboxing.
     */
    private Integer showHeader;
    private Integer showMore;

    public String getOperationTitle() {
        return operationTitle;
    }

    public int getPostId() {
        return postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public int getPostTypeId() {
        return postTypeId;
    }

    public Integer getShowHeader() {
        return showHeader;
    }

    public Integer getShowMore() {
        return showMore;
    }

    public void setOperationTitle(String operationTitle) {
        this.operationTitle = operationTitle;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostTypeId(int postTypeId) {
        this.postTypeId = postTypeId;
    }

    public void setShowHeader(Integer showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowMore(Integer showMore) {
        this.showMore = showMore;
    }
}

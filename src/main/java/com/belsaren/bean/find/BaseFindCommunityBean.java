/*
 * Groups one community section: a title, an id, a category number and several optional nested
 * beans (column, position, post and a topic list), each exposed through a getter and setter.
 * Nothing couples the nested fields, so any mix of them may be null or set at the same time.
 */
package com.belsaren.bean.find;

import java.util.List;

public class BaseFindCommunityBean {
    private ColumnVoBean columnVo;
    private String communityOperationsId;
    /**
     * A primitive int, so it reads 0 when unset, while showHeader and showMore below are Integers
     * that read null.
     */
    private int operationCategory;
    private String operationTitle;
    private PositionVoBean positionVo;
    private PostVoBean postVo;

    private Integer showHeader;
    private Integer showMore;
    /**
     * The setter keeps the caller's list reference, so later changes to that list are visible
     * through getTopicVoList.
     */
    private List<TopicVoBean> topicVoList;

    public ColumnVoBean getColumnVo() {
        return columnVo;
    }

    public String getCommunityOperationsId() {
        return communityOperationsId;
    }

    public int getOperationCategory() {
        return operationCategory;
    }

    public String getOperationTitle() {
        return operationTitle;
    }

    public PositionVoBean getPositionVo() {
        return positionVo;
    }

    public PostVoBean getPostVo() {
        return postVo;
    }

    public Integer getShowHeader() {
        return showHeader;
    }

    public Integer getShowMore() {
        return showMore;
    }

    public List<TopicVoBean> getTopicVoList() {
        return topicVoList;
    }

    public void setColumnVo(ColumnVoBean columnVo) {
        this.columnVo = columnVo;
    }

    public void setCommunityOperationsId(String communityOperationsId) {
        this.communityOperationsId = communityOperationsId;
    }

    public void setOperationCategory(int operationCategory) {
        this.operationCategory = operationCategory;
    }

    public void setOperationTitle(String operationTitle) {
        this.operationTitle = operationTitle;
    }

    public void setPositionVo(PositionVoBean positionVo) {
        this.positionVo = positionVo;
    }

    public void setPostVo(PostVoBean postVo) {
        this.postVo = postVo;
    }

    public void setShowHeader(Integer showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowMore(Integer showMore) {
        this.showMore = showMore;
    }

    public void setTopicVoList(List<TopicVoBean> topicVoList) {
        this.topicVoList = topicVoList;
    }
}

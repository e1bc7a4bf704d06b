/*
 * Bundles a columnType string with up to four optional parts: two ColumnVoBean columns, a
 * BaseFindCommunityBean and a VotePostBean, each reached through its own getter and setter with no
 * logic between them.
 */
package com.belsaren.bean.find;

public class ColumnSplitBean {

    private String columnType;
    /**
     * Both columns use the ColumnVoBean type, so nothing stops the same instance being set as
     * both.
     */
    private ColumnVoBean horizontalColumn;
    private ColumnVoBean verticalColumn;
    /**
     * Holds one BaseFindCommunityBean, not a list; any topic list sits in that bean's topicVoList.
     */
    private BaseFindCommunityBean topicVoBeans;
    private VotePostBean votePostBean;

    public String getColumnType() {
        return columnType;
    }

    public ColumnVoBean getHorizontalColumn() {
        return horizontalColumn;
    }

    public BaseFindCommunityBean getTopicVoBeans() {
        return topicVoBeans;
    }

    public ColumnVoBean getVerticalColumn() {
        return verticalColumn;
    }

    public VotePostBean getVotePostBean() {
        return votePostBean;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public void setHorizontalColumn(ColumnVoBean horizontalColumn) {
        this.horizontalColumn = horizontalColumn;
    }

    public void setTopicVoBeans(BaseFindCommunityBean topicVoBeans) {
        this.topicVoBeans = topicVoBeans;
    }

    public void setVerticalColumn(ColumnVoBean verticalColumn) {
        this.verticalColumn = verticalColumn;
    }

    public void setVotePostBean(VotePostBean votePostBean) {
        this.votePostBean = votePostBean;
    }
}

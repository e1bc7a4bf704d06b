/*
 * Describes one column with its id, name, description, icon, layout number, cover image and list
 * of ColumnPostsBean posts, through plain getters and setters with no logic. It is the type held
 * by BaseFindCommunityBean.columnVo and by both column fields of ColumnSplitBean.
 */
package com.belsaren.bean.find;

import java.util.List;

public class ColumnVoBean {
    private String columnDesc;
    private String columnIcon;
    /**
     * columnId and layout are primitive ints, so an unset one reads 0, whereas showHeader and
     * showMore are Integers that read null when unset.
     */
    private int columnId;
    private String columnName;
    private int layout;
    private CoverImageVoBean coverImageVo;
    private Integer showHeader;
    private Integer showMore;
    /**
     * Stored by reference, not copied; null means no list was set, which is distinct from an empty
     * list.
     */
    private List<ColumnPostsBean> posts;

    public String getColumnDesc() {
        return columnDesc;
    }

    public String getColumnIcon() {
        return columnIcon;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public CoverImageVoBean getCoverImageVo() {
        return coverImageVo;
    }

    public int getLayout() {
        return layout;
    }

    public List<ColumnPostsBean> getPosts() {
        return posts;
    }

    public Integer getShowHeader() {
        return showHeader;
    }

    public Integer getShowMore() {
        return showMore;
    }

    public void setColumnDesc(String columnDesc) {
        this.columnDesc = columnDesc;
    }

    public void setColumnIcon(String columnIcon) {
        this.columnIcon = columnIcon;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setCoverImageVo(CoverImageVoBean coverImageVo) {
        this.coverImageVo = coverImageVo;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setPosts(List<ColumnPostsBean> posts) {
        this.posts = posts;
    }

    public void setShowHeader(Integer showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowMore(Integer showMore) {
        this.showMore = showMore;
    }
}

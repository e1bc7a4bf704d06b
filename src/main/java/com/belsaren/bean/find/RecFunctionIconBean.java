/*
 * Value object for one group of icons: the list of icon entries plus display settings such as
 * names, grid size, red dot values and flags, each behind a plain getter and setter. The numeric
 * settings are boxed Integers and start as null. Nothing here relates rows and columns to the
 * number of entries in the list, so a caller laying out the grid must handle a list that is larger
 * or smaller than rows times columns.
 */
package com.belsaren.bean.find;

import java.util.List;

public class RecFunctionIconBean {

    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so
     * changes through either are shared.
     */
    private List<AppFunctionIconsBean> appFunctionIcons;
    private String appShowName;
    private String appType;
    private String categoryName;
    /**
     * columns and rows are only stored; a null in either must be handled before they are
     * multiplied or used as sizes.
     */
    private Integer columns;
    private Integer customFlag;
    /**
     * An Integer, not a Boolean, so any int or null can be stored here.
     */
    private Integer haveMore;
    private String icon;
    /**
     * Also declared on FunctionIconBean; the two classes hold their copies separately and nothing
     * here syncs them.
     */
    private Integer redDotCount;
    private Integer redDotStyle;
    private Integer rows;
    private String subName;

    public List<AppFunctionIconsBean> getAppFunctionIcons() {
        return appFunctionIcons;
    }

    public void setAppFunctionIcons(List<AppFunctionIconsBean> appFunctionIcons) {
        this.appFunctionIcons = appFunctionIcons;
    }

    public String getAppShowName() {
        return appShowName;
    }

    public void setAppShowName(String appShowName) {
        this.appShowName = appShowName;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getColumns() {
        return columns;
    }

    public void setColumns(Integer columns) {
        this.columns = columns;
    }

    public Integer getCustomFlag() {
        return customFlag;
    }

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }

    public Integer getHaveMore() {
        return haveMore;
    }

    public void setHaveMore(Integer haveMore) {
        this.haveMore = haveMore;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getRedDotCount() {
        return redDotCount;
    }

    public void setRedDotCount(Integer redDotCount) {
        this.redDotCount = redDotCount;
    }

    public Integer getRedDotStyle() {
        return redDotStyle;
    }

    public void setRedDotStyle(Integer redDotStyle) {
        this.redDotStyle = redDotStyle;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }


}

/*
 * Describes one icon category: display texts, a rows/columns pair, red-dot fields and the list of
 * FunctionIconBean entries it contains, all plain get/set properties with no logic. Its number
 * fields are Integers that start null, so unboxing an unset one throws NullPointerException.
 */
package com.belsaren.bean.find;

import java.util.List;

public class CategoryIconBean {
    private String appShowName;
    private String appType;
    private String categoryName;
    /**
     * columns and rows are independent nullable Integers, and this class never checks them against
     * each other or against the size of appFunctionIcons.
     */
    private Integer columns;
    private Integer customFlag;
    /**
     * haveMore and customFlag are Integers rather than Booleans, so any int value is kept
     * unchanged.
     */
    private Integer haveMore;
    private String icon;
    private Integer redDotCount;
    private Integer redDotStyle;
    private Integer rows;
    private String subName;
    /**
     * The list reference is stored as passed, so the bean shares it with the caller; a null list
     * and an empty list stay distinct.
     */
    private List<FunctionIconBean> appFunctionIcons;

    public List<FunctionIconBean> getAppFunctionIcons() {
        return appFunctionIcons;
    }

    public String getAppShowName() {
        return appShowName;
    }

    public String getAppType() {
        return appType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getColumns() {
        return columns;
    }

    public Integer getCustomFlag() {
        return customFlag;
    }

    public Integer getHaveMore() {
        return haveMore;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getRedDotCount() {
        return redDotCount;
    }

    public Integer getRedDotStyle() {
        return redDotStyle;
    }

    public Integer getRows() {
        return rows;
    }

    public String getSubName() {
        return subName;
    }

    public void setAppFunctionIcons(List<FunctionIconBean> appFunctionIcons) {
        this.appFunctionIcons = appFunctionIcons;
    }

    public void setAppShowName(String appShowName) {
        this.appShowName = appShowName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setColumns(Integer columns) {
        this.columns = columns;
    }

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }

    public void setHaveMore(Integer haveMore) {
        this.haveMore = haveMore;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRedDotCount(Integer redDotCount) {
        this.redDotCount = redDotCount;
    }

    public void setRedDotStyle(Integer redDotStyle) {
        this.redDotStyle = redDotStyle;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}

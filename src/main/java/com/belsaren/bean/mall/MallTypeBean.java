/*
 * Represents one commodity category with an icon, id and name, plus a selection flag.
 */
package com.belsaren.bean.mall;

public class MallTypeBean {
    /**
     * 数据类型：
     * commodityClassifyIcon
     * commodityClassifyId
     * commodityClassifyName
     */

    private String commodityClassifyIcon;
    /**
     * Boxed Integer; compare ids with equals rather than ==, and check for null before unboxing.
     */
    private Integer commodityClassifyId;
    private String commodityClassifyName;
    /**
     * Not among the fields listed in the comment above; as a primitive it starts false and changes
     * only through setSelectType.
     */
    private boolean selectType;

    public String getCommodityClassifyIcon() {
        return commodityClassifyIcon;
    }

    public Integer getCommodityClassifyId() {
        return commodityClassifyId;
    }

    public String getCommodityClassifyName() {
        return commodityClassifyName;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setCommodityClassifyIcon(String commodityClassifyIcon) {
        this.commodityClassifyIcon = commodityClassifyIcon;
    }

    public void setCommodityClassifyId(Integer commodityClassifyId) {
        this.commodityClassifyId = commodityClassifyId;
    }

    public void setCommodityClassifyName(String commodityClassifyName) {
        this.commodityClassifyName = commodityClassifyName;
    }

    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
    }
}

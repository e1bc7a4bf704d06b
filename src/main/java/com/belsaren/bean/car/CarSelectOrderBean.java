package com.belsaren.bean.car;

/**
 * The type Car select order bean.
 */
public class CarSelectOrderBean {

    private String content;
    /**
     * Both values are free text; nothing here limits selectType to a fixed set or checks content.
     */
    private String selectType;

    /**
     * Gets content.
     *
     * @return the content
     */
    public String getContent() {
        return this.content;
    }

    /**
     * Gets select type.
     *
     * @return the select type
     */
    public String getSelectType() {
        return this.selectType;
    }

    /**
     * Sets content.
     * @param content the content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets select type.
     * @param selectType the select type
     */
    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }
}

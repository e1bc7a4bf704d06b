/*
 * Holds one displayable item: an int titleImgResId, a titleText and a path given to the
 * constructor, plus url, menuUrl, menuTitle, hotNum and a bindCar flag set afterwards through
 * setters.
 */
package com.galrato.basemodule.data.network.model;

public class ServiceListBean {
    /**
     * url, menuUrl and menuTitle start as empty strings rather than null, while hotNum starts
     * null.
     */
    private String url = "";
    private String menuUrl = "";
    private String menuTitle = "";
    private String hotNum;
    private boolean showHotNum;

    /**
     * bindCar starts false and changes only through setBindCar.
     */
    private boolean bindCar = false;
    private int titleImgResId;
    private String titleText;
    private String path;

    public ServiceListBean(int titleImgResId, String titleText, String path) {
        this.titleImgResId = titleImgResId;
        this.titleText = titleText;
        this.path = path;
    }

    public String getHotNum() {
        return hotNum;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the int last passed to the constructor or to setTitleImgResId.
     */
    public int getTitleImgResId() {
        return titleImgResId;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBindCar() {
        return bindCar;
    }

    public void setBindCar(boolean bindCar) {
        this.bindCar = bindCar;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitleImgResId(int titleImgResId) {
        this.titleImgResId = titleImgResId;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

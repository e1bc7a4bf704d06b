package com.belsaren.bean;

/**
 * One cell of an image picker grid: a chosen image's path, or the placeholder cell that adds one.
 */
public class SelectImgBean {
    private String imgUrl;
    private boolean placeholderImg;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isPlaceholderImg() {
        return placeholderImg;
    }

    public void setPlaceholderImg(boolean placeholderImg) {
        this.placeholderImg = placeholderImg;
    }
}

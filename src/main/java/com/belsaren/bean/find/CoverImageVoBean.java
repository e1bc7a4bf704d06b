/*
 * Holds an image string with its height and width, both kept as Strings, so callers must parse
 * them before any arithmetic.
 */
package com.belsaren.bean.find;

public class CoverImageVoBean {
    private String height;
    private String img;
    private String width;

    public String getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}

/*
 * Stores a content string, a type label for that content and an image URL, each passed through its
 * getter and setter unchanged.
 */
package com.belsaren.bean.find;

public class ZoneFourBean {
    private String contents;
    /**
     * Kept as a plain string; this class does not check or limit its values.
     */
    private String contentsType;
    private String imgUrl;

    public String getContents() {
        return contents;
    }

    public String getContentsType() {
        return contentsType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setContentsType(String contentsType) {
        this.contentsType = contentsType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

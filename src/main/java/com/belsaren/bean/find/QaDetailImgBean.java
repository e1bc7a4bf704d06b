/*
 * Pairs one image URL with a boolean flag; the flag is false until it is set.
 */
package com.belsaren.bean.find;

/***
 * 问题和答案的图片
 */
public class QaDetailImgBean   {

    private String imgUrl;
    private boolean showMoreImg;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Named with the "is" prefix used for boolean getters, while the setter keeps the usual "set"
     * prefix.
     */
    public boolean isShowMoreImg() {
        return showMoreImg;
    }

    public void setShowMoreImg(boolean showMoreImg) {
        this.showMoreImg = showMoreImg;
    }
}

/*
 * Holds a banner's content, content type and image address as three Strings behind plain getters
 * and setters. It implements Serializable so an instance can travel through Java serialization,
 * and since every field is a String nothing more is needed.
 */
package com.belsaren.bean.banner;

import java.io.Serializable;

public class BannerInfoBean  implements Serializable {
    private String contents; //中奖内容
    private String contentsType; //中奖跳转类型
    private String imgUrl; //图片地址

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

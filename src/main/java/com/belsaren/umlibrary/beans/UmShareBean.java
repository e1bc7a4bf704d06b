/*
 * Holds one share's fields behind many setter names. Several setters write the same field, so the
 * last one called wins: setTitle("A") followed by setShareTitle("B") leaves getTitle() returning
 * "B". Only the plain getters read the fields back. Nothing is validated or defaulted except
 * miniType, which stays 0 until set.
 */
package com.belsaren.umlibrary.beans;

/**
 * What one share carries to ShareManager.share: the kind of share ("share_web",
 * "share_style_on_image", "wx_min"), where it goes ("wx_friend", "wx_circle") and its content.
 * Screens fill it under several names (share media/style, platform, target/web/share url...);
 * each name sets the one field that ShareManager reads. It travels as JSON in SharePopupBean.
 */
public class UmShareBean {
    /**
     * Written by setShareType(String), setShareMedia and setShareStyle.
     */
    private String shareType;
    private String shareLocation;
    private String title;
    /**
     * Written by setUrl, setWebUrl, setTargetUrl, setShareUrl and setWebpageUrl.
     */
    private String url;
    /**
     * Written by setImageUrl, setShareImage and setThumbUrl.
     */
    private String imageUrl;
    /**
     * Written by setDescription, setShareDesc and setText; there is no setter named setDescribe.
     */
    private String describe;
    private String path;
    /**
     * Written by setWxAppId and setMiniProgramId.
     */
    private String userName;
    private int miniType;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareMedia(String shareMedia) {
        this.shareType = shareMedia;
    }

    public void setShareStyle(String shareStyle) {
        this.shareType = shareStyle;
    }

    /** The mini program's build: 1 test, 2 preview, anything else release. */
    public void setShareType(int miniType) {
        // The overload is chosen by parameter type: an int argument lands here and writes
        // miniType, leaving shareType untouched, just as setMiniProgramType does.
        this.miniType = miniType;
    }

    public int getMiniType() {
        return miniType;
    }

    public String getShareLocation() {
        return shareLocation;
    }

    public void setSharePlatform(String sharePlatform) {
        this.shareLocation = sharePlatform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String url) {
        this.url = url;
    }

    public void setTargetUrl(String url) {
        this.url = url;
    }

    public void setShareUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescription(String describe) {
        this.describe = describe;
    }

    public void setShareDesc(String describe) {
        this.describe = describe;
    }

    public void setText(String describe) {
        this.describe = describe;
    }

    public String getPath() {
        return path;
    }

    public void setWxMiniPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setWxAppId(String userName) {
        this.userName = userName;
    }

    public void setWebpageUrl(String url) {
        this.url = url;
    }

    public void setMiniProgramId(String userName) {
        this.userName = userName;
    }

    public void setMiniProgramPath(String path) {
        this.path = path;
    }

    public void setMiniProgramType(int miniType) {
        this.miniType = miniType;
    }
}

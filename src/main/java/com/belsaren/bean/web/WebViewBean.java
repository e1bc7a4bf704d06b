/*
 * Carries a title, a URL, content text with a key, a share type, a title bar flag and an optional
 * nested RightWebBean, and passes them between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order. The nested RightWebBean is written
 * through its own writeToParcel and rebuilt by its own CREATOR.
 */
package com.belsaren.bean.web;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewBean implements Parcelable {

    private String titleName;
    private String url;

    private String content;
    private String contentKey;
    private int shareType;
    private boolean isToTitle; // 是否显示 TitleView  true 显示 ，false 隐藏
    /**
     * May stay null; writeParcelable and readParcelable carry a null through the parcel, so the
     * rebuilt object also holds null here.
     */
    private RightWebBean rightWebBean;


    public String getContent() {
        return content;
    }

    public String getContentKey() {
        return contentKey;
    }

    public int getShareType() {
        return shareType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isToTitle() {
        return isToTitle;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setToTitle(boolean toTitle) {
        isToTitle = toTitle;
    }

    public RightWebBean getRightWebBean() {
        return rightWebBean;
    }

    public void setRightWebBean(RightWebBean rightWebBean) {
        this.rightWebBean = rightWebBean;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * A static nested class, so unlike an inner class it needs no enclosing WebViewBean and can be
     * created or unparcelled on its own.
     */
    public static class RightWebBean implements Parcelable {

        private String titleName;
        private String url;

        public String getTitleName() {
            return titleName;
        }

        public String getUrl() {
            return url;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes titleName and then url, and the Parcel constructor below must read them in
            // this same order.
            dest.writeString(this.titleName);
            dest.writeString(this.url);
        }

        public RightWebBean() {
        }

        public RightWebBean(Parcel in) {
            this.titleName = in.readString();
            this.url = in.readString();
        }

        public static final Creator<RightWebBean> CREATOR = new Creator<RightWebBean>() {
            @Override
            public RightWebBean createFromParcel(Parcel source) {
                return new RightWebBean(source);
            }

            @Override
            public RightWebBean[] newArray(int size) {
                return new RightWebBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleName);
        dest.writeString(this.url);
        dest.writeString(this.content);
        dest.writeString(this.contentKey);
        dest.writeInt(this.shareType);
        // The boolean is stored as one byte, 1 for true and 0 for false, because the read side
        // tests readByte() != 0, where any nonzero byte counts as true.
        dest.writeByte((byte) (this.isToTitle ? 1 : 0));
        // Writes the nested object's class name and then its own fields, so the reader can pick
        // its CREATOR; flags are passed through unchanged.
        dest.writeParcelable(this.rightWebBean, flags);
    }

    public WebViewBean() {
    }

    public WebViewBean(Parcel in) {
        this.titleName = in.readString();
        this.url = in.readString();
        this.content = in.readString();
        this.contentKey = in.readString();
        this.shareType = in.readInt();
        this.isToTitle = in.readByte() != 0;
        // Passes RightWebBean's class loader so that the stored class name can be resolved to an
        // app class when it is read.
        this.rightWebBean = in.readParcelable(RightWebBean.class.getClassLoader());
    }

    /**
     * Looked up by name when a WebViewBean is unparcelled, so it must remain public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<WebViewBean> CREATOR = new Parcelable.Creator<WebViewBean>() {
        @Override
        public WebViewBean createFromParcel(Parcel source) {
            return new WebViewBean(source);
        }

        @Override
        public WebViewBean[] newArray(int size) {
            return new WebViewBean[size];
        }
    };
}

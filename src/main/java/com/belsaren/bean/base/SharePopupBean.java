/*
 * Describes one share option by a name, an int image value, a share type and a second type string,
 * and passes it as a Parcelable. There is no no-argument constructor, so instances come either
 * from the four-argument constructor or from a parcel through CREATOR. writeToParcel, the Parcel
 * constructor and readFromParcel share the order name, img, shareType, umShareBean.
 */
package com.belsaren.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class SharePopupBean implements Parcelable {

    private String name;
    private int img;
    private String shareType; //分享类型

    private String umShareBean; //友盟分享类型

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getShareType() {
        return shareType;
    }

    public String getUmShareBean() {
        return umShareBean;
    }

    public void readFromParcel(Parcel source){
        name = source.readString();
        img = source.readInt();
        shareType = source.readString();
        umShareBean = source.readString();
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setUmShareBean(String umShareBean) {
        this.umShareBean = umShareBean;
    }

    /**
     * Stores the four values as given, with no null or range checks.
     */
    public SharePopupBean(String name, int img, String shareType, String umShareBean) {
        this.name = name;
        this.img = img;
        this.shareType = shareType;
        this.umShareBean = umShareBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * img goes out with writeInt, so it must be read with readInt at the same position; the
     * strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(img);
        dest.writeString(shareType);
        dest.writeString(umShareBean);
    }

    public SharePopupBean(Parcel source){
        name = source.readString();
        img = source.readInt();
        shareType = source.readString();
        umShareBean = source.readString();
    }

    /**
     * Android finds this field by its name; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<SharePopupBean> CREATOR = new Parcelable.Creator<SharePopupBean>() {
        @Override
        public SharePopupBean createFromParcel(Parcel in) {
            return new SharePopupBean(in);
        }

        @Override
        public SharePopupBean[] newArray(int size) {
            return new SharePopupBean[size];
        }
    };
}

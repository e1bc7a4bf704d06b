/*
 * Carries the text, image and QR code strings for a saved post image, and implements Parcelable so
 * an instance can be written to an Android Parcel and rebuilt from one. writeToParcel writes the
 * five strings in a fixed order, and both the Parcel constructor and readFromParcel read them back
 * in that same order. Any field added, removed or reordered must be changed in all three places at
 * once, or the values end up in the wrong fields.
 */
package com.belsaren.bean.find;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帖子保存图片
 *
 */
public class SavePostImgBean implements Parcelable {

    /**
     * 图片标题
     */
    private String titleName;
    /**
     * 图片标题具体描述
     */
    private String titleDescribe;
    /**
     * 图片地址
     */
    private String titleImg;
    /**
     * 帖子发表时间
     */
    private String createTime;
    /**
     * 帖子二维码
     */
    private String qrCodeUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getTitleDescribe() {
        return titleDescribe;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setTitleDescribe(String titleDescribe) {
        this.titleDescribe = titleDescribe;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
    /**
     * A no-argument constructor has to be written out, because declaring the Parcel constructor
     * stops Java from supplying a default one.
     */
    public SavePostImgBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order: titleImg, createTime, titleName, titleDescribe, qrCodeUrl; the readers
        // below depend on exactly this sequence.
        out.writeString(titleImg);
        out.writeString(createTime);
        out.writeString(titleName);
        out.writeString(titleDescribe);
        out.writeString(qrCodeUrl);
    }

    /**
     * Android finds this factory through the public static final field named CREATOR, so the
     * field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<SavePostImgBean> CREATOR = new Parcelable.Creator<SavePostImgBean>() {
        @Override
        public SavePostImgBean createFromParcel(Parcel in) {
            // Hands the parcel to the Parcel constructor, which reads the fields back in the order
            // they were written.
            return new SavePostImgBean(in);
        }

        @Override
        public SavePostImgBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the Parcel fills the
            // slots in afterwards.
            return new SavePostImgBean[size];
        }
    };

    public SavePostImgBean(Parcel in) {
        // Reads in the same order writeToParcel writes; swapping two reads here would put, for
        // example, the createTime string into titleImg.
        titleImg = in.readString();
        createTime = in.readString();
        titleName = in.readString();
        titleDescribe = in.readString();
        qrCodeUrl = in.readString();
    }

    /**
     * Overwrites the fields of an existing instance instead of building a new one, with the same
     * read order as the constructor, so both must change together.
     */
    public void readFromParcel(Parcel in) {
        titleImg = in.readString();
        createTime = in.readString();
        titleName = in.readString();
        titleDescribe = in.readString();
        qrCodeUrl = in.readString();
    }

}

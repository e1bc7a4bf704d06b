/*
 * Describes one advertisement with an id, texts, an image address, a link type and target, and a
 * position code, and carries it between Android components as a Parcelable. writeToParcel writes
 * the eight fields in a fixed order. Both the Parcel constructor, reached through CREATOR, and
 * readFromParcel read them back in that same order. The three int fields are 0 when never set,
 * while the String fields stay null; a null String survives the round trip because writeString and
 * readString both handle null.
 */
package com.belsaren.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StartPageAdBean implements Parcelable {

    private int advertiseId;                    //广告id
    private String advertiseName;               //广告名称
    private String advertiseSubName;            //副标题
    private String advertiseDescription;        //描述
    private String advertiseImage;              //图片地址
    private int linkType;                       //链接类型
    private String linkUrl;                     //广告对应的url
    private int advertisePositionCode;

    public StartPageAdBean() {
    }

    public String getAdvertiseDescription() {
        return advertiseDescription;
    }

    public int getAdvertiseId() {
        return advertiseId;
    }

    public String getAdvertiseImage() {
        return advertiseImage;
    }

    public String getAdvertiseName() {
        return advertiseName;
    }

    public int getAdvertisePositionCode() {
        return advertisePositionCode;
    }

    public String getAdvertiseSubName() {
        return advertiseSubName;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Refills an existing instance from a parcel in the exact order of writeToParcel; reading out
     * of step would put, for example, the name into the description field or an int into the wrong
     * slot.
     */
    public void readFromParcel(Parcel source){
        advertiseId = source.readInt();
        advertiseName = source.readString();
        advertiseDescription = source.readString();
        advertiseImage = source.readString();
        linkType = source.readInt();
        linkUrl = source.readString();
        advertiseSubName = source.readString();
        advertisePositionCode = source.readInt();
    }

    public void setAdvertiseDescription(String advertiseDescription) {
        this.advertiseDescription = advertiseDescription;
    }

    public void setAdvertiseId(int advertiseId) {
        this.advertiseId = advertiseId;
    }

    public void setAdvertiseImage(String advertiseImage) {
        this.advertiseImage = advertiseImage;
    }

    public void setAdvertiseName(String advertiseName) {
        this.advertiseName = advertiseName;
    }

    public void setAdvertisePositionCode(int advertisePositionCode) {
        this.advertisePositionCode = advertisePositionCode;
    }

    public void setAdvertiseSubName(String advertiseSubName) {
        this.advertiseSubName = advertiseSubName;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format, so any added field must be written and read at the
     * same position in writeToParcel, the Parcel constructor and readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(advertiseId);
        dest.writeString(advertiseName);
        dest.writeString(advertiseDescription);
        dest.writeString(advertiseImage);
        dest.writeInt(linkType);
        dest.writeString(linkUrl);
        dest.writeString(advertiseSubName);
        dest.writeInt(advertisePositionCode);
    }

    public StartPageAdBean(Parcel source){
        advertiseId = source.readInt();
        advertiseName = source.readString();
        advertiseDescription = source.readString();
        advertiseImage = source.readString();
        linkType = source.readInt();
        linkUrl = source.readString();
        advertiseSubName = source.readString();
        advertisePositionCode = source.readInt();
    }

    /**
     * Android looks up this static field by its name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<StartPageAdBean> CREATOR = new Parcelable.Creator<StartPageAdBean>() {
        @Override
        public StartPageAdBean createFromParcel(Parcel in) {
        return new StartPageAdBean(in);
        }

        @Override
        public StartPageAdBean[] newArray(int size) {
        return new StartPageAdBean[size];
        }
    };
}

/*
 * Carries the mini program target fields, a web URL, a title type, starting coordinates and an
 * address text, and passes them between Android components as a Parcelable. writeToParcel writes
 * the eight fields in a fixed order, and both the Parcel constructor and readFromParcel read them
 * back in that same order, so all three must change together.
 */
package com.belsaren.bean.web;

import android.os.Parcel;
import android.os.Parcelable;

public class WebJsBean implements Parcelable {

    private String wxUserName;  //跳转小程序原始ID
    private String wxPath;      //小程序页面路径
    private String wxAppId;     //待打开的小程序AppId
    private String webUrl;      //跳转网页地址
    private int titleType;

    /**
     * Public, and also exposed through a getter and setter, so code can change it directly without
     * going through setAddressValue.
     */
    public String addressValue;

    //初始化地址经纬度
    public double initLatitude = 0.0;
    /**
     * Both default to 0.0, so an object that was never given coordinates reads as 0.0, 0.0 rather
     * than as missing.
     */
    public double initLongitude = 0.0;

    public String getAddressValue() {
        return addressValue;
    }

    public double getInitLatitude() {
        return initLatitude;
    }

    public double getInitLongitude() {
        return initLongitude;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxPath() {
        return wxPath;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    /**
     * Overwrites every field of an existing object from the parcel, in the same order
     * writeToParcel uses. Reading in a different order would put wxPath's string into wxUserName,
     * and a type mismatch would misread every value after it.
     */
    public void readFromParcel(Parcel in) {
        this.wxUserName = in.readString();
        this.wxPath = in.readString();
        this.wxAppId = in.readString();
        this.webUrl = in.readString();
        this.titleType = in.readInt();
        this.initLatitude = in.readDouble();
        this.initLongitude = in.readDouble();
        this.addressValue = in.readString();
    }

    public void setAddressValue(String addressValue) {
        this.addressValue = addressValue;
    }

    public void setInitLatitude(double initLatitude) {
        this.initLatitude = initLatitude;
    }

    public void setInitLongitude(double initLongitude) {
        this.initLongitude = initLongitude;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null field prints as 'null' and cannot be
        // told apart from the text null.
        return "WebJsBean{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", wxAppId='" + wxAppId + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", titleType=" + titleType +
                ", initLatitude=" + initLatitude +
                ", initLongitude=" + initLongitude +
                ", addressValue='" + addressValue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the case this bit mask
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: four strings, one int, two doubles, then one string.
        // Any change must be matched in the Parcel constructor and in readFromParcel.
        dest.writeString(this.wxUserName);
        dest.writeString(this.wxPath);
        dest.writeString(this.wxAppId);
        dest.writeString(this.webUrl);
        dest.writeInt(this.titleType);
        dest.writeDouble(this.initLatitude);
        dest.writeDouble(this.initLongitude);
        dest.writeString(this.addressValue);
    }

    public WebJsBean() {
    }

    public WebJsBean(Parcel in) {
        this.wxUserName = in.readString();
        this.wxPath = in.readString();
        this.wxAppId = in.readString();
        this.webUrl = in.readString();
        this.titleType = in.readInt();
        this.initLatitude = in.readDouble();
        this.initLongitude = in.readDouble();
        this.addressValue = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels WebJsBean objects, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<WebJsBean> CREATOR = new Parcelable.Creator<WebJsBean>() {
        @Override
        public WebJsBean createFromParcel(Parcel source) {
            return new WebJsBean(source);
        }

        @Override
        public WebJsBean[] newArray(int size) {
            return new WebJsBean[size];
        }
    };
}

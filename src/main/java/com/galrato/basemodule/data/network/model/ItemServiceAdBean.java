/*
 * Stores an ad image address and its jump target as a Room entity in table item_service_ad, keyed
 * by the image address. It also passes between components as a Parcelable. Both fields start as
 * empty strings, and both setters ignore null or empty input, so setters can only replace a value
 * with non-empty text, never clear it.
 */
package com.galrato.basemodule.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 广告图片及对应的跳转信息
 */
@Entity(tableName = "item_service_ad")
public class ItemServiceAdBean implements Parcelable {

    /**
     * Room needs the primary key to be non-null, so the field starts as an empty string rather
     * than null.
     */
    @NonNull
    @ColumnInfo(name = "first_from_url", defaultValue = "")
    @PrimaryKey
    private String imageFromUrl = "";

    @ColumnInfo(name = "jump_url", defaultValue = "")
    private String jumpUrl = "";

    public String getImageFromUrl() {
        return imageFromUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either input leaves the previous value in
     * place.
     */
    public void setImageFromUrl(String imageFromUrl) {
        if (!TextUtils.isEmpty(imageFromUrl)) {
            this.imageFromUrl = imageFromUrl;
        }
    }

    public void setJumpUrl(String jumpUrl) {
        if (!TextUtils.isEmpty(jumpUrl)) {
            this.jumpUrl = jumpUrl;
        }
    }

    @Override
    public String toString() {
        return "ItemServiceAdBean{" +
                "imageFromUrl='" + imageFromUrl + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                '}';
    }

    public ItemServiceAdBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes imageFromUrl then jumpUrl; the Parcel constructor reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageFromUrl);
        dest.writeString(this.jumpUrl);
    }

    /**
     * Assigns straight from the parcel without the setters' empty checks, in the order
     * writeToParcel used.
     */
    public ItemServiceAdBean(Parcel in) {
        this.imageFromUrl = in.readString();
        this.jumpUrl = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild ads from a parcel and to build typed
     * arrays.
     */
    public static final Parcelable.Creator<ItemServiceAdBean> CREATOR = new Parcelable.Creator<ItemServiceAdBean>() {
        @Override
        public ItemServiceAdBean createFromParcel(Parcel source) {
            return new ItemServiceAdBean(source);
        }

        @Override
        public ItemServiceAdBean[] newArray(int size) {
            return new ItemServiceAdBean[size];
        }
    };
}

/*
 * Room entity for table user_fence_search that records a place a user searched for, with its
 * address, title and coordinates. It also implements Parcelable, so an instance can be passed
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order, and Android rebuilds instances through the static CREATOR.
 */
package com.galrato.basemodule.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index allows one row per user per exact coordinate pair. The doubles are compared
 * exactly, so 30.1 and 30.10001 count as different points, while a repeat of the same point for
 * the same user conflicts with the existing row.
 */
@Entity(tableName = "user_fence_search",
        indices = @Index(value = {"userId", "latitude", "longitude"}, unique = true))
public class UserFenceSearchEntity implements Parcelable {
    // An id of 0 on insert lets SQLite assign the next row id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int userId;
    private String address;
    private double latitude;
    private double longitude;
    private String title;

    public UserFenceSearchEntity() {

    }
    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel has no field tags. The read constructor must consume values in exactly this
        // order: id, userId, address, latitude, longitude, title.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.title);
    }

    // Reading a field out of turn shifts every later value, for example putting the address string
    // into title. A string written as null reads back as null.
    public UserFenceSearchEntity(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.title = in.readString();
    }

    // Android finds this field by its exact name CREATOR when unparceling. newArray lets typed
    // arrays of the entity be rebuilt.
    public static final Parcelable.Creator<UserFenceSearchEntity> CREATOR = new Parcelable.Creator<UserFenceSearchEntity>() {
        @Override
        public UserFenceSearchEntity createFromParcel(Parcel source) {
            return new UserFenceSearchEntity(source);
        }

        @Override
        public UserFenceSearchEntity[] newArray(int size) {
            return new UserFenceSearchEntity[size];
        }
    };
}

/*
 * Room entity for table user_search that holds a place a user searched for, with its title, city,
 * area name, snippet, coordinates and an optional phone number. It also implements Parcelable so
 * an instance can be passed between Android components. The Parcel constructor reads the fields
 * back in the order writeToParcel writes them, and CREATOR calls that constructor to rebuild each
 * instance.
 */
package com.galrato.basemodule.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A unique index on userId, latitude and longitude: a user can hold only one row for an exact
 * coordinate pair, whatever its title or city.
 */
@Entity(tableName = "user_search",
        indices = @Index(value = {"userId", "latitude", "longitude"}, unique = true))
public class UserSearchEntity implements Parcelable {
    // An id of 0 on insert lets SQLite assign the next row id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int userId;
    private String title;
    private String city;
    private String adName;
    private String snippet;
    private double latitude;
    private double longitude;
    // phone may be null, and it round-trips through the parcel as null.
    @Nullable
    private String phone;

    public UserSearchEntity() {

    }

    // Must read in the same order writeToParcel writes: id, userId, title, city, adName, snippet,
    // latitude, longitude, phone. Any mismatch leaves fields holding values meant for their
    // neighbours.
    public UserSearchEntity(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        title = in.readString();
        city = in.readString();
        adName = in.readString();
        snippet = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        phone = in.readString();
    }

    // Android looks up this static field by the exact name CREATOR when unparceling, and newArray
    // sizes typed arrays.
    public static final Creator<UserSearchEntity> CREATOR = new Creator<UserSearchEntity>() {
        @Override
        public UserSearchEntity createFromParcel(Parcel in) {
            return new UserSearchEntity(in);
        }

        @Override
        public UserSearchEntity[] newArray(int size) {
            return new UserSearchEntity[size];
        }
    };

    public String getAdName() {
        return adName;
    }

    public String getCity() {
        return city;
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

    public String getPhone() {
        return phone;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    // The parameter is named cityName, but it sets the city field, which is the column Room
    // stores.
    public void setCity(String cityName) {
        this.city = cityName;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel carries no field names, so this order is the only link to the Parcel
        // constructor. Adding a field means appending it here and in the constructor at the same
        // position.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.city);
        dest.writeString(this.adName);
        dest.writeString(this.snippet);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.phone);
    }

}

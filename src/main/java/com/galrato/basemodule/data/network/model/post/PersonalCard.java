/*
 * Represents a contact card with an ID, phone, name, wx value, owner and creator IDs, and create
 * and modify date strings. It can be passed both as a Parcelable and as a Serializable. The Parcel
 * format is one presence byte, then an int only when the ID is present, then seven strings in a
 * fixed order. writeToParcel and the Parcel constructor must keep that order identical. The
 * getters for ID, name, phone and wx replace null with 0 or an empty string, while the others
 * return the raw field.
 */
package com.galrato.basemodule.data.network.model.post;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PersonalCard implements Parcelable,Serializable {

    private Integer callingCardId;
    private String phone;
    private String name;
    private String wx;
    private String userId;
    private String createUserId;
    private String createDate;
    private String lastModifyDate;

    /**
     * Returns 0 for a missing ID, so callers cannot tell an unset ID from a real 0.
     */
    public Integer getCallingCardId() {
        return callingCardId == null ? 0 : callingCardId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getWx() {
        return wx == null ? "" : wx;
    }

    public String getUserId() {
        return userId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public void setCallingCardId(Integer callingCardId) {
        this.callingCardId = callingCardId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild cards from a
     * Parcel.
     */
    public static final Creator<PersonalCard> CREATOR = new Creator<PersonalCard>() {
        @Override
        public PersonalCard createFromParcel(Parcel in) {
            return new PersonalCard(in);
        }

        @Override
        public PersonalCard[] newArray(int size) {
            return new PersonalCard[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the card holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte is needed because writeInt cannot carry null. A null ID writes only
        // byte 0, while an ID of 42 writes byte 1 and then 42.
        if (callingCardId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(callingCardId);
        }
        // The strings must be written in the same order the Parcel constructor reads them;
        // swapping any two would exchange those fields on the reading side.
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.wx);
        dest.writeString(this.userId);
        dest.writeString(this.createUserId);
        dest.writeString(this.createDate);
        dest.writeString(this.lastModifyDate);
    }

    /**
     * The no-arg constructor leaves every field null.
     */
    public PersonalCard() {
    }

    public PersonalCard(Parcel in) {
        // A 0 byte means no int follows, so reading moves straight on to phone; any other value
        // means the next int is the ID.
        if (in.readByte() == 0) {
            this.callingCardId = null;
        } else {
            this.callingCardId = in.readInt();
        }
        this.phone = in.readString();
        this.name = in.readString();
        this.wx = in.readString();
        this.userId = in.readString();
        this.createUserId = in.readString();
        this.createDate = in.readString();
        this.lastModifyDate = in.readString();
    }
}

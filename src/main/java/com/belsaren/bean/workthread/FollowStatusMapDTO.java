/*
 * Holds a name and an int type, and implements Parcelable so instances can pass through an Android
 * Parcel. writeToParcel writes name and then type. Both the Parcel constructor and readFromParcel
 * read them back in that same order, and the order must stay matched.
 */
package com.belsaren.bean.workthread;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowStatusMapDTO implements Parcelable {
    private String name;
    private int type;

    public FollowStatusMapDTO() {
    }

    public FollowStatusMapDTO(Parcel in) {
        name = in.readString();
        type = in.readInt();
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Overwrites both fields of an existing object from the parcel, in the same read order as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        name = parcel.readString();
        type = parcel.readInt();
    }

    public static final Creator<FollowStatusMapDTO> CREATOR = new Creator<FollowStatusMapDTO>() {
        @Override
        public FollowStatusMapDTO createFromParcel(Parcel in) {
            return new FollowStatusMapDTO(in);
        }

        @Override
        public FollowStatusMapDTO[] newArray(int size) {
            return new FollowStatusMapDTO[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, meaning the contents hold no file descriptors.
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(type);
    }
}

/*
 * Holds a tab title as a String code, a display name and an int code, and parcels them in the
 * order code, name, intCode. writeToParcel, the Parcel constructor used by CREATOR and
 * readFromParcel all follow that order, so a change to one must be copied to the other two.
 */
package com.belsaren.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseTabTitleBean implements Parcelable {

    private String code;
    private String name;
    private int intCode;

    public BaseTabTitleBean() {
    }

    public String getCode() {
        return code;
    }

    public int getIntCode() {
        return intCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Reloads an existing instance instead of building a new one, reading the same three values in
     * the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source){
        code = source.readString();
        name = source.readString();
        intCode = source.readInt();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIntCode(int intCode) {
        this.intCode = intCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(intCode);
    }

    public BaseTabTitleBean(Parcel source){
        code = source.readString();
        name = source.readString();
        intCode = source.readInt();
    }

    public static final Parcelable.Creator<BaseTabTitleBean> CREATOR = new Parcelable.Creator<BaseTabTitleBean>() {
        @Override
        public BaseTabTitleBean createFromParcel(Parcel in) {
            return new BaseTabTitleBean(in);
        }

        @Override
        public BaseTabTitleBean[] newArray(int size) {
            return new BaseTabTitleBean[size];
        }
    };
}

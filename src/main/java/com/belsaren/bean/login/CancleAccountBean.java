/*
 * Holds a code, a status flag, a message and a tip, and can be passed between Android components
 * as a Parcelable. writeToParcel writes the four fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Adding or reordering a field therefore means
 * changing both methods together.
 */
package com.belsaren.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class CancleAccountBean implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance from a parcel, and newArray to
     * allocate an array of the requested size whose slots start null.
     */
    public static final Creator<CancleAccountBean> CREATOR = new Creator<CancleAccountBean>() {
        @Override
        public CancleAccountBean createFromParcel(Parcel in) {
            return new CancleAccountBean(in);
        }

        @Override
        public CancleAccountBean[] newArray(int size) {
            return new CancleAccountBean[size];
        }
    };

    private int code;
    private boolean status;
    private String message;
    private String tip;

    /**
     * The only constructor, so every instance starts from a parcel; the reads must match
     * writeToParcel exactly: int, byte, string, string.
     */
    public CancleAccountBean(Parcel in) {
        code = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        status = in.readByte() != 0;
        message = in.readString();
        tip = in.readString();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(message);
        dest.writeString(tip);
    }
}

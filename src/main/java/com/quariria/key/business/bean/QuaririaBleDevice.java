/*
 * Holds a scanned BLE device's name and signal strength and lets Android pass it between
 * components as a Parcelable; the no-argument constructor plus setters builds one by hand, while
 * CREATOR rebuilds one from a Parcel.
 */
package com.quariria.key.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuaririaBleDevice implements Parcelable {
    private String bleName;
    private int bleRssi;

    public QuaririaBleDevice() {

    }

    public String getBleName() {
        return bleName;
    }

    public int getBleRssi() {
        return bleRssi;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public void setBleRssi(int bleRssi) {
        this.bleRssi = bleRssi;
    }

    public static final Parcelable.Creator<QuaririaBleDevice> CREATOR = new Parcelable.Creator<QuaririaBleDevice>() {

        public QuaririaBleDevice createFromParcel(Parcel parcel) {
            return new QuaririaBleDevice(parcel);
        }

        public QuaririaBleDevice[] newArray(int size) {
            return new QuaririaBleDevice[size];
        }
    };


    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name, then the RSSI; the Parcel constructor reads them back in that same order,
     * so changing one side means changing the other.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.bleName);
        parcel.writeInt(this.bleRssi);

    }

    public QuaririaBleDevice(Parcel parcel) {
        this.bleName = parcel.readString();
        this.bleRssi = parcel.readInt();
    }
}

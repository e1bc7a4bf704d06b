/*
 * Carries a route's id, type, title, user id and a free custom text between screens by flattening
 * them into an Android Parcel and rebuilding them from it. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order and with matching types, because a
 * Parcel keeps no field names. CREATOR is the static hook Android looks up to rebuild the object.
 */
package com.belsaren.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a route hands to the screen it opens: an id (topic, column, special topic), a type telling
 * the screen how to read it, a title and a user id.
 */
public class RouterBean implements Parcelable {
    private int routerId;
    private String routerType;
    private String titleName;
    private String userIdStr;
    private String customContent;

    public RouterBean() {
    }

    /**
     * Reads back in writeToParcel's order: routerId as an int, then four strings, any of which
     * comes back null if it was written null.
     */
    protected RouterBean(Parcel in) {
        routerId = in.readInt();
        routerType = in.readString();
        titleName = in.readString();
        userIdStr = in.readString();
        customContent = in.readString();
    }

    public static final Creator<RouterBean> CREATOR = new Creator<RouterBean>() {
        @Override
        public RouterBean createFromParcel(Parcel in) {
            return new RouterBean(in);
        }

        @Override
        public RouterBean[] newArray(int size) {
            return new RouterBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(routerId);
        dest.writeString(routerType);
        dest.writeString(titleName);
        dest.writeString(userIdStr);
        dest.writeString(customContent);
    }

    @Override
    public int describeContents() {
        // Zero, because the bean holds no file descriptors.
        return 0;
    }

    public int getRouterId() {
        return routerId;
    }

    public void setRouterId(int routerId) {
        this.routerId = routerId;
    }

    public String getRouterType() {
        return routerType;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    public void setUserIdStr(String userIdStr) {
        this.userIdStr = userIdStr;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }
}

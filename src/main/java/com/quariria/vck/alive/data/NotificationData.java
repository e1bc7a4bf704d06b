/*
 * Holds the settings for the foreground-service notification and carries them between processes as
 * a Parcelable. Every field except color and action starts with a working default, so a bare
 * instance already gives a usable title, text, icon and id, and setters override them one at a
 * time. NotificationManager.buildNotification reads the values through the getters.
 */
package com.quariria.vck.alive.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.quariria.vck.alive.R;

/**
 * 前台服务 notification 构造体
 */
public class NotificationData implements Parcelable {
    private int notificationId = 1024;
    private String title = "数字钥匙";
    private String text = "正在运行...";
    private String subText = "";
    /**
     * This is the default drawable, and getIcon falls back to it again whenever a negative value
     * has been stored.
     */
    private int icon = R.drawable.ic_dk_notification;
    /**
     * It has no default and stays null until set. NotificationManager applies it only when it is
     * exactly 7 characters long.
     */
    private String color;
    private String channelId = "DigitalKey";
    //点击后跳转的 action
    private String action;
    private boolean persistent = true;

    public NotificationData() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.notificationId);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.icon);
        dest.writeString(this.color);
        dest.writeString(this.channelId);
        dest.writeString(this.action);
        // The boolean is sent as one byte, 1 for true and 0 for false. The Parcel constructor
        // reads any non-zero byte as true.
        dest.writeByte(this.persistent ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getColor() {
        return color;
    }

    public int getIcon() {
        // A negative value such as -1 is replaced here and written back to the field, so later
        // reads also get the default resource.
        if (icon < 0) {
            icon = R.drawable.ic_dk_notification;
        }
        return icon;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them: id, title, text, icon, color,
     * channel, action, persistent. Reordering either side shifts every later value.
     */
    public NotificationData(Parcel in) {
        this.notificationId = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.icon = in.readInt();
        this.color = in.readString();
        this.channelId = in.readString();
        this.action = in.readString();
        this.persistent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel source) {
            return new NotificationData(source);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
}

/*
 * Holds a page of messages and whether another page follows. Each ListBean carries one message and
 * can be passed between screens through a Parcel. writeToParcel and CREATOR must handle the same
 * fields in the same order.
 */
package com.galrato.basemodule.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** One page of the user's messages of one type. */
public class MessageListBean {
    private List<ListBean> list;
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /** A message; handed to the detail screen as a Parcelable. selected is the list's edit state. */
    public static class ListBean implements Parcelable {
        private int id;
        private String title;
        private String content;
        private String createTime;
        private String url;
        private boolean haveRead;
        /**
         * Transient keeps the edit flag out of Java serialization and, by default, out of Gson. It
         * is also never parcelled, so a received copy always starts unselected.
         */
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUrl() {
            return url;
        }

        public boolean isHaveRead() {
            return haveRead;
        }

        public void setHaveRead(boolean haveRead) {
            this.haveRead = haveRead;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (id, title, content, createTime, url, haveRead) must match the read
            // order in createFromParcel, or fields land in the wrong members.
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(url);
            // The boolean travels as 1 or 0 and is read back as true only for 1.
            dest.writeInt(haveRead ? 1 : 0);
        }

        /**
         * Parcelable requires a static field named CREATOR; the platform finds it by reflection to
         * rebuild the object.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                ListBean bean = new ListBean();
                bean.id = in.readInt();
                bean.title = in.readString();
                bean.content = in.readString();
                bean.createTime = in.readString();
                bean.url = in.readString();
                bean.haveRead = in.readInt() == 1;
                return bean;
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}

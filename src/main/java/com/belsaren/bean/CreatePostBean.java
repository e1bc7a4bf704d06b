/*
 * Sent between screens as a Parcel. The protected constructor reads the fields back in the order
 * writeToParcel wrote them, and CREATOR is how Android rebuilds the bean.
 */
package com.belsaren.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The topic a new post is written in, handed to the publish screen.
 */
public class CreatePostBean implements Parcelable {
    private long topicId;
    private String topicName;

    public CreatePostBean() {
    }

    /**
     * Order must match writeToParcel, long then string; swapping either side misreads the data.
     */
    protected CreatePostBean(Parcel in) {
        topicId = in.readLong();
        topicName = in.readString();
    }

    /**
     * Android finds this static field by its name CREATOR when unparcelling.
     */
    public static final Creator<CreatePostBean> CREATOR = new Creator<CreatePostBean>() {
        @Override
        public CreatePostBean createFromParcel(Parcel in) {
            return new CreatePostBean(in);
        }

        @Override
        public CreatePostBean[] newArray(int size) {
            return new CreatePostBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(topicId);
        dest.writeString(topicName);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}

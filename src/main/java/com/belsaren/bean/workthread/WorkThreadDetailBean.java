/*
 * Holds a detail record (user, car type, follow-up user and dealer, source and area names,
 * remarks, int flags and two long timestamps) and implements Parcelable so it can pass through an
 * Android Parcel. The only constructor reads from a Parcel, so every instance starts from parcel
 * data, through CREATOR or a direct call, and setters change fields after that. writeToParcel and
 * that constructor walk the same sixteen fields in the same order. Any field that is added,
 * removed or moved must change in both places, or later values are read into the wrong fields.
 */
package com.belsaren.bean.workthread;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkThreadDetailBean implements Parcelable {
    private int userId;
    private String userName;
    /**
     * Int codes rather than booleans, carried through the parcel with writeInt and readInt like
     * the other ints.
     */
    private int  whetherReplace;
    private int whetherAddBuy;
    private int actualUseName;
    private String remarks;
    private String followDealerName;
    private int carTypeId;
    private String carTypeName;
    private int followUserId;
    private String followUserName;
    /**
     * A primitive long, like expectedTestDriveTime, so it cannot hold null, unlike the boxed Long
     * timestamps in the list beans.
     */
    private long createDate;
    private String leadSource;
    private String sourceActionName;
    private String areaName;
    private long expectedTestDriveTime;

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, String, three ints, two
     * Strings, int, String, int, String, long, three Strings, long. One type mismatch at any step
     * shifts every read after it.
     */
    public WorkThreadDetailBean(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        whetherReplace = in.readInt();
        whetherAddBuy = in.readInt();
        actualUseName = in.readInt();
        remarks = in.readString();
        followDealerName = in.readString();
        carTypeId = in.readInt();
        carTypeName = in.readString();
        followUserId = in.readInt();
        followUserName = in.readString();
        createDate = in.readLong();
        leadSource = in.readString();
        sourceActionName = in.readString();
        areaName = in.readString();
        expectedTestDriveTime = in.readLong();
    }

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor; newArray returns an array
     * of the given size with every slot null.
     */
    public static final Creator<WorkThreadDetailBean> CREATOR = new Creator<WorkThreadDetailBean>() {
        @Override
        public WorkThreadDetailBean createFromParcel(Parcel in) {
            return new WorkThreadDetailBean(in);
        }

        @Override
        public WorkThreadDetailBean[] newArray(int size) {
            return new WorkThreadDetailBean[size];
        }
    };

    /**
     * Returns the same static CREATOR instance that the field holds.
     */
    public static Creator<WorkThreadDetailBean> getCREATOR() {
        return CREATOR;
    }

    public int getActualUseName() {
        return actualUseName;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getExpectedTestDriveTime() {
        return expectedTestDriveTime;
    }

    public String getFollowDealerName() {
        return followDealerName;
    }

    public int getFollowUserId() {
        return followUserId;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSourceActionName() {
        return sourceActionName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getWhetherAddBuy() {
        return whetherAddBuy;
    }

    public int getWhetherReplace() {
        return whetherReplace;
    }

    public void setActualUseName(int actualUseName) {
        this.actualUseName = actualUseName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setExpectedTestDriveTime(long expectedTestDriveTime) {
        this.expectedTestDriveTime = expectedTestDriveTime;
    }

    public void setFollowDealerName(String followDealerName) {
        this.followDealerName = followDealerName;
    }

    public void setFollowUserId(int followUserId) {
        this.followUserId = followUserId;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public void setLeadSource(String leadSource) {
        this.leadSource = leadSource;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSourceActionName(String sourceActionName) {
        this.sourceActionName = sourceActionName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWhetherAddBuy(int whetherAddBuy) {
        this.whetherAddBuy = whetherAddBuy;
    }

    public void setWhetherReplace(int whetherReplace) {
        this.whetherReplace = whetherReplace;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the sixteen fields in the order the Parcel constructor reads them; the flags argument
     * i is not used. Parcel writes a null String as null and reads it back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(userId);
        parcel.writeString(userName);
        parcel.writeInt(whetherReplace);
        parcel.writeInt(whetherAddBuy);
        parcel.writeInt(actualUseName);
        parcel.writeString(remarks);
        parcel.writeString(followDealerName);
        parcel.writeInt(carTypeId);
        parcel.writeString(carTypeName);
        parcel.writeInt(followUserId);
        parcel.writeString(followUserName);
        parcel.writeLong(createDate);
        parcel.writeString(leadSource);
        parcel.writeString(sourceActionName);
        parcel.writeString(areaName);
        parcel.writeLong(expectedTestDriveTime);
    }
}

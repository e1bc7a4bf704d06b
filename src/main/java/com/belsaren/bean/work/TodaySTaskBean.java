/*
 * Represents one workbench to-do item: a lead, its customer, the consultant following it, the
 * latest follow-up and the next planned step, plus status codes and a list of FollowStatusMapDTO
 * entries. It implements Parcelable so Android can pass it between components. writeToParcel
 * writes the fields in a fixed order, and both the Parcel constructor and readFromParcel read them
 * back in exactly that order. Any added, removed or reordered field must change in all three
 * places at once, or every later field is read from the wrong position.
 */
package com.belsaren.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.belsaren.bean.workthread.FollowStatusMapDTO;

import java.util.List;

public class TodaySTaskBean implements Parcelable {

    /**
     * The int fields default to 0 when unset, while the Long time fields default to null.
     */
    private int leadId;

    private int opptyId;

    private int userId;

    private String userName;

    private String mobile;

    /**
     * An int code whose values are not defined here.
     */
    private int sex;

    private int followUserId;//跟进销售顾问id

    private String followUserStr;//跟进销售顾问字符串

    private int followStatus;//跟进状态

    private String followStatusStr;//跟进状态字符串

    /**
     * A nullable Long. It is parcelled with writeValue and readValue, which can carry null, rather
     * than with writeLong.
     */
    private Long latestFollowTime;//最近跟进时间

    private String followContent;//最近跟进内容

    private String nextStepContent;//下一步计划内容

    private Long expectedTestDriveTime;//预计试驾时间

    private int leadFollowId;//跟进记录id

    private Long nextFollowTime;//下次跟进时间

    /**
     * Written with writeStringList and read with createStringArrayList. A null list reads back as
     * null, and a non-null one comes back as a new ArrayList.
     */
    private List<String> attachments;//跟进图片列表

    private int opptyStatus;//线索状态

    private int leadStatus;//实际线索状态

    /**
     * Parcelled with writeTypedList and rebuilt through FollowStatusMapDTO.CREATOR, so that type
     * must be Parcelable.
     */
    private List<FollowStatusMapDTO> followStatusMap;

    public List<String> getAttachments() {
        return attachments;
    }

    public Long getExpectedTestDriveTime() {
        return expectedTestDriveTime;
    }

    public String getFollowContent() {
        return followContent;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public List<FollowStatusMapDTO> getFollowStatusMap() {
        return followStatusMap;
    }

    public String getFollowStatusStr() {
        return followStatusStr;
    }

    public int getFollowUserId() {
        return followUserId;
    }

    public String getFollowUserStr() {
        return followUserStr;
    }

    public Long getLatestFollowTime() {
        return latestFollowTime;
    }

    public int getLeadFollowId() {
        return leadFollowId;
    }

    public int getLeadId() {
        return leadId;
    }

    public int getLeadStatus() {
        return leadStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getNextFollowTime() {
        return nextFollowTime;
    }

    public String getNextStepContent() {
        return nextStepContent;
    }

    public int getOpptyId() {
        return opptyId;
    }

    public int getOpptyStatus() {
        return opptyStatus;
    }

    public int getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }


    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setExpectedTestDriveTime(Long expectedTestDriveTime) {
        this.expectedTestDriveTime = expectedTestDriveTime;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowStatusMap(List<FollowStatusMapDTO> followStatusMap) {
        this.followStatusMap = followStatusMap;
    }

    public void setFollowStatusStr(String followStatusStr) {
        this.followStatusStr = followStatusStr;
    }

    public void setFollowUserId(int followUserId) {
        this.followUserId = followUserId;
    }

    public void setFollowUserStr(String followUserStr) {
        this.followUserStr = followUserStr;
    }

    public void setLatestFollowTime(Long latestFollowTime) {
        this.latestFollowTime = latestFollowTime;
    }

    public void setLeadFollowId(int leadFollowId) {
        this.leadFollowId = leadFollowId;
    }

    public void setLeadId(int leadId) {
        this.leadId = leadId;
    }

    public void setLeadStatus(int leadStatus) {
        this.leadStatus = leadStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNextFollowTime(Long nextFollowTime) {
        this.nextFollowTime = nextFollowTime;
    }

    public void setNextStepContent(String nextStepContent) {
        this.nextStepContent = nextStepContent;
    }

    public void setOpptyId(int opptyId) {
        this.opptyId = opptyId;
    }

    public void setOpptyStatus(int opptyStatus) {
        this.opptyStatus = opptyStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The no-argument constructor for ordinary creation. All fields start at their defaults.
     */
    public TodaySTaskBean() {
    }


    // Parcelling part
    public TodaySTaskBean(Parcel in) {
        // Mirrors writeToParcel field by field. For example, leadId, opptyId and userId are the
        // first three ints, so swapping two reads here silently exchanges their values.
        leadId = in.readInt();
        opptyId = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        mobile = in.readString();
        sex = in.readInt();

        followUserId = in.readInt();
        followUserStr = in.readString();
        followStatus = in.readInt();
        followStatusStr = in.readString();
        // readValue with Long's class loader returns a Long or null, matching the writeValue call
        // in writeToParcel.
        latestFollowTime = (Long) in.readValue(Long.class.getClassLoader());
        followContent = in.readString();
        nextStepContent = in.readString();

        expectedTestDriveTime = (Long) in.readValue(Long.class.getClassLoader());
        leadFollowId = in.readInt();
        nextFollowTime = (Long) in.readValue(Long.class.getClassLoader());
        attachments = in.createStringArrayList();
        opptyStatus = in.readInt();
        leadStatus = in.readInt();
        // Creates one new FollowStatusMapDTO for each parcelled entry.
        followStatusMap = in.createTypedArrayList(FollowStatusMapDTO.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild instances. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<TodaySTaskBean> CREATOR = new Creator<TodaySTaskBean>() {

        @Override
        public TodaySTaskBean createFromParcel(Parcel source) {
            return new TodaySTaskBean(source);
        }

        @Override
        public TodaySTaskBean[] newArray(int size) {
            return new TodaySTaskBean[size];
        }

    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel in, int flags) {
        // flags is not consulted, so every field is written every time, in the order the readers
        // expect.
        in.writeInt(leadId);
        in.writeInt(opptyId);
        in.writeInt(userId);
        in.writeString(userName);
        in.writeString(mobile);
        in.writeInt(sex);

        in.writeInt(followUserId);
        in.writeString(followUserStr);
        in.writeInt(followStatus);
        in.writeString(followStatusStr);
        // writeValue writes a type tag before the value, so a null time survives the round trip as
        // null rather than becoming 0.
        in.writeValue(latestFollowTime);
        in.writeString(followContent);
        in.writeString(nextStepContent);

        in.writeValue(expectedTestDriveTime);
        in.writeInt(leadFollowId);
        in.writeValue(nextFollowTime);

        // A null list is written as length -1 and read back as null.
        in.writeStringList(attachments);
        in.writeInt(opptyStatus);
        in.writeInt(leadStatus);
        in.writeTypedList(followStatusMap);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. The two must
     * always change together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        leadId = in.readInt();
        opptyId = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        mobile = in.readString();
        sex = in.readInt();

        followUserId = in.readInt();
        followUserStr = in.readString();
        followStatus = in.readInt();
        followStatusStr = in.readString();
        latestFollowTime = (Long) in.readValue(Long.class.getClassLoader());
        followContent = in.readString();
        nextStepContent = in.readString();

        expectedTestDriveTime = (Long) in.readValue(Long.class.getClassLoader());
        leadFollowId = in.readInt();
        nextFollowTime = (Long) in.readValue(Long.class.getClassLoader());
        attachments = in.createStringArrayList();
        opptyStatus = in.readInt();
        leadStatus = in.readInt();
        followStatusMap = in.createTypedArrayList(FollowStatusMapDTO.CREATOR);
    }
}

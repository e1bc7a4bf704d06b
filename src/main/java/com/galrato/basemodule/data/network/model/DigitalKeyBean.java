/*
 * Describes a digital key tied to a vin and a mobile, with its operation type, status code,
 * validity window and timestamps, and can be passed through an Android Parcel. writeToParcel and
 * the Parcel constructor, reached through CREATOR, must handle the fields in the same order, and
 * that order is not the order of the field declarations. The static constants name operType values
 * and keyStatus codes; nothing here checks that the stored ints are among them.
 */
package com.galrato.basemodule.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DigitalKeyBean implements Parcelable {


    private String id;
    private String keyId;
    /**
     * Parceled with writeLong and readLong, like startTime and endTime; reading it as an int would
     * shift every later value.
     */
    private long kpre;
    private String mobile;
    private String shareMobile;
    private String vin;
    private int operType;//操作类型：1 激活 （本人手动领取），2激活 （其他人共享），
    private String keyName;
    private String remark;
    private int keyStatus;//钥匙状态
    /**
     * startTime and endTime are longs while createTime and updateTime are Strings, so the two
     * pairs need different handling when compared or shown.
     */
    private long startTime;
    private long endTime;
    private String createTime;
    private String updateTime;
    private String statusString;

    /**
     * Values for operType, matching the comment on that field.
     */
    public static final int ACTIVATION = 1;
    public static final int SHARE = 2;

    /**
     * Each status is a distinct single bit (1, 2, 4, 8, 16), so no two codes share a bit.
     */
    public static final int KEY_STATUS_DELETED = 0x0001;// 已删除
    public static final int KEY_STATUS_CREATED = 0x0002;// 已创建
    public static final int KEY_STATUS_IN_USE = 0x0004;// 使用中
    public static final int KEY_STATUS_REVOKED = 0x0008;// 已吊销
    public static final int KEY_STATUS_EXPIRED = 0x0010;// 已过期

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, keyId, kpre, mobile, vin, shareMobile, then operType through
        // statusString. vin is written before shareMobile even though shareMobile is declared
        // first, and the constructor reads in this same order.
        dest.writeString(id);
        dest.writeString(keyId);
        dest.writeLong(kpre);
        dest.writeString(mobile);
        dest.writeString(vin);
        dest.writeString(shareMobile);
        dest.writeInt(operType);
        dest.writeString(keyName);
        dest.writeString(remark);
        dest.writeInt(keyStatus);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(statusString);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public long getKpre() {
        return kpre;
    }

    public void setKpre(long kpre) {
        this.kpre = kpre;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShareMobile() {
        return shareMobile;
    }

    public void setShareMobile(String shareMobile) {
        this.shareMobile = shareMobile;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(int keyStatus) {
        this.keyStatus = keyStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public static final Creator<DigitalKeyBean> CREATOR = new Creator<DigitalKeyBean>() {
        @Override
        public DigitalKeyBean createFromParcel(Parcel in) {
            return new DigitalKeyBean(in);
        }

        @Override
        public DigitalKeyBean[] newArray(int size) {
            return new DigitalKeyBean[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step. Because vin and shareMobile are both strings, swapping
     * their reads would raise no error and would silently exchange their values.
     */
    public DigitalKeyBean(Parcel in) {
        id = in.readString();
        keyId = in.readString();
        kpre = in.readLong();
        mobile = in.readString();
        vin = in.readString();
        shareMobile = in.readString();
        operType = in.readInt();
        keyName = in.readString();
        remark = in.readString();
        keyStatus = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        createTime = in.readString();
        updateTime = in.readString();
        statusString = in.readString();
    }

    /**
     * Builds an empty key to be filled field by field through the setters, separate from the
     * Parcel path.
     */
    public DigitalKeyBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

}

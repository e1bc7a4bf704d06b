/*
 * Holds one shared-key record as a mutable set of private fields, each read and written only
 * through its matching getter and setter, with no validation, no derived values and no link
 * between fields. Times come in two forms: startTime and endTime as long, createTime and
 * updateTime as String. Ids and several states are boxed Integers, so they can be null, while
 * deleteState is a primitive int. toString reports only two of the fields.
 */
package com.galrato.basemodule.data.network.model;

public class ShareBean {
    /**
     * Boxed like operType and keyStatus, so it is null until set, and assigning getId() to an int
     * before setId has run throws NullPointerException.
     */
    private Integer id;
    private String mobile;
    /**手机号分享*/
    private String shareMobile;
    /**用户昵称*/
    private String nickName;
    /**用户头像*/
    private String avatar;
    /**钥匙ID*/
    private String keyId = "";
    /**钥匙别名*/
    private String keyName;
    /**用户操作*/
    private Integer operType;
    /**钥匙状态*/
    private Integer keyStatus;
    /**钥匙状态*/
    private String keyStatuss;
    /**钥匙类型*/
    private String shareType;
    /**开始时间*/
    private long startTime;
    /**结束时间*/
    private long endTime;
    /**状态*/
    private int deleteState;
    /**创建时间*/
    private String createTime;
    /**更新时间*/
    private String updateTime;
    /**车辆VIN码*/
    private String vin;
    /**描述*/
    private String remark;
    /**SDK钥匙ID*/
    private String SDKKeyId = "";

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public long getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns "" on a new object because the field starts as an empty string rather than null;
     * after setKeyId(null) it returns null.
     */
    public String getKeyId() {
        return keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    /**
     * keyStatus (Integer) and keyStatuss (String) are stored separately, and setting one never
     * changes the other, so the two can disagree.
     */
    public Integer getKeyStatus() {
        return keyStatus;
    }

    public String getKeyStatuss() {
        return keyStatuss;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getOperType() {
        return operType;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Like keyId, starts as "" rather than null until setSDKKeyId stores another value, which may
     * itself be null.
     */
    public String getSDKKeyId() {
        return SDKKeyId;
    }

    public String getShareMobile() {
        return shareMobile;
    }

    public String getShareType() {
        return shareType;
    }

    /**
     * Defaults to 0. Nothing here checks that startTime is at or before endTime, and this class
     * fixes no unit for either value.
     */
    public long getStartTime() {
        return startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVin() {
        return vin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeyStatus(Integer keyStatus) {
        this.keyStatus = keyStatus;
    }

    public void setKeyStatuss(String keyStatuss) {
        this.keyStatuss = keyStatuss;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOperType(Integer operType) {
        this.operType = operType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSDKKeyId(String SDKKeyId) {
        this.SDKKeyId = SDKKeyId;
    }

    public void setShareMobile(String shareMobile) {
        this.shareMobile = shareMobile;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Only keyId and shareMobile appear, so a new instance prints ShareBean{keyId='',
     * shareMobile='null'}, with string concatenation turning the null into the text null. Every
     * other field is left out.
     */
    @Override
    public String toString() {
        return "ShareBean{" +
                "keyId='" + keyId + '\'' +
                ", shareMobile='" + shareMobile + '\'' +
                '}';
    }
}

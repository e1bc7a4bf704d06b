/*
 * Holds one app version record: app path, creation time, force-update flag, last-version marker,
 * note, numeric version code, version-control id and version name. Each field is read and written
 * only through its own getter and setter, with no checks or derived values.
 */
package com.belsaren.bean.find;

public class Version {

    private String appPath;
    private String createTime;
    /**
     * Primitive boolean, so a record whose flag was never set reads as false, meaning no forced
     * update.
     */
    private boolean forceUpdate;
    /**
     * Boxed Integer, so it can be null; assigning the getter result to an int when unset throws
     * NullPointerException.
     */
    private Integer isLastVersion;
    private String note;
    /**
     * Primitive int that reads as 0 when never set.
     */
    private int versionCode;
    private String versionControlId;
    private String versionName;

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public Integer getIsLastVersion() {
        return isLastVersion;
    }

    public void setIsLastVersion(Integer isLastVersion) {
        this.isLastVersion = isLastVersion;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionControlId() {
        return versionControlId;
    }

    public void setVersionControlId(String versionControlId) {
        this.versionControlId = versionControlId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

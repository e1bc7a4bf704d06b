/*
 * Holds one app version-check result: id, version text, package address, description, compulsory
 * code, software type, creation time, status, file name, user name and file size. Every field is a
 * primitive or a string with plain accessors. The class moves between components as a Parcelable:
 * writeToParcel and the Parcel constructor walk the same eleven fields in the same order, and
 * CREATOR uses that agreement to rebuild an equal copy.
 */
package com.galrato.basemodule.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新检测后接收的实体对象
 */
public class NewVersionBean implements Parcelable {

    private int id;
    private String version;
    private String installationPackage;
    private String description;
    /**
     * Stored as an int code rather than a boolean; this class gives no meaning to its values.
     */
    private int compulsory;
    private int softType;
    private String createTime;
    private int status;
    private String fileName;
    private String userName;
    /**
     * A float, so it is written with writeFloat and read with readFloat; any other pairing would
     * shift the bytes.
     */
    private float fileSize;

    /**
     * Returns the raw int code; no code here maps it to a yes or no.
     */
    public int getCompulsory() {
        return compulsory;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    public float getFileSize() {
        return fileSize;
    }

    public int getId() {
        return id;
    }

    public String getInstallationPackage() {
        return installationPackage;
    }

    public int getSoftType() {
        return softType;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setCompulsory(int compulsory) {
        this.compulsory = compulsory;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstallationPackage(String installationPackage) {
        this.installationPackage = installationPackage;
    }

    public void setSoftType(int softType) {
        this.softType = softType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, version, installationPackage, description, compulsory, softType, createTime,
     * status, fileName, userName, fileSize. Any change here needs the same change in
     * NewVersionBean(Parcel), or later fields read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.version);
        dest.writeString(this.installationPackage);
        dest.writeString(this.description);
        dest.writeInt(this.compulsory);
        dest.writeInt(this.softType);
        dest.writeString(this.createTime);
        dest.writeInt(this.status);
        dest.writeString(this.fileName);
        dest.writeString(this.userName);
        dest.writeFloat(this.fileSize);
    }

    /**
     * Leaves the strings null and the numbers 0 until setters fill them.
     */
    public NewVersionBean() {
    }

    /**
     * Reads the eleven fields in exactly the writeToParcel order, ending with the float file size.
     */
    public NewVersionBean(Parcel in) {
        this.id = in.readInt();
        this.version = in.readString();
        this.installationPackage = in.readString();
        this.description = in.readString();
        this.compulsory = in.readInt();
        this.softType = in.readInt();
        this.createTime = in.readString();
        this.status = in.readInt();
        this.fileName = in.readString();
        this.userName = in.readString();
        this.fileSize = in.readFloat();
    }

    /**
     * Android finds this static field by name to rebuild beans and to allocate typed arrays.
     */
    public static final Parcelable.Creator<NewVersionBean> CREATOR = new Parcelable.Creator<NewVersionBean>() {
        @Override
        public NewVersionBean createFromParcel(Parcel source) {
            return new NewVersionBean(source);
        }

        @Override
        public NewVersionBean[] newArray(int size) {
            return new NewVersionBean[size];
        }
    };
}

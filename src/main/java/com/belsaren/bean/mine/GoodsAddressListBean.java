/*
 * Carries one address record across Android process or component boundaries through Parcelable.
 * writeToParcel flattens the ten fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order; the getters and setters only store and
 * return values. That order differs from the field declaration order. A new field must therefore
 * go at the same position in both methods, or every later value is read into the wrong field.
 */
package com.belsaren.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址列表
 */
public class GoodsAddressListBean implements Parcelable {

    private int addressId;
    private String areaAddress;
    private String areaCode;
    private long createDate;
    private int createUserId;
    private int defaultAddress;
    private String detailAddress;
    private String receiverName;
    private String receiverPhone;
    private int userId;

    /**
     * The only declared constructor, so the class has no no-argument constructor. Each read must
     * match the type and position of the matching write; for example, the third read is a String
     * because receiverName is the third value written.
     */
    public GoodsAddressListBean(Parcel in) {
        addressId = in.readInt();
        userId = in.readInt();
        receiverName = in.readString();
        receiverPhone = in.readString();
        areaAddress = in.readString();
        areaCode = in.readString();
        detailAddress = in.readString();
        defaultAddress = in.readInt();
        createDate = in.readLong();
        createUserId = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparceling; newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<GoodsAddressListBean> CREATOR = new Creator<GoodsAddressListBean>() {
        @Override
        public GoodsAddressListBean createFromParcel(Parcel in) {
            return new GoodsAddressListBean(in);
        }

        @Override
        public GoodsAddressListBean[] newArray(int size) {
            return new GoodsAddressListBean[size];
        }
    };

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any of the Strings written here may be null; readString then returns null for it on the
        // other side.
        parcel.writeInt(addressId);
        parcel.writeInt(userId);
        parcel.writeString(receiverName);
        parcel.writeString(receiverPhone);
        parcel.writeString(areaAddress);
        parcel.writeString(areaCode);
        parcel.writeString(detailAddress);
        parcel.writeInt(defaultAddress);
        parcel.writeLong(createDate);
        parcel.writeInt(createUserId);
    }
}

/*
 * Holds one garage vehicle's data: VIN, plate, Bluetooth details, model, flags, images, sharing,
 * and binding state and source. Fields are set and read through plain accessors. Equality and hash
 * code use only vin, so two beans with the same VIN count as the same vehicle in sets, maps and
 * list lookups, whatever their other fields hold. The class moves between Android components as a
 * Parcelable: writeToParcel and the Parcel constructor must handle fields in the same order, and
 * the platform rebuilds instances through CREATOR. getDisPlay shows the VIN as the display text.
 */
package com.galrato.basemodule.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.dialog.DisplayNameProvider;

import java.util.Objects;

/**
 * 车库车辆相关信息
 */
public class GarageBean implements Parcelable, DisplayNameProvider {
    /**
     * 加入车库绑定
     */
    public static final int BIND_BY_HEGE = 0x01;
    /**
     * 短信绑定
     */
    public static final int BIND_BY_PHONE = 0x02;
    /**
     * 扫码绑定
     */
    public static final int BIND_BY_QR=0x03;
    /**
     * 车架号
     */
    private String vin;
    /**
     * 车牌号
     */
    private String licenseNo;
    /**
     * 蓝牙mac
     */
    private String bleMac;

    /**
     * 车型
     */
    private String series;
    /**
     * 离线蓝牙状态
     */
    private boolean bleFlag;


    /**
     * 是否是默认车辆
     */
    private boolean defaultVehicle;

    /**
     * 是否已认证mall
     */
    private boolean authenticated;
    /**
     * 车辆图片地址
     */
    private String vehicleImg;
    /**
     * 配置详情图片地址
     */
    private String detailImg;
    /**
     * 是否是共享
     */
    private boolean shareKey;
    /**
     * 被共享者手机号
     */
    private String mobile;

    /**
     * 车辆绑定是否在库存，0：未添加 1：在库存 2：已删除
     */
    private int isBinding;
    /**
     * 绑定车辆来源 1 131加入车库 2 -sms后台添加 3 -wx扫码绑定
     */
    private int bindWay;

    /**
     * Returns the raw source code. The field comment and the BIND_BY_HEGE, BIND_BY_PHONE and
     * BIND_BY_QR constants give 1, 2 and 3; no code here checks that the value is in that range,
     * and an unset value reads as 0.
     */
    public int getBindWay() {
        return bindWay;
    }

    public void setBindWay(int bindWay) {
        this.bindWay = bindWay;
    }

    private String confDescCode;

    private String confName;

    /**
     * 车辆状态 -1异常 1待激活/待出库 2解绑/已售
     */
    private int vehicleStatus = -1;

    private String seriesName;

    private String bleIccid;

    /**
     * true 主机 false 从机
     */
    private boolean ownerBle = true;

    public String getConfDescCode() {
        return confDescCode;
    }

    public void setConfDescCode(String confDescCode) {
        this.confDescCode = confDescCode;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    /**
     * Starts at -1 from the field initializer and stays there until a setter changes it, so a
     * freshly built bean reads as the abnormal state listed in the field comment.
     */
    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public boolean isDefaultVehicle() {
        return defaultVehicle;
    }

    public void setDefaultVehicle(boolean defaultVehicle) {
        this.defaultVehicle = defaultVehicle;
    }


    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    /**
     * 车型
     *
     * @return series
     */
    public String getSeries() {
        return series;
    }

    /**
     * 车型
     *
     * @param series series
     */
    public void setSeries(String series) {
        this.series = series;
    }


    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }


    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getBleIccid() {
        return bleIccid;
    }

    public void setBleIccid(String bleIccid) {
        this.bleIccid = bleIccid;
    }

    /**
     * Defaults to true through its initializer, so a new bean counts as the main device until
     * setOwnerBle(false) is called.
     */
    public boolean isOwnerBle() {
        return ownerBle;
    }

    public void setOwnerBle(boolean ownerBle) {
        this.ownerBle = ownerBle;
    }


    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }


    /**
     * Marked nullable because vehicleImg has no initializer; callers that load the image must
     * handle null.
     */
    @Nullable
    public String getVehicleImg() {
        return vehicleImg;
    }

    public void setVehicleImg(String vehicleImg) {
        this.vehicleImg = vehicleImg;
    }

    public boolean isShareKey() {
        return shareKey;
    }

    public void setShareKey(boolean shareKey) {
        this.shareKey = shareKey;
    }


    public boolean isBleFlag() {
        return bleFlag;
    }

    public void setBleFlag(boolean bleFlag) {
        this.bleFlag = bleFlag;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    /**
     * Despite the is prefix this returns an int state code (0, 1 or 2 per the field comment), not
     * a boolean.
     */
    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    /**
     * Compares only vin with Objects.equals. Two beans whose VINs are both null are equal, and
     * beans that differ only in plate or flags are also equal. The instanceof check makes a null
     * argument return false. Because the method is final, subclasses cannot change this identity
     * rule.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GarageBean)) {
            return false;
        }
        GarageBean garageBean = (GarageBean) o;
        return Objects.equals(this.vin, garageBean.vin);
    }

    /**
     * Matches equals by hashing vin alone; Objects.hashCode gives 0 for a null VIN. Changing vin
     * while the bean is a HashSet element or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(vin);
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every instance field, each of the nineteen by name. A null string prints as the
        // text null inside the quotes, for example vin='null'.
        return "GarageBean{" +
                "vin='" + vin + '\'' +
                ", licenseNo='" + licenseNo + '\'' +
                ", bleMac='" + bleMac + '\'' +
                ", bleIccid='" + bleIccid + '\'' +
                ", vehicleStatus=" + vehicleStatus +
                ", ownerBle=" + ownerBle +
                ", confDescCode='" + confDescCode + '\'' +
                ", confName='" + confName + '\'' +
                ", series='" + series + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", bleFlag=" + bleFlag +
                ", defaultVehicle=" + defaultVehicle +
                ", authenticated=" + authenticated +
                ", vehicleImg='" + vehicleImg + '\'' +
                ", detailImg='" + detailImg + '\'' +
                ", shareKey=" + shareKey +
                ", mobile='" + mobile + '\'' +
                ", isBinding=" + isBinding +
                ", bindWay=" + bindWay +
                '}';
    }

    /**
     * DisplayNameProvider text is the VIN itself, not the plate or series name, so it is null when
     * vin was never set.
     */
    @Override
    public String getDisPlay() {
        return vin;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel layout is positional: the read order in GarageBean(Parcel) must mirror this write
     * order exactly. Adding or moving one field here without the same change there makes every
     * later field read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vin);
        dest.writeString(this.licenseNo);
        dest.writeString(this.bleMac);
        dest.writeString(this.series);
        // A boolean goes out as one byte, 1 or 0, and the constructor reads any non-zero byte back
        // as true.
        dest.writeByte(this.bleFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultVehicle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.authenticated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shareKey ? (byte) 1 : (byte) 0);
        // bindWay sits between the four flag bytes and mobile; the reader expects an int at this
        // exact point.
        dest.writeInt(this.bindWay);
        dest.writeString(this.mobile);
        dest.writeString(this.seriesName);
        dest.writeString(this.detailImg);
        dest.writeString(this.vehicleImg);
        dest.writeInt(this.isBinding);
        dest.writeString(this.bleIccid);
        // ownerBle is the last value written, so it must stay the last value read.
        dest.writeByte(this.ownerBle ? (byte) 1 : (byte) 0);
    }

    /**
     * Keeps the initializer defaults, vehicleStatus -1 and ownerBle true, for beans filled through
     * setters.
     */
    public GarageBean() {
    }

    /**
     * Field initializers run before this body, then each read overwrites a field in writeToParcel
     * order: four strings, four flag bytes, bindWay, four strings, isBinding, bleIccid, ownerBle.
     */
    public GarageBean(Parcel in) {
        this.vin = in.readString();
        this.licenseNo = in.readString();
        this.bleMac = in.readString();
        this.series = in.readString();
        // Mirrors the 1/0 byte encoding, so true survives the round trip as true.
        this.bleFlag = in.readByte() != 0;
        this.defaultVehicle = in.readByte() != 0;
        this.authenticated = in.readByte() != 0;
        this.shareKey = in.readByte() != 0;
        this.bindWay = in.readInt();
        this.mobile=in.readString();
        this.seriesName=in.readString();
        this.detailImg=in.readString();
        this.vehicleImg=in.readString();
        this.isBinding=in.readInt();
        this.bleIccid=in.readString();
        // Overwrites the initializer value true with whatever the sender stored.
        this.ownerBle = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans with createFromParcel
     * and to allocate typed arrays with newArray.
     */
    public static final Parcelable.Creator<GarageBean> CREATOR = new Parcelable.Creator<GarageBean>() {
        @Override
        public GarageBean createFromParcel(Parcel source) {
            return new GarageBean(source);
        }

        @Override
        public GarageBean[] newArray(int size) {
            return new GarageBean[size];
        }
    };
}

/*
 * Describes one vehicle model and carries it as a Parcelable: its id and name, a guide price
 * range, several link addresses, lists of advertise ids and special ids, a local code and a list
 * of promotions. Boxed Integers travel through writeValue and readValue so that null survives,
 * Strings go through writeString and readString, and the three lists go through writeList and
 * readList. The parcel order is id, name, max price, min price, icon, video, drive, config,
 * detail, advertises, specials, localCode, promotions. writeToParcel, the Parcel constructor
 * behind CREATOR and readFromParcel must all keep that order.
 */
package com.belsaren.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NoVehicleTabBean implements Parcelable {

    private Integer carTypeId;                                              //车型id
    private String carTypeName;                                             //车型名称
    /**
     * Nothing here requires maxGuidePrice to be at least minGuidePrice; both are stored as given,
     * and either may be null.
     */
    private Integer maxGuidePrice;                                          //最高指导价(元)
    private Integer minGuidePrice;                                          //最低指导价(元)
    private String icon;                                                    //试驾链接的icon
    private String videoUrl;                                                //视频链接
    private String driveUrl;                                                //试驾链接
    private String carConfigUrl;                                            //车型配置
    private String carDetailUrl;                                            //车型详情
    /**
     * After a parcel read this list is never null, because the reader always creates a new
     * ArrayList; a null list written by writeList is read back as an empty list.
     */
    private List<Integer> advertises;                                       //广告id(集合)
    private List<PromotionsDTO> promotions;                                 //促销活动
    private List<Integer> specials;                                         //特惠活动
    private String localCode;                                               //车型对应的本地代码

    public NoVehicleTabBean() {
    }

    public List<Integer> getAdvertises() {
        return advertises;
    }

    public String getCarConfigUrl() {
        return carConfigUrl;
    }

    public String getCarDetailUrl() {
        return carDetailUrl;
    }

    public Integer getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getDriveUrl() {
        return driveUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getLocalCode() {
        return localCode;
    }

    public Integer getMaxGuidePrice() {
        return maxGuidePrice;
    }

    public Integer getMinGuidePrice() {
        return minGuidePrice;
    }

    public List<PromotionsDTO> getPromotions() {
        return promotions;
    }

    public List<Integer> getSpecials() {
        return specials;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void readFromParcel(Parcel source){
        carTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
        carTypeName = source.readString();
        maxGuidePrice = (Integer) source.readValue(Integer.class.getClassLoader());
        minGuidePrice = (Integer) source.readValue(Integer.class.getClassLoader());
        icon = source.readString();
        videoUrl = source.readString();
        driveUrl = source.readString();
        carConfigUrl = source.readString();
        carDetailUrl = source.readString();

        // readList appends into the list it is given, so a fresh ArrayList is created first; the
        // Integer class loader is enough because each element is a boxed Integer written by
        // writeValue.
        advertises = new ArrayList<>();
        source.readList(advertises, Integer.class.getClassLoader());

        specials = new ArrayList<>();
        source.readList(specials, Integer.class.getClassLoader());

        // localCode sits between the two lists on the wire because writeToParcel writes it after
        // specials and before promotions; moving it here without moving it there shifts every
        // later read.
        localCode = source.readString();

        // Each promotion is rebuilt by readValue with PromotionsDTO's class loader. writeList can
        // write the elements only if Parcel.writeValue supports their type, for example Parcelable
        // or Serializable; otherwise it throws.
        promotions = new ArrayList<>();
        source.readList(promotions, PromotionsDTO.class.getClassLoader());
    }

    public void setAdvertises(List<Integer> advertises) {
        this.advertises = advertises;
    }

    public void setCarConfigUrl(String carConfigUrl) {
        this.carConfigUrl = carConfigUrl;
    }

    public void setCarDetailUrl(String carDetailUrl) {
        this.carDetailUrl = carDetailUrl;
    }

    public void setCarTypeId(Integer carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setDriveUrl(String driveUrl) {
        this.driveUrl = driveUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLocalCode(String localCode) {
        this.localCode = localCode;
    }

    public void setMaxGuidePrice(Integer maxGuidePrice) {
        this.maxGuidePrice = maxGuidePrice;
    }

    public void setMinGuidePrice(Integer minGuidePrice) {
        this.minGuidePrice = minGuidePrice;
    }

    public void setPromotions(List<PromotionsDTO> promotions) {
        this.promotions = promotions;
    }

    public void setSpecials(List<Integer> specials) {
        this.specials = specials;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(carTypeId);
        dest.writeString(carTypeName);
        dest.writeValue(maxGuidePrice);
        dest.writeValue(minGuidePrice);
        dest.writeString(icon);
        dest.writeString(videoUrl);
        dest.writeString(driveUrl);
        dest.writeString(carConfigUrl);
        dest.writeString(carDetailUrl);
        // writeList writes the size and then each element through writeValue, so the read side
        // must call readList at the same position.
        dest.writeList(advertises);
        dest.writeList(specials);
        dest.writeString(localCode);
        dest.writeList(promotions);
    }

    /**
     * Used by CREATOR; it reads exactly what readFromParcel reads, in the same order, into a new
     * instance.
     */
    public NoVehicleTabBean(Parcel source){
        carTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
        carTypeName = source.readString();
        maxGuidePrice = (Integer) source.readValue(Integer.class.getClassLoader());
        minGuidePrice = (Integer) source.readValue(Integer.class.getClassLoader());
        icon = source.readString();
        videoUrl = source.readString();
        driveUrl = source.readString();
        carConfigUrl = source.readString();
        carDetailUrl = source.readString();

        advertises = new ArrayList<>();
        source.readList(advertises, Integer.class.getClassLoader());

        specials = new ArrayList<>();
        source.readList(specials, Integer.class.getClassLoader());

        localCode = source.readString();

        promotions = new ArrayList<>();
        source.readList(promotions, PromotionsDTO.class.getClassLoader());
    }

    /**
     * Android finds this field by its name to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<NoVehicleTabBean> CREATOR = new Parcelable.Creator<NoVehicleTabBean>() {
        @Override
        public NoVehicleTabBean createFromParcel(Parcel in) {
            return new NoVehicleTabBean(in);
        }

        @Override
        public NoVehicleTabBean[] newArray(int size) {
            return new NoVehicleTabBean[size];
        }
    };

}

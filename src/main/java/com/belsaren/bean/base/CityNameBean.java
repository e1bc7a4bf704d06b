/*
 * Describes a city with its province, codes, an index letter and two Boolean flags, and moves it
 * between Android components as a Parcelable. The numbers and flags are boxed, so any of them can
 * be null. They are parcelled with writeValue and readValue, which write a type tag and keep null
 * as null, while the Strings go through writeString and readString, which also keep null.
 * writeToParcel, the Parcel constructor behind CREATOR and readFromParcel share one field order,
 * and that order alone lines the values up on read.
 */
package com.belsaren.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class CityNameBean implements Parcelable {

    /**
     * Boxed types let an absent value stay null here and after a parcel round trip, instead of
     * turning into 0 or false.
     */
    private Integer cityId;
    private Integer provinceId;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String letter;
    /**
     * isUse and use are separate fields with separate accessors, and each is parcelled on its own
     * in its own slot.
     */
    private Boolean isUse;
    private String provinceName;
    private Integer capital;
    private Boolean use;

    public CityNameBean() {
    }

    public Integer getCapital() {
        return capital;
    }

    public String getCityCode() {
        return cityCode;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Boolean getIsUse() {
        return isUse;
    }

    public String getLetter() {
        return letter;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Boolean getUse() {
        return use;
    }

    public void readFromParcel(Parcel source){
        // readValue returns whatever type its tag names, so the cast works only while this slot
        // was filled by writeValue with an Integer or null; for example, writeValue(12) comes back
        // as Integer 12 and writeValue(null) comes back as null.
        cityId = (Integer) source.readValue(Integer.class.getClassLoader());
        provinceId = (Integer) source.readValue(Integer.class.getClassLoader());
        provinceCode = source.readString();
        cityName = source.readString();
        cityCode = source.readString();
        letter = source.readString();
        isUse = (Boolean) source.readValue(Boolean.class.getClassLoader());
        provinceName = source.readString();
        capital = (Integer) source.readValue(Integer.class.getClassLoader());
        use = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    public void setCapital(Integer capital) {
        this.capital = capital;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setIsUse(Boolean isUse) {
        this.isUse = isUse;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setUse(Boolean use) {
        this.use = use;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeInt because writeInt needs a primitive, and unboxing a
        // null Integer would throw a NullPointerException.
        dest.writeValue(cityId);
        dest.writeValue(provinceId);
        dest.writeString(provinceCode);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(letter);
        dest.writeValue(isUse);
        dest.writeString(provinceName);
        dest.writeValue(capital);
        dest.writeValue(use);
    }

    /**
     * Used by CREATOR; it mirrors readFromParcel line for line.
     */
    public CityNameBean(Parcel source){
        cityId = (Integer) source.readValue(Integer.class.getClassLoader());
        provinceId = (Integer) source.readValue(Integer.class.getClassLoader());
        provinceCode = source.readString();
        cityName = source.readString();
        cityCode = source.readString();
        letter = source.readString();
        isUse = (Boolean) source.readValue(Boolean.class.getClassLoader());
        provinceName = source.readString();
        capital = (Integer) source.readValue(Integer.class.getClassLoader());
        use = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CityNameBean> CREATOR = new Parcelable.Creator<CityNameBean>() {
        @Override
        public CityNameBean createFromParcel(Parcel in) {
            return new CityNameBean(in);
        }

        @Override
        public CityNameBean[] newArray(int size) {
            return new CityNameBean[size];
        }
    };
}

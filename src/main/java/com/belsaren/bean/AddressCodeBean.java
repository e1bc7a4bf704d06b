package com.belsaren.bean;

/**
 * The province and city picked in the address picker: their positions in the picker's lists,
 * their codes and their ids.
 */
public class AddressCodeBean {
    private int options1;
    private int options2;
    private String proCode;
    private Integer provinceId;
    private String cityCode;
    private Integer cityId;

    public void setOptions1(int options1) {
        this.options1 = options1;
    }

    public void setOptions2(int options2) {
        this.options2 = options2;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }
}

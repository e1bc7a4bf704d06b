package com.belsaren.bean;

/**
 * The province and city an address picker chose: the wheel indexes and the codes and ids of the
 * province and city at them.
 */
public class AddressCodeBean {
    private int options1;
    private int options2;
    private String proCode;
    private Integer provinceId;
    private String cityCode;
    private Integer cityId;

    public int getOptions1() {
        return options1;
    }

    public void setOptions1(int options1) {
        this.options1 = options1;
    }

    public int getOptions2() {
        return options2;
    }

    public void setOptions2(int options2) {
        this.options2 = options2;
    }

    public String getProCode() {
        return proCode;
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

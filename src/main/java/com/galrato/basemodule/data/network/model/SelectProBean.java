package com.galrato.basemodule.data.network.model;

/** Body of searchCityList: the province whose cities are listed. */
public class SelectProBean {
    private final String provinceCode;

    public SelectProBean(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}

package com.galrato.basemodule.data.network.model;

/** Body of searchServiceList: service outlets by name and province. */
public class ReqVehicleServiceBean {
    private String name;
    private String provinceCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}

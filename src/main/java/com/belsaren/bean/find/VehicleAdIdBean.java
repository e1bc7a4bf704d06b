package com.belsaren.bean.find;

/**
 * One entry of the vehicle page's ad list: type 1 is an ad, type 2 a column (topic).
 */
public class VehicleAdIdBean {
    private int type;
    private Integer id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

package com.galrato.basemodule.data.network.model.carmanager;

/** A driver of a driver group: id, name and mobile number. */
public class Driver {
    private int id;
    private String name;
    private String mobile;

    public Driver(int id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}

/*
 * Represents a named group of vehicles and drivers that can be serialized and is identified by its
 * id alone. equals and hashCode both use only id, so two Groups with the same id are equal and
 * hash alike even when their names or lists differ. getDisplayName counts the vins and drivers
 * lists as they stand and ignores the stored vinCount and driverCount.
 */
package com.galrato.basemodule.data.network.model.carmanager;

import com.galrato.basemodule.data.network.model.GarageBean;

import java.io.Serializable;
import java.util.List;

public class Group implements Serializable {

    private int id;
    private String name;
    private String remark;
    private int vinCount;
    private int driverCount;
    private List<GarageBean> vins;
    private List<Driver> drivers;

    public Group() {

    }

    /**
     * Leaves remark, vins and drivers null, so getDisplayName reports 0 cars and 0 drivers until
     * the lists are set.
     */
    public Group(int id, String name, int vinCount, int driverCount) {
        this.id = id;
        this.name = name;
        this.vinCount = vinCount;
        this.driverCount = driverCount;
    }

    @Override
    public final boolean equals(Object o) {
        // equals is final and accepts any Group instance, subclasses included. A null argument
        // fails the instanceof test and returns false.
        if (!(o instanceof Group)) {
            return false;
        }
        Group group = (Group) o;
        return id == group.id;
    }

    /**
     * A null or empty list counts as 0. For example, name "A" with 3 vins and null drivers gives
     * "A（3车/0人）".
     */
    public String getDisplayName() {
        int carSize = 0;
        if (vins != null && !vins.isEmpty()) {
            carSize = vins.size();
        }
        int driverSize = 0;

        if (drivers != null && !drivers.isEmpty()) {
            driverSize = drivers.size();
        }

        return name + "（" + carSize + "车/" + driverSize + "人）";
    }

    public int getDriverCount() {
        return driverCount;
    }

    public List<Driver> getDrivers() {
        return drivers;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getVinCount() {
        return vinCount;
    }

    public List<GarageBean> getVins() {
        return vins;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals. Changing id through setId while the
        // Group is in a HashSet or used as a HashMap key leaves it stored under its old hash.
        return id;
    }

    public void setDriverCount(int driverCount) {
        this.driverCount = driverCount;
    }

    public void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVinCount(int vinCount) {
        this.vinCount = vinCount;
    }

    public void setVins(List<GarageBean> vins) {
        this.vins = vins;
    }
}

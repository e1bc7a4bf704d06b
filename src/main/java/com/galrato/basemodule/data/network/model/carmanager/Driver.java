package com.galrato.basemodule.data.network.model.carmanager;

import com.galrato.basemodule.dialog.DisplayNameProvider;

import java.io.Serializable;

/**
 * A driver of a driver group: id, name and mobile number. The driver list gives each driver's id;
 * a group's payload names its drivers by driverId. The selection dialog shows the name.
 */
public class Driver implements Serializable, DisplayNameProvider {

    private int id;
    private int driverId;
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

    public int getDriverId() {
        return driverId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String getDisPlay() {
        return name;
    }

    /**
     * Identity is the driverId where set, else the id the driver list gives, which is the same
     * number (a group is sent back as its drivers' driverIds): a group's driver found again in a
     * reloaded group, or in the driver list, is the same driver.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Driver)) {
            return false;
        }
        return key() == ((Driver) o).key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    private int key() {
        return driverId != 0 ? driverId : id;
    }
}

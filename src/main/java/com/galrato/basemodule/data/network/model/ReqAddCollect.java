/*
 * A request body built either all at once through the full constructor or empty and then filled by
 * setters. Nothing in it is read back.
 */
package com.galrato.basemodule.data.network.model;

/** Body of the add-favourite, home and company address calls: a place and who saves it. */
public class ReqAddCollect {
    private String customerId;
    private String title;
    private String address;
    private String phone;
    /**
     * Coordinates are primitives, so any left unset go out as 0.0 rather than being absent.
     */
    private double latitude;
    private double longitude;

    /**
     * With this constructor customerId has no setter, so it stays null; only the full constructor
     * sets it.
     */
    public ReqAddCollect() {
    }

    public ReqAddCollect(String customerId, String title, String address, String phone, double latitude,
            double longitude) {
        this.customerId = customerId;
        this.title = title;
        this.address = address;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

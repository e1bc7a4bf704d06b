package com.belsaren.bean;

/**
 * A place to navigate to (a dealer, a store, a point a web page names): its address and its
 * GCJ-02 coordinates, handed to the map-app launcher.
 */
public class NavigationDealerBean {

    public String addressValue;
    private double initLatitude;
    private double initLongitude;

    public String getAddressValue() {
        return addressValue;
    }

    public void setAddressValue(String addressValue) {
        this.addressValue = addressValue;
    }

    public double getInitLatitude() {
        return initLatitude;
    }

    public void setInitLatitude(double initLatitude) {
        this.initLatitude = initLatitude;
    }

    public double getInitLongitude() {
        return initLongitude;
    }

    public void setInitLongitude(double initLongitude) {
        this.initLongitude = initLongitude;
    }
}

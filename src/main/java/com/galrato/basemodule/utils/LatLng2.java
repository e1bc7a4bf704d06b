package com.galrato.basemodule.utils;

/** A point as CoordinateTransform hands it back: longitude first, as its constructor takes them. */
public class LatLng2 {

    private final double lng;
    private final double lat;

    public LatLng2(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}

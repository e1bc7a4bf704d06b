/* Stand-in for AMap's 3D map SDK (com.amap.api.maps): the served jar needs its native renderer, which cannot run here. */
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    int type = LOCATION_TYPE_LOCATION_ROTATE;
    long interval = 2000;
    BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * The colour is dropped here. The SDK uses it for the border of the accuracy circle, and
     * radiusFillColor's colour for that circle's fill.
     */
    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public int getMyLocationType() {
        return type;
    }
}

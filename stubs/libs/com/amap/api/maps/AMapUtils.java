/* Stand-in for AMap's 3D map SDK (com.amap.api.maps): the served jar needs its native renderer, which cannot run here. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double r = 6371008.8;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * r * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}

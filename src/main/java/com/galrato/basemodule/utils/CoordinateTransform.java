/*
 * Converts points between the WGS84, GCJ02 and BD09 coordinate systems. WGS84 and GCJ02 differ by
 * an offset from calcOffset, which evaluates two fixed series in transformLng and transformLat and
 * turns them into degrees with ellipsoid radii. BD09 and GCJ02 differ by a small polar rotation
 * and scale plus fixed shifts. Points outside the isOutOfChina box pass through the WGS84 and
 * GCJ02 conversions unchanged. gcj02ToWgs84 is a one-step approximation, while gcj02ToWgs84Exact
 * finds the inverse by bisection.
 */
package com.galrato.basemodule.utils;

import static java.lang.Math.*;

public class CoordinateTransform {
    private static final double PI = 3.14159265358979324;
    /**
     * Equals PI * 3000 / 180 and scales the small BD09 sine and cosine terms.
     */
    private static final double X_PI = 52.35987755982988;
    
    private static final double SEMI_MAJOR_AXIS = 6378245.0;
    private static final double ECCENTRICITY_SQUARED = 0.00669342162296594323;

    /**
     * Removes the fixed shifts, goes to polar form, takes off the radius and angle terms, then
     * returns to longitude and latitude.
     */
    public static LatLng2 bd09ToGcj02(double bd_lon, double bd_lat) {
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI);
        double theta = atan2(y, x) - 0.000003 * cos(x * X_PI);
        double gg_lng = z * cos(theta);
        double gg_lat = z * sin(theta);
        return new LatLng2(gg_lng, gg_lat);
    }

    public static LatLng2 bd09ToWgs84(double lon, double lat) {
        LatLng2 gcj02 = bd09ToGcj02(lon, lat);
    	return gcj02ToWgs84(gcj02.getLng(), gcj02.getLat());
    }
    
    /**
     * The inverse of bd09ToGcj02: it adds the same polar terms and then the fixed shifts.
     */
    public static LatLng2 gcj02ToBd09(double gg_lng, double gg_lat) {
        double z = sqrt(gg_lng * gg_lng + gg_lat * gg_lat) + 0.00002 * sin(gg_lat * X_PI);
        double theta = atan2(gg_lat, gg_lng) + 0.000003 * cos(gg_lng * X_PI);
        double bd_lng = z * cos(theta) + 0.0065;
        double bd_lat = z * sin(theta) + 0.006;
        return new LatLng2(bd_lng, bd_lat);
    }

    public static LatLng2 gcj02ToWgs84(double lng, double lat) {
        if (isOutOfChina(lng, lat)) {
            return new LatLng2(lng, lat);
        } else {
            // The offset is evaluated at the GCJ02 point instead of the unknown WGS84 point, so
            // the result is only close to the exact inverse.
            double[] offset = calcOffset(lng, lat);
            double mgLat = lat - offset[1];
            double mgLon = lng - offset[0];
            return new LatLng2(mgLon, mgLat);
        }
    }

    public static LatLng2 wgs84ToGcj02(double wgLon, double wgLat) {
        if (isOutOfChina(wgLon, wgLat)) {
            return new LatLng2(wgLon, wgLat);
        }
        double[] offset = calcOffset(wgLon, wgLat);
        double mgLat = wgLat + offset[1];
        double mgLon = wgLon + offset[0];

        return new LatLng2(mgLon, mgLat);
    }


    // Bisection search for the WGS84 point whose GCJ02 projection matches the input
    public static LatLng2 gcj02ToWgs84Exact(double gcjLon, double gcjLat) {
        if (isOutOfChina(gcjLon, gcjLat)) {
            return new LatLng2(gcjLon, gcjLat);
        }
        // The search bracket is plus or minus 0.01 degrees around the input and assumes the WGS84
        // answer lies inside it.
        double initDelta = 0.01;
        // Both projected coordinates must be within 1e-9 degrees of the target to stop.
        double threshold = 0.000000001d;
        double dLon = initDelta, dLat = initDelta;
        double mLon = gcjLon - dLon, mLat = gcjLat - dLat;
        double pLon = gcjLon + dLon, pLat = gcjLat + dLat;
        double wgsLon = 0, wgsLat = 0, i = 0;
        while (true) {
            wgsLon = (mLon + pLon) / 2;
            wgsLat = (mLat + pLat) / 2;
            LatLng2 tmp = wgs84ToGcj02(wgsLon, wgsLat);
            dLon = tmp.getLng() - gcjLon;
            dLat = tmp.getLat() - gcjLat;
            if (abs(dLat) < threshold && abs(dLon) < threshold)
                break;

            // If the projected latitude overshoots, the upper bound moves down, otherwise the
            // lower bound moves up, and longitude is handled the same way. This relies on the
            // forward mapping increasing within the bracket.
            if (dLat > 0) pLat = wgsLat; else mLat = wgsLat;
            if (dLon > 0) pLon = wgsLon; else mLon = wgsLon;

            // After 10001 rounds the loop stops and returns the last midpoint even if it is not
            // yet within the threshold.
            if (++i > 10000) break;
        }
        return new LatLng2(wgsLon, wgsLat);
    }

    /**
     * x and y are offsets from longitude 105 and latitude 35, so both series are centred there.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    public static LatLng2 wgs84ToBd09(double lon, double lat) {
        LatLng2 gcj02 = wgs84ToGcj02(lon, lat);
        return gcj02ToBd09(gcj02.getLng(), gcj02.getLat());
    }

    /**
     * A plain rectangle test; points on the edges count as inside.
     */
    public static boolean isOutOfChina(double lon, double lat) {
        if (lon < 72.004 || lon > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }

    /**
     * Returns {longitude offset, latitude offset} in degrees, and callers depend on that order. It
     * divides the series value by the radius of curvature across the meridian times cos(latitude)
     * for longitude, and by the meridian radius for latitude, then multiplies by 180 / PI.
     */
    public static double[] calcOffset(double lon, double lat) {
        double ee = ECCENTRICITY_SQUARED;
        double a = SEMI_MAJOR_AXIS;
        double x = lon - 105.0;
        double y = lat - 35.0;
        double dLon = transformLng(x, y);
        double dLat = transformLat(x, y);
        double radLat = lat / 180.0 * PI;
        double mgLat = sin(radLat);
        mgLat = 1 - ee * mgLat * mgLat;
        double mgSqrt = sqrt(mgLat);

        dLon = (dLon * 180.0) / (a / mgSqrt * cos(radLat) * PI);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (mgLat * mgSqrt) * PI);
        double[] res = {dLon, dLat};
        return res;
    }

}

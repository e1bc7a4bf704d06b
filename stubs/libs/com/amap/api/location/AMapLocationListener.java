/* Stand-in for AMap's location SDK (com.amap.api.location): the served jar needs its own location servers. The place comes from the setting amap.location ("lat,lng") or the system's last known location; its address from the search stand-in. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

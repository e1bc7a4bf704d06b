/* Stand-in for AMap's location SDK (com.amap.api.location): the served jar needs its own location servers. The place comes from the setting amap.location ("lat,lng") or the system's last known location; its address from the search stand-in. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

public class AMapLocationClient {
    /** The setting that places this device: "latitude,longitude". */
    public static final String LOCATION_PROPERTY = "amap.location";
    private static boolean privacyShown, privacyAgreed;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("privacy agreement not accepted: call updatePrivacyShow/updatePrivacyAgree first");
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
        privacyShown = contains && shown;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Locates on a worker thread and reports on the main thread (once, or until stopped). */
    public void startLocation() {
        started = true;
        new Thread(() -> {
            do {
                AMapLocation location = locate(context, option.isNeedAddress());
                main.post(() -> {
                    if (listener != null) listener.onLocationChanged(location);
                });
                if (option.isOnceLocation()) break;
                try {
                    Thread.sleep(option.getInterval());
                } catch (InterruptedException e) {
                    break;
                }
            } while (started);
            started = false;
        }, "amap-location").start();
    }

    /**
     * Only the flag is cleared, so a running loop ends after its current sleep, and a fix that is
     * already being looked up is still posted to the listener.
     */
    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    /** This device's place from the setting, else the system's last known fix; with its address when asked. */
    public static AMapLocation locate(Context context, boolean needAddress) {
        AMapLocation result = new AMapLocation("lbs");
        Location fix = null;
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null && setting.contains(",")) {
            String[] p = setting.split(",");
            fix = new Location("setting");
            fix.setLatitude(Double.parseDouble(p[0].trim()));
            fix.setLongitude(Double.parseDouble(p[1].trim()));
        } else {
            try {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                    if (fix == null) fix = lm.getLastKnownLocation(provider);
                }
            } catch (SecurityException e) {
                fix = null;
            }
        }
        if (fix == null) {
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            result.setErrorInfo("no location available");
            return result;
        }
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        result.setTime(System.currentTimeMillis());
        if (needAddress) {
            try {
                RegeocodeAddress a = new GeocodeSearch(context).getFromLocation(new RegeocodeQuery(new LatLonPoint(fix.getLatitude(), fix.getLongitude()), 200, GeocodeSearch.AMAP));
                result.setProvince(a.getProvince());
                result.setCity(a.getCity());
                result.setDistrict(a.getDistrict());
                result.setCityCode(a.getCityCode());
                result.setAdCode(a.getAdCode());
                result.setAddress(a.getFormatAddress());
            } catch (Exception e) {
                result.setErrorInfo("address lookup failed: " + e.getMessage());
            }
        }
        return result;
    }
}

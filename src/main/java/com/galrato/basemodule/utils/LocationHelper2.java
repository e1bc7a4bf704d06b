/*
 * Reads the device's last known location without requesting updates, preferring the GPS provider
 * and falling back to the network provider, and checks whether either provider is enabled. It can
 * also open the system location settings or this app's details page, dropping to the general
 * settings screen when that page cannot be opened. Every member is static and no location state is
 * kept.
 */
package com.galrato.basemodule.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

public class LocationHelper2 {
    private static String TAG = "w";

    /**
     * Ignores location changes and only logs provider state events.
     */
    private static LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
        }

        public void onProviderDisabled(String provider) {
            Log.d(TAG, "onProviderDisabled");
        }

        public void onProviderEnabled(String provider) {
            Log.d(TAG, "onProviderEnabled");
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d(TAG, "onStatusChanged");
        }
    };

    /**
     * Any exception, including a SecurityException when location permission is missing, is caught
     * and logged, and null is returned.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(Context context) {
        Location location = null;

        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }
            //判断GPS是否打开
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = getNetworkLocation(context);
                }

            } else {
                location = getNetworkLocation(context);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return location;
    }

    @SuppressLint("MissingPermission")
    private static Location getNetworkLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return location;
    }

    /**
     * index 0 opens the location source settings; any other value opens this app's details screen,
     * addressed by "package:" plus the package name.
     */
    public static void openLocationSettings(Activity activity, int index) {
        Intent intent = new Intent();
        if (index == 0) {
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else {
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
        }
        // NEW_TASK lets the settings screen start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback reuses the intent as the general settings screen, clearing the package
            // uri that only the details screen takes; a failure here is printed and swallowed.
            intent.setAction(Settings.ACTION_SETTINGS);
            intent.setData(null);
            try {
                activity.startActivity(intent);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }

    /**
     * 判断用户是否打开位置共享选项
     */
    public static boolean isLocationEnabled(Context context) {
        // A null context or a missing location service both read as disabled.
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // True when either provider is switched on; this does not check permission or whether a
        // fix exists.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }



}

/*
 * Stand-in for AndroidTracker's page helpers (com.foolchen.lib.tracker is not served): the name,
 * title and parameters the tracker records for an activity.
 */
package com.foolchen.lib.tracker.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TrackerUtils {

    public static String getPageName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    public static String getPageTitle(Activity activity) {
        CharSequence title = activity.getTitle();
        return title == null ? "" : title.toString();
    }

    public static Map<String, Object> getPageProperties(Activity activity) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageClass", activity.getClass().getName());
        return map;
    }
}

/*
 * Stand-in for Umeng's analytics (the served common SDK's MobclickAgent fails bytecode verification
 * under Robolectric; the real one reports to Umeng's servers), written from this app's calls: keeps
 * the events in memory and uploads nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> EVENTS = new ArrayList<>();

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> params) {
        EVENTS.add(eventId + " " + params);
    }

    public static synchronized void onEvent(Context context, String eventId, String label) {
        EVENTS.add(eventId + " " + label);
    }
}

/*
 * Stand-in for AndroidTracker's event bean (com.foolchen.lib.tracker is not served): one queued
 * event, serialised by the app's statistics request.
 */
package com.foolchen.lib.tracker.data;

import java.util.HashMap;
import java.util.Map;

public class TrackerEvent {
    public String eventName;
    public String channelId;
    public String screenName;
    public String screenClass;
    public String screenTitle;
    public String referer;
    public String refererClass;
    public String parent;
    public String parentClass;
    public long time;
    public Map<String, Object> properties = new HashMap<>();

    public TrackerEvent(String eventName) {
        this.eventName = eventName;
        this.time = System.currentTimeMillis();
    }
}

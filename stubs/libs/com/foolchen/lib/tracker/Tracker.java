/*
 * Stand-in for AndroidTracker's Tracker (com.foolchen.lib.tracker is not served), written from
 * this app's calls. Once initialised it follows the app's screens through the app's own
 * lifecycle hook (tracker.TrackerActivityLifecycleCallbacks). It keeps the current screen and its referer, queues one TrackerEvent per
 * event, screen view or fragment view, and hands the queue to the TrackerService the app gives
 * it: at once in the debug modes, in batches of BATCH_SIZE in RELEASE, and whatever is left when
 * the app goes to the background.
 */
package com.foolchen.lib.tracker;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.foolchen.lib.tracker.data.TrackerEvent;
import com.foolchen.lib.tracker.data.TrackerMode;
import com.foolchen.lib.tracker.service.TrackerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class Tracker {

    public static final Tracker INSTANCE = new Tracker();
    public static final int BATCH_SIZE = 20;

    private static String screenName = "";
    private static String screenClass = "";
    private static String screenTitle = "";
    private static String screenId = "";
    private static String referer = "";
    private static String refererClass = "";
    private static String parent = "";
    private static String parentClass = "";

    private final List<TrackerEvent> queue = new ArrayList<>();
    private TrackerService service;
    private String channelId = "";
    private TrackerMode mode = TrackerMode.RELEASE;
    private Application application;

    private Tracker() {
    }

    /** Starts following the app's screens (the app's lifecycle hook records them), once per application. */
    public void initialize(Application application) {
        if (this.application != application) {
            application.registerActivityLifecycleCallbacks(new tracker.TrackerActivityLifecycleCallbacks());
        }
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void setService(TrackerService service) {
        this.service = service;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMode(TrackerMode mode) {
        this.mode = mode;
    }

    public static String getScreenName() {
        return screenName;
    }

    public static String getScreenClass() {
        return screenClass;
    }

    public static void setScreenName(String name) {
        screenName = name;
    }

    public static void setScreenClass(String name) {
        screenClass = name;
    }

    public static void setScreenTitle(String title) {
        screenTitle = title;
    }

    public static void setScreenId(String id) {
        screenId = id;
    }

    public static void setReferer(String name) {
        referer = name;
    }

    public static void setRefererClass(String name) {
        refererClass = name;
    }

    public static void setParent(String name) {
        parent = name;
    }

    public static void setParentClass(String name) {
        parentClass = name;
    }

    /** The first activity started: the app came to the foreground. */
    public static void onForeground(Map<String, ?> params) {
        INSTANCE.add("AppForeground", params);
    }

    /** The last activity stopped: the app went to the background; the queue is sent. */
    public static void onBackground(Map<String, ?> params) {
        INSTANCE.add("AppBackground", params);
        INSTANCE.flush();
    }

    /** A screen was left; records a view of it with the given properties. */
    public static void trackScreen(Map<String, ?> params) {
        INSTANCE.add("ScreenView", params);
    }

    public void trackEvent(Map<String, ?> properties) {
        add("Event", properties);
    }

    public void trackEvent(String name, Map<String, ?> properties) {
        add(name, properties);
    }

    public void onFragmentVisible(Fragment fragment) {
        setParent(screenName);
        setParentClass(screenClass);
        setReferer(screenName);
        setScreenName(fragment.getClass().getSimpleName());
        setScreenClass(fragment.getClass().getName());
    }

    public void onFragmentHidden(Fragment fragment) {
        add("FragmentView", null);
        setScreenName(parent);
        setScreenClass(parentClass);
    }

    public synchronized List<TrackerEvent> pending() {
        return new ArrayList<>(queue);
    }

    private void add(String name, Map<String, ?> properties) {
        TrackerEvent event = new TrackerEvent(name);
        event.channelId = channelId;
        event.screenName = screenName;
        event.screenClass = screenClass;
        event.screenTitle = screenTitle;
        event.referer = referer;
        event.refererClass = refererClass;
        event.parent = parent;
        event.parentClass = parentClass;
        if (properties != null) {
            event.properties.putAll(properties);
        }
        if (screenId != null && !screenId.isEmpty()) {
            event.properties.put("screenId", screenId);
        }
        boolean send;
        synchronized (this) {
            queue.add(event);
            send = mode != TrackerMode.RELEASE || queue.size() >= BATCH_SIZE;
        }
        if (send) {
            flush();
        }
    }

    /** Hands the queued events to the service; they stay queued if there is none or it fails. */
    public void flush() {
        final List<TrackerEvent> batch;
        synchronized (this) {
            if (service == null || queue.isEmpty() || mode == TrackerMode.DEBUG_ONLY) {
                return;
            }
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        service.report(batch).subscribeOn(Schedulers.io()).subscribe(
                response -> {
                    if (!response.isSuccessful()) {
                        requeue(batch);
                    }
                },
                error -> requeue(batch));
    }

    private synchronized void requeue(List<TrackerEvent> batch) {
        queue.addAll(0, batch);
    }
}

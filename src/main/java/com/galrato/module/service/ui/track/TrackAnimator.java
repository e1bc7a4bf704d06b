/*
 * Plays a track by distance. setPoints measures the running length up to each point. A runnable on
 * the main looper then moves a position in metres each frame by the share of the total that the
 * elapsed time covers. place() turns that position into a marker location and a remaining-distance
 * callback. pause keeps the position, and start after the end begins again from 0.
 */
package com.galrato.module.service.ui.track;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the car marker along a track's points in a set time, reporting the distance left to the
 * end (metres) at each step and the end itself; playback can pause, go on and jump to a share.
 */
public class TrackAnimator {

    /** Step of the animation, in milliseconds. */
    private static final long FRAME = 50;

    public interface MoveListener {
        void move(double distance);

        void onComplete();
    }

    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    /** Distance from the first point to each point, in metres. */
    private double[] travelled = new double[0];
    private long totalDuration;
    private double position;
    private long lastFrame;
    private boolean running;
    private MoveListener moveListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // Uses the real time since the last frame, not FRAME, so a late frame catches up. For
            // example, 250 m over 10 s moves 1.25 m per 50 ms, and the min keeps the last step
            // from overshooting.
            position = Math.min(getTotalDistance(), position + getTotalDistance() * (now - lastFrame) / totalDuration);
            lastFrame = now;
            place();
            if (position >= getTotalDistance()) {
                running = false;
                if (moveListener != null) {
                    moveListener.onComplete();
                }
            } else {
                handler.postDelayed(this, FRAME);
            }
        }
    };

    public TrackAnimator(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> newPoints) {
        points.clear();
        points.addAll(newPoints);
        // travelled[0] stays 0, and each later slot adds one segment's straight-line distance:
        // segments of 100 m and 150 m give [0, 100, 250].
        travelled = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            travelled[i] = travelled[i - 1] + AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        // A new track restarts at its first point; running is left as it was.
        position = 0;
        if (!points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    /** The time the whole track takes, in seconds. */
    public void setTotalDuration(int seconds) {
        totalDuration = seconds * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public double getTotalDistance() {
        return travelled.length == 0 ? 0 : travelled[travelled.length - 1];
    }

    /** Puts the car at the given share of the track, 0 to 100. */
    public void seekTo(int percent) {
        // running is not touched, so during playback the next step carries on from the new
        // position.
        position = getTotalDistance() * percent / 100;
        place();
    }

    public void start() {
        // A track of fewer than two points has no length to play, and a second start while running
        // would post a second loop.
        if (points.size() < 2 || running) {
            return;
        }
        if (position >= getTotalDistance()) {
            position = 0;
        }
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(step, FRAME);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(step);
    }

    public void destroy() {
        pause();
        moveListener = null;
    }

    private void place() {
        if (points.isEmpty()) {
            return;
        }
        int i = 1;
        // Finds the first point at or beyond position, capped at the last one. With [0, 100, 250]
        // and position 160, it stops at i = 2.
        while (i < travelled.length - 1 && travelled[i] < position) {
            i++;
        }
        if (travelled.length > 1) {
            double length = travelled[i] - travelled[i - 1];
            // The share of that segment already covered: (160 - 100) / 150 = 0.4. A zero-length
            // segment puts the car on its end point.
            double t = length == 0 ? 1 : (position - travelled[i - 1]) / length;
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                    a.longitude + (b.longitude - a.longitude) * t));
        }
        if (moveListener != null) {
            // Reported on every placement, seeks included. In the example, 250 - 160 = 90 m are
            // left; a single-point track reports 0 without moving the marker.
            moveListener.move(getTotalDistance() - position);
        }
    }
}

package com.quariria.key.compat.stone.business.task;

import android.os.SystemClock;

/**
 * A calibration's time-out task: queued in StoneManager under its time out (ms), which is also its
 * task id; unless cancelled first, it tells its listener once the time is up.
 */
public class StoneCalibrateRequest {

    public interface TimeoutListener {
        void onTimeout();
    }

    private TimeoutListener timeoutListener;
    private int timeout;
    private long startTime;

    public StoneCalibrateRequest setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
        return this;
    }

    public StoneCalibrateRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    /** Starts the clock; StoneManager counts the time out from here. */
    public StoneCalibrateRequest start() {
        startTime = SystemClock.uptimeMillis();
        return this;
    }

    long getDeadline() {
        return (startTime == 0 ? SystemClock.uptimeMillis() : startTime) + timeout;
    }

    void onTimeout() {
        if (timeoutListener != null) {
            timeoutListener.onTimeout();
        }
    }
}

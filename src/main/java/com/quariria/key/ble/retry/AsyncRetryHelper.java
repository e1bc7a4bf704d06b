/*
 * Base for operations retried on the main thread: subclasses supply doRetry and getMaxRetries, and
 * scheduleRetry posts a single shared Runnable with a delay until the count passes the limit.
 * retryCount is the only state and is cleared only by release or reset, so a subclass reused for a
 * new operation needs one of them first.
 */
package com.quariria.key.ble.retry;

import android.os.Handler;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.MainHandler;

import java.util.Observable;

public abstract class AsyncRetryHelper extends Observable {
    private int retryCount;
    /**
     * One Runnable for the object's whole life, so removeCallbacks can cancel a pending retry and
     * at most one stays queued.
     */
    private Runnable retryRunnable;
    
    public AsyncRetryHelper() {
        this.retryCount = 0;
        this.retryRunnable = new Runnable() {
            @Override
            public void run() {
                AsyncRetryHelper.this.doRetry();
            }
        };
    }
    
    public abstract void doRetry();
    
    public abstract int getMaxRetries();
    
    /**
     * Example with getMaxRetries of 2: the first and second calls raise the count to 1 and 2 and
     * post; the third raises it to 3 and returns false without posting.
     */
    public final boolean scheduleRetry(final long n) {
        try {
            final Handler instance = MainHandler.getInstance();
            if (instance == null) {
                throw new QuaririaException("MainHandler is null !!!");
            }
            instance.removeCallbacks(this.retryRunnable);
        }
        catch (Exception ex) {
            LogUtils.e("AsyncRetryHelper", "callRetry Error " + ex.getMessage());
            return false;
        }
        // Count this attempt and give up once the limit is exceeded
        if (++this.retryCount > this.getMaxRetries()) {
            return false;
        }
        long n2;
        // Negative delays are clamped to 0, meaning the retry runs as soon as the main looper gets
        // to it.
        if (n < 0L) {
            n2 = 0L;
        }
        else {
            n2 = n;
        }
        // Returns postDelayed's result, which is false if the main looper is quitting.
        return MainHandler.getInstance().postDelayed(this.retryRunnable, n2);
    }
    
    public final void release() {
        try {
            final Handler instance = MainHandler.getInstance();
            if (instance == null) {
                throw new QuaririaException("MainHandler is null !!!");
            }
            instance.removeCallbacks(this.retryRunnable);
        }
        catch (Exception ex) {
            LogUtils.e("AsyncRetryHelper", "release Error " + ex.getMessage());
        }
        // Cleared even when cancelling failed; release and reset differ only in their log text.
        this.retryCount = 0;
    }
    
    public final void reset() {
        try {
            final Handler instance = MainHandler.getInstance();
            if (instance == null) {
                throw new QuaririaException("MainHandler is null !!!");
            }
            instance.removeCallbacks(this.retryRunnable);
        }
        catch (Exception ex) {
            LogUtils.e("AsyncRetryHelper", "init Error " + ex.getMessage());
        }
        this.retryCount = 0;
    }
}

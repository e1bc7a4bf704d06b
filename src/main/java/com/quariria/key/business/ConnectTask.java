package com.quariria.key.business;

import com.quariria.key.tools.MainHandler;

/**
 * A connection error held back until the link it follows is down: it finishes when cancel
 * reports the link's disconnect, or after WAIT_MS if no disconnect comes. It finishes once.
 */
public final class ConnectTask implements Runnable {
    private static final long WAIT_MS = 2000L;

    private Callback callback;
    private boolean finished;

    public interface Callback {
        void onFinish();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        MainHandler.getInstance().postDelayed(this, WAIT_MS);
    }

    /**
     * Ends the wait now: the held-back error is delivered instead of the disconnect.
     */
    public void cancel() {
        MainHandler.getInstance().removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        if (finished) {
            return;
        }
        finished = true;
        if (callback != null) {
            callback.onFinish();
        }
    }
}

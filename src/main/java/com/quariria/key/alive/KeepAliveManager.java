package com.quariria.key.alive;

import android.content.Context;

import com.quariria.key.business.AliveServiceNotifier;
import com.quariria.key.tools.MainHandler;

/**
 * Keeps the keep-alive service told that the SDK lives while a vehicle is connected or
 * connecting: a heartbeat broadcast at once and then every HEARTBEAT_MS, until stopped.
 */
public final class KeepAliveManager {
    /** The keep-alive service's own wake-up cycle. */
    private static final long HEARTBEAT_MS = 20_000L;

    private Context context;
    private boolean running;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            synchronized (KeepAliveManager.this) {
                if (!running) {
                    return;
                }
                AliveServiceNotifier.sendHeartbeat(context);
                MainHandler.getInstance().postDelayed(this, HEARTBEAT_MS);
            }
        }
    };

    /**
     * Does nothing while the heartbeat already runs.
     */
    public synchronized void startKeepAlive(Context context) {
        if (running) {
            return;
        }
        this.context = context;
        running = true;
        MainHandler.getInstance().post(heartbeat);
    }

    public synchronized void stopKeepAlive() {
        running = false;
        MainHandler.getInstance().removeCallbacks(heartbeat);
    }
}

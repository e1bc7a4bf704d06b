package com.quariria.key.ble;

import android.content.Context;

import com.quariria.key.business.AliveServiceNotifier;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.tools.MainHandler;

/**
 * While a vehicle link is being set up or held, sends the keep-alive service its heartbeat at a
 * fixed interval; stops when the link is closed.
 */
public final class BleConnectMonitor implements Runnable {

    private static final long HEARTBEAT_MS = 20_000L;

    private static final BleConnectMonitor INSTANCE = new BleConnectMonitor();

    private boolean running;

    private BleConnectMonitor() {
    }

    public static BleConnectMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        MainHandler.getInstance().removeCallbacks(this);
        running = true;
        MainHandler.getInstance().post(this);
    }

    public synchronized void stop() {
        running = false;
        MainHandler.getInstance().removeCallbacks(this);
    }

    @Override
    public void run() {
        synchronized (this) {
            if (!running) {
                return;
            }
        }
        Context context = InitBusiness.getContext();
        AliveServiceNotifier.sendHeartbeat(context);
        MainHandler.getInstance().postDelayed(this, HEARTBEAT_MS);
    }
}

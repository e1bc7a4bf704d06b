package com.quariria.key.runtime;

import com.quariria.key.callback.QuaririaCalibrateLogCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.MainHandler;

/**
 * Holds the app's calibration log callback and hands it the vehicle's calibration result pushes,
 * as text, on the main thread.
 */
public final class CalibrateLogManager {
    private static final CalibrateLogManager INSTANCE = new CalibrateLogManager();

    private QuaririaCalibrateLogCallback callback;

    private CalibrateLogManager() {
    }

    public static CalibrateLogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null is rejected with 1 and the previous callback is kept; 0 once set.
     */
    public synchronized int setCalibrateLogCallback(QuaririaCalibrateLogCallback callback) {
        if (callback == null) {
            return 1;
        }
        this.callback = callback;
        return 0;
    }

    /**
     * A calibration result pushed by the vehicle; dropped while no callback is set.
     */
    public void postCalibrateLog(final byte[] data) {
        final QuaririaCalibrateLogCallback current;
        synchronized (this) {
            current = callback;
        }
        if (current == null || data == null) {
            return;
        }
        final String log = ByteTools.byteToASCIIString(data);
        LogUtils.v("CALIBRATE_LOG", log);
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                current.onCalibrateLogReceived(log);
            }
        });
    }
}

package com.quariria.key.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main looper: SDK callbacks are posted through it.
 */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static Handler getInstance() {
        return HANDLER;
    }
}

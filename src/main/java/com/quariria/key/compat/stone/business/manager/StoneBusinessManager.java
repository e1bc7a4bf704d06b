package com.quariria.key.compat.stone.business.manager;

import android.content.Context;

import com.quariria.key.compat.stone.business.scan.StoneResultListener;

/**
 * The compat (stone) layer's start-up, run once SDK init has loaded its configuration: keeps the
 * application context and the layer's result listener (null when the caller wants no stone
 * results). A later init replaces both.
 */
public final class StoneBusinessManager {
    private static final StoneBusinessManager INSTANCE = new StoneBusinessManager();

    private Context context;
    private StoneResultListener listener;

    private StoneBusinessManager() {
    }

    public static StoneBusinessManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, StoneResultListener listener) {
        this.context = context == null ? null : context.getApplicationContext();
        this.listener = listener;
    }
}

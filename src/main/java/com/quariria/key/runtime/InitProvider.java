package com.quariria.key.runtime;

import android.content.Context;

/**
 * Holds the application context the SDK was started with (set by initSecureKey).
 */
public final class InitProvider {
    private static volatile Context context;

    private InitProvider() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getContext2() {
        return context;
    }
}

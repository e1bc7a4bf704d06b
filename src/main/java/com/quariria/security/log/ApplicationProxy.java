/*
 * Holds one process-wide Context in a static field that is written through setContext and read
 * through getContext. A null argument is logged through EngineLogger and rejected with
 * IllegalArgumentException, and any earlier context stays in place. getInstance returns the single
 * ApplicationProxy created by the nested holder class on first access, but the context lives in
 * the static field, not in that instance.
 */
package com.quariria.security.log;

import android.content.Context;

public final class ApplicationProxy {
    /**
     * Null until setContext succeeds, so getContext returns null before then.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        if (context != null) {
            ApplicationProxy.context = context;
            return;
        }
        EngineLogger.logError("ApplicationProxy", "setContext:     null == context");
        throw new IllegalArgumentException("The app can not be null!");
    }

    public static ApplicationProxy getInstance() {
        return ApplicationProxy.SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        private static final ApplicationProxy instance = new ApplicationProxy();

        public static ApplicationProxy getInstance() {
            return instance;
        }
    }
}

/*
 * Routes SDK log lines: each level method hands its tag and message parts to log, which turns the
 * tag into a string, joins the parts and passes the text to up to three sinks, read from volatile
 * static fields that may be set at any time.
 */
package com.quariria.key.components.implementation.log;

import android.util.Log;

import com.quariria.key.components.implementation.collect.LogListener;
import com.quariria.key.config.log.QuaririaLogListener;

/**
 * The SDK's log. A tag may be a string, a class or any object (its class name is used); the
 * message parts are joined. Lines go to the client's QuaririaLogListener when one is set, else to
 * the system log when printing is on; the collecting listener (analytics) gets every line.
 */
public final class LogUtils {
    /**
     * Consulted only when no log proxy is set.
     */
    private static volatile boolean printEnable = false;
    private static volatile QuaririaLogListener logProxy;
    private static volatile LogListener collector;

    private LogUtils() {
    }

    public static void setLogPrintEnable(boolean enable) {
        printEnable = enable;
    }

    public static void setLogProxy(QuaririaLogListener proxy) {
        logProxy = proxy;
    }

    public static void setDharmaLog(LogListener listener) {
        collector = listener;
    }

    public static void v(Object tag, Object... msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(Object tag, Object... msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(Object tag, Object... msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(Object tag, Object... msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(Object tag, Object... msg) {
        log(Log.ERROR, tag, msg);
    }

    /**
     * A String is used as is; a Class gives its simple name, null gives LogUtils and any other
     * object gives its class. An anonymous class has an empty simple name, so its full name is
     * used instead.
     */
    private static String tagOf(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        Class<?> cls = tag instanceof Class ? (Class<?>) tag : tag == null ? LogUtils.class : tag.getClass();
        String name = cls.getSimpleName();
        return name.isEmpty() ? cls.getName() : name;
    }

    private static void log(int level, Object tag, Object[] msg) {
        String t = tagOf(tag);
        StringBuilder sb = new StringBuilder();
        // Parts are separated by one space, a Throwable is expanded to its stack trace and null
        // becomes the text null; with no parts the text is empty.
        for (Object part : msg) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
        }
        String text = sb.toString();
        // Each volatile field is read once into a local so that a concurrent setter cannot clear
        // it between the null check and the call.
        LogListener c = collector;
        if (c != null) {
            // Error and any higher level go to error; verbose and debug both fall through to
            // debug.
            if (level >= Log.ERROR) {
                c.error(t, text);
            } else if (level == Log.WARN) {
                c.warn(t, text);
            } else if (level == Log.INFO) {
                c.info(t, text);
            } else {
                c.debug(t, text);
            }
        }
        QuaririaLogListener proxy = logProxy;
        if (proxy != null) {
            switch (level) {
                case Log.VERBOSE: proxy.v(t, text); break;
                case Log.DEBUG: proxy.d(t, text); break;
                case Log.INFO: proxy.i(t, text); break;
                case Log.WARN: proxy.w(t, text); break;
                // Error and any level not listed, such as ASSERT, go to e.
                default: proxy.e(t, text); break;
            }
        } else if (printEnable) {
            Log.println(level, t, text);
        }
    }
}

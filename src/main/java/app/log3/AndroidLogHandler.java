/*
 * Adapts the EventBus Logger interface to Android's Log, tagging every message with the tag given
 * at construction and mapping java.util.logging levels to Android priorities.
 */
package app.log3;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

public class AndroidLogHandler implements Logger {

    private static final boolean androidAvailable;

    private final String tag;

    static {
        // Probes once at class load for android.util.Log; the result is exposed only through
        // isAndroidAvailable, and log calls Log without checking it.
        boolean available = false;
        try {
            Class.forName("android.util.Log");
            available = true;
        } catch (ClassNotFoundException e) {
            // Not running on Android
        }
        androidAvailable = available;
    }

    public AndroidLogHandler(String tag) {
        this.tag = tag;
    }

    public static boolean isAndroidAvailable() {
        return androidAvailable;
    }

    private int toAndroidPriority(Level level) {
        // Standard levels map as FINEST and FINER (below 500) to VERBOSE, FINE and CONFIG (500 to
        // 799) to DEBUG, INFO (800) to INFO, WARNING (900) to WARN and SEVERE (1000) to ERROR.
        int intLevel = level.intValue();
        if (intLevel < 800) {
            if (intLevel < 500) {
                return Log.VERBOSE;
            } else {
                return Log.DEBUG;
            }
        } else {
            if (intLevel < 900) {
                return Log.INFO;
            } else if (intLevel < 1000) {
                return Log.WARN;
            } else {
                return Log.ERROR;
            }
        }
    }

    @Override
    public void log(Level level, String msg) {
        // OFF is skipped, since its value would otherwise map to ERROR.
        if (level == Level.OFF) {
            return;
        }
        Log.println(toAndroidPriority(level), tag, msg);
    }

    @Override
    public void log(Level level, String msg, Throwable error) {
        if (level == Level.OFF) {
            return;
        }
        Log.println(toAndroidPriority(level), tag, msg + "\n" + Log.getStackTraceString(error));
    }
}

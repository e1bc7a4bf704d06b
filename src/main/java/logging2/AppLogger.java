package logging2;

import android.util.Log;

import com.elvishew.xlog.printer.Printer;

/**
 * The app's logger (the role of xlog's XLog facade): one configuration and one printer, set by
 * initLogger. Each call prints its message under the configured tag when the configuration lets
 * its level through; before initLogger the configuration's default printer is used.
 */
public final class AppLogger {
    private static LogConfiguration configuration = new LogConfiguration.Builder().build();
    private static Printer printer;

    private AppLogger() {
    }

    public static void initLogger(LogConfiguration config, Printer logPrinter) {
        configuration = config;
        printer = logPrinter;
    }

    /** A logger under its own tag, e.g. for one screen or module. */
    public static LogTag.Builder tag(String tag) {
        return new LogTag.Builder(tag);
    }

    public static void log(String msg) {
        print(Log.VERBOSE, configuration.tag, msg);
    }

    public static void logMessage(String msg) {
        print(Log.VERBOSE, configuration.tag, msg);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, configuration.tag, msg);
    }

    public static void logDebug(String msg) {
        print(Log.DEBUG, configuration.tag, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, configuration.tag, msg);
    }

    public static void logInfo(String msg) {
        print(Log.INFO, configuration.tag, msg);
    }

    public static void logEvent(String msg) {
        print(Log.INFO, configuration.tag, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, configuration.tag, msg);
    }

    static void print(int level, String tag, String msg) {
        if (configuration.isLoggable(level)) {
            (printer != null ? printer : configuration.printer).println(level, tag, String.valueOf(msg));
        }
    }
}

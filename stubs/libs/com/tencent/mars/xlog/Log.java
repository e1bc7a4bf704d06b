/*
 * Stand-in for Tencent Mars xlog's Log facade (com.tencent.mars:mars-xlog is not served).
 * Written from this app's calls: static level methods that hand each line to the installed
 * LogImp (an Xlog that appends to its log file), or to android.util.Log before one is set.
 */
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Hands each line to the LogImp set through setLogImp, with a null message made empty, or to
 * android.util.Log through Xlog.console while none is set; the formatted overloads skip
 * String.format when no arguments are given.
 */
public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;

    /** Receives every line; Xlog is the file-writing implementation. */
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void v(String tag, String msg) {
        write(LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(LEVEL_ERROR, tag, msg);
    }

    public static void d(String tag, String format, Object... obj) {
        write(LEVEL_DEBUG, tag, format(format, obj));
    }

    public static void w(String tag, String format, Object... obj) {
        write(LEVEL_WARNING, tag, format(format, obj));
    }

    public static void e(String tag, String format, Object... obj) {
        write(LEVEL_ERROR, tag, format(format, obj));
    }

    private static String format(String format, Object... obj) {
        return obj == null || obj.length == 0 ? format : String.format(format, obj);
    }

    public static void f(String tag, String msg) {
        write(LEVEL_FATAL, tag, msg);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        String msg = format == null ? "" : (obj == null || obj.length == 0 ? format : String.format(format, obj));
        write(LEVEL_ERROR, tag, msg + "  " + getStackTraceString(tr));
    }

    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        tr.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    private static void write(int level, String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.log(level, tag, msg == null ? "" : msg);
        } else {
            Xlog.console(level, tag, msg == null ? "" : msg);
        }
    }
}

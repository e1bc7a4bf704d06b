/*
 * Stand-in for Tencent Mars xlog's native appender (com.tencent.mars:mars-xlog is not served and
 * its .so cannot load here). appenderOpen takes the config the app builds; each line is appended
 * as plain text to <logdir>/<nameprefix>_<yyyyMMdd>.xlog, at or above the configured level, and
 * also goes to android.util.Log while the console is open. No compression or encryption.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each line as plain text to one file per day in the configured folder and drops lines
 * below the configured level; the pubkey, compression and cache settings are ignored, unlike Mars
 * xlog, which compresses and can encrypt its binary log.
 */
public class Xlog implements Log.LogImp {

    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    public static final int ZLIB_MODE = 0;
    public static final int ZSTD_MODE = 1;

    public static class XLogConfig {
        public int level = LEVEL_INFO;
        public int mode = AppednerModeAsync;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode = ZLIB_MODE;
        public int compresslevel = 0;
        public String cachedir;
        public int cachedays = 0;
    }

    private static XLogConfig config;
    private static boolean consoleOpen;
    private static Writer writer;
    private static String fileDay;

    public static synchronized void appenderOpen(XLogConfig cfg) {
        appenderClose();
        config = cfg;
    }

    public static synchronized void appenderClose() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
        config = null;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (consoleOpen || config == null) {
            console(level, tag, msg);
        }
        append(level, tag, msg);
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        synchronized (Xlog.class) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static synchronized void append(int level, String tag, String msg) {
        if (config == null || config.logdir == null || level < config.level) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            if (writer == null || !day.equals(fileDay)) {
                if (writer != null) {
                    writer.close();
                }
                File dir = new File(config.logdir);
                dir.mkdirs();
                String prefix = config.nameprefix == null ? "xlog" : config.nameprefix;
                writer = new FileWriter(new File(dir, prefix + "_" + day + ".xlog"), true);
                fileDay = day;
            }
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                    + " " + "VDIWEF".charAt(Math.min(level, 5)) + "/" + tag + ": " + msg + "\n");
            // In async mode, lines stay in the FileWriter's buffer until appenderFlush or
            // appenderClose.
            if (config.mode == AppednerModeSync) {
                writer.flush();
            }
        } catch (IOException e) {
            writer = null;
        }
    }

    static void console(int level, String tag, String msg) {
        int priority = level <= LEVEL_VERBOSE ? android.util.Log.VERBOSE
                : level == LEVEL_DEBUG ? android.util.Log.DEBUG
                : level == LEVEL_INFO ? android.util.Log.INFO
                : level == LEVEL_WARNING ? android.util.Log.WARN
                : level == LEVEL_ERROR ? android.util.Log.ERROR : android.util.Log.ASSERT;
        android.util.Log.println(priority, tag == null ? "" : tag, msg);
    }
}

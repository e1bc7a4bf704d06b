package cn.com.talvevo.mctk.log;

import cn.com.talvevo.mctk.log.util.LogFileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes formatted log lines into LogConfig.logDirectory: one file a day named from appTag, or in
 * per-level mode one file a day for each level.
 */
public class LogFileWriter {

    public static String levelFileTag(String level) {
        return "-" + level;
    }

    public static void write(String message) {
        append(LogConfig.appTag, message);
    }

    public static void writeToLevelFile(String message, String level) {
        append(LogConfig.appTag + levelFileTag(level), message);
    }

    private static void append(String prefix, String message) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        try {
            LogFileUtil.writeFile(null, message, LogConfig.logDirectory, prefix + "-" + day + ".log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

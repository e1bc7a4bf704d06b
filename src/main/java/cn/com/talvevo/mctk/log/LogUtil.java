package cn.com.talvevo.mctk.log;

import android.content.Context;

/**
 * <p>
 * 名称：LogUtil.java
 * </p>
 * <p>
 * 描述：日志工具类
 * </p>
 *
 */
public final class LogUtil
{
    /**
     * DEBUG类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void debug(Context context, final String tag, final String msg)
    {
        // DEBUG (3) is emitted only once the matching threshold is lowered below 3, for example to
        // LEVEL_VERBOSE or LEVEL_ALL.
        log(context, LogConfig.LEVEL_DEBUG, tag, msg);
    }

    /**
     * DEBUG类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void debugWithThrowable(Context context, final String tag, final String msg, final Throwable throwable)
    {
        logWithThrowable(context, LogConfig.LEVEL_DEBUG, tag, msg, throwable);
    }

    /**
     * DEBUG类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void debug(final String tag, final String msg)
    {
        // The context comes from ContextHolder and is null until appContext is assigned.
        log(ContextHolder.getContext(), LogConfig.LEVEL_DEBUG, tag, msg);
    }

    /**
     * DEBUG类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void debugWithThrowable(String tag, String msg, Throwable throwable)
    {
        logWithThrowable(ContextHolder.getContext(), LogConfig.LEVEL_DEBUG, tag, msg, throwable);
    }

    /**
     * ERROR类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void error(Context context, final String tag, final String msg)
    {
        // ERROR (6) passes every threshold below 6. A threshold of 6 or higher silences it.
        log(context, LogConfig.LEVEL_ERROR, tag, msg);
    }

    /**
     * ERROR类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void errorWithThrowable(Context context, final String tag, final String msg, final Throwable throwable)
    {
        logWithThrowable(context, LogConfig.LEVEL_ERROR, tag, msg, throwable);
    }

    /**
     * ERROR类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void error(final String tag, final String msg)
    {
        log(ContextHolder.getContext(), LogConfig.LEVEL_ERROR, tag, msg);
    }

    /**
     * ERROR类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void errorWithThrowable(String tag, String msg, Throwable throwable)
    {
        logWithThrowable(ContextHolder.getContext(), LogConfig.LEVEL_ERROR, tag, msg, throwable);
    }

    /**
     * INFO类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void info(Context context, final String tag, final String msg)
    {
        // INFO (4) passes the default threshold LEVEL_DEBUG (3).
        log(context, LogConfig.LEVEL_INFO, tag, msg);
    }

    /**
     * INFO类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void infoWithThrowable(Context context, final String tag, final String msg, final Throwable throwable)
    {
        logWithThrowable(context, LogConfig.LEVEL_INFO, tag, msg, throwable);
    }

    /**
     * INFO类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void info(final String tag, final String msg)
    {
        log(ContextHolder.getContext(), LogConfig.LEVEL_INFO, tag, msg);
    }

    /**
     * INFO类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void infoWithThrowable(String tag, String msg, Throwable throwable)
    {
        logWithThrowable(ContextHolder.getContext(), LogConfig.LEVEL_INFO, tag, msg, throwable);
    }

    /**
     * 写日志到日志文件
     * <p>
     * <p>
     * <i>处理过程</i>
     * <ul>
     * <li>LogcatWriter处理
     * <li>文件写入处理</li>
     * </ul>
     * </p>
     *
     * @param context 上下文
     * @param level 日志级别
     * @param tag 标签
     * @param msg 信息
     */
    private static void log(Context context, int level, String tag, String msg)
    {
        // A message is emitted only when its level is strictly above the threshold, so a level
        // equal to the threshold is dropped. With the default LEVEL_DEBUG (3), INFO (4) and higher
        // pass while DEBUG and VERBOSE do not.
        if (LogConfig.logcatEnabled && level > LogConfig.getLogcatLevel())
        {
            LogcatWriter.println(level, tag, msg);
        }
        // Logcat and file output are filtered independently, so a message can go to one, both or
        // neither.
        if (LogConfig.fileEnabled && level > LogConfig.getFileLevel())
        {
            LogFormatter.writeLog(context, level, msg);
        }
    }

    /**
     * 写日志到日志文件
     * <p>
     * <p>
     * <i>处理过程</i>
     * <ul>
     * <li>LogcatWriter处理
     * <li>文件写入处理</li>
     * </ul>
     * </p>
     *
     * @param context 上下文
     * @param level 日志级别
     * @param tag 标签
     * @param msg 信息
     * @param throwable 异常
     */
    private static void logWithThrowable(Context context, int level, String tag, String msg, Throwable throwable)
    {
        // Same filtering as in log, with the throwable handed to both channels.
        if (LogConfig.logcatEnabled && level > LogConfig.getLogcatLevel())
        {
            LogcatWriter.printlnWithThrowable(level, tag, msg, throwable);
        }
        if (LogConfig.fileEnabled && level > LogConfig.getFileLevel())
        {
            LogFormatter.writeLogWithThrowable(context, level, msg, throwable);
        }
    }

    /**
     * VERBOSE类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void verbose(Context context, final String tag, final String msg)
    {
        // VERBOSE (2) passes only when the threshold is LEVEL_ALL (1).
        log(context, LogConfig.LEVEL_VERBOSE, tag, msg);
    }

    /**
     * VERBOSE类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void verboseWithThrowable(Context context, final String tag, final String msg,
                                            final Throwable throwable)
    {
        logWithThrowable(context, LogConfig.LEVEL_VERBOSE, tag, msg, throwable);
    }

    /**
     * VERBOSE类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void verbose(final String tag, final String msg)
    {
        log(ContextHolder.getContext(), LogConfig.LEVEL_VERBOSE, tag, msg);
    }

    /**
     * VERBOSE类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void verboseWithThrowable(String tag, String msg, Throwable throwable)
    {
        logWithThrowable(ContextHolder.getContext(), LogConfig.LEVEL_VERBOSE, tag, msg, throwable);
    }

    /**
     * WARN类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void warn(Context context, final String tag, final String msg)
    {
        log(context, LogConfig.LEVEL_WARN, tag, msg);
    }

    /**
     * WARN类型的日志
     *
     * @param context 上下文
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void warnWithThrowable(Context context, final String tag, final String msg, final Throwable throwable)
    {
        logWithThrowable(context, LogConfig.LEVEL_WARN, tag, msg, throwable);
    }

    /**
     * WARN类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     */
    public static void warn(final String tag, final String msg)
    {
        log(ContextHolder.getContext(), LogConfig.LEVEL_WARN, tag, msg);
    }

    /**
     * WARN类型的日志
     *
     * @param tag 标签
     * @param msg 日志信息
     * @param throwable 异常
     */
    public static void warnWithThrowable(String tag, String msg, Throwable throwable)
    {
        logWithThrowable(ContextHolder.getContext(), LogConfig.LEVEL_WARN, tag, msg, throwable);
    }
}

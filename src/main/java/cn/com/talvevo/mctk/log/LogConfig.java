package cn.com.talvevo.mctk.log;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * <p>
 * 名称：LogConfig.java
 * </p>
 * <p>
 * 描述：日志配置信息类
 * </p>
 *
 */
public class LogConfig
{
    /**
     * logcat日志等级
     */
    private static int logcatLevel = LogConfig.LEVEL_DEBUG;

    /**
     * 文件日志等级
     */
    public static int fileLevel = LogConfig.LEVEL_DEBUG;

    /**
     * 默认打开logcat
     */
    public static boolean logcatEnabled = true;

    /**
     * 默认打开文件日志
     */
    public static boolean fileEnabled = true;

    /** 所有日志默认打开 **/
    public static final int LEVEL_ALL = 1;

    /** VERBOSE **/
    public static final int LEVEL_VERBOSE = 2;

    /** DEBUG **/
    public static final int LEVEL_DEBUG = 3;

    /** INFO **/
    public static final int LEVEL_INFO = 4;

    /** WARN **/
    public static final int LEVEL_WARN = 5;

    /** ERROR **/
    public static final int LEVEL_ERROR = 6;

    /** appTag **/
    public static String appTag = "";

    /** logDirectory **/
    public static String logDirectory = "";

    /**
     * Selects writing every level to one file stream rather than to one file per level.
     */
    public static final LogMode outputMode = LogMode.WHOLE;

    /** dumpConfigEnabled **/
    public static boolean dumpConfigEnabled = true;

    /** maxFiles **/
    public static int maxFiles = 10;

    /** fileNamePrefix **/
    public static String fileNamePrefix = "";

    public static int getLogcatLevel()
    {
        return logcatLevel;
    }

    /**
     * 级别名称
     *
     * @param level 级别
     * @return 级别名称
     */
    public static String levelName(int level)
    {
        // LEVEL_ALL and any value outside 2 to 6 map to "NO_OUTPUT".
        switch (level)
        {
            case LEVEL_VERBOSE:
                return LogLevel.VERBOSE.toString();
            case LEVEL_DEBUG:
                return LogLevel.DEBUG.toString();
            case LEVEL_INFO:
                return LogLevel.INFO.toString();
            case LEVEL_WARN:
                return LogLevel.WARN.toString();
            case LEVEL_ERROR:
                return LogLevel.ERROR.toString();
            default:
                return "NO_OUTPUT";
        }
    }

    public static int getFileLevel()
    {
        return fileLevel;
    }

    /**
     * 初始化 <li>设置日志目录</li> <li>设置appTag</li>
     *
     * @param logDirectory
     * @param appTag
     */
    public synchronized static void init(String logDirectory, String appTag)
    {

        // 设置日志的存储位置
        if (!TextUtils.isEmpty(logDirectory))
        {
            // The directory changes only when external storage is mounted; otherwise the previous
            // value, initially empty, stays. For example, "logs" becomes the external storage root
            // plus "/logs".
            String sdStatus = Environment.getExternalStorageState();
            if (android.os.Environment.MEDIA_MOUNTED.equals(sdStatus)) // 检测sd是否可用
            {
                LogConfig.logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + logDirectory;
            }
        }

        // 设置appTag
        if (!TextUtils.isEmpty(appTag))
        {
            // A null or empty tag keeps the previous one.
            LogConfig.appTag = appTag;
        }

        // Cleanup runs after the directory and tag are set, so it prunes under the new values.
        LogSetup.dumpConfig();
    }

    /**
     * 设置logcat等级
     * <p>
     * 等级由低到高分为<br/>
     * {@link #LEVEL_ALL} < {@link #LEVEL_VERBOSE} < {@link #LEVEL_DEBUG} <
     * {@link #LEVEL_INFO} < {@link #LEVEL_WARN} < {@link #LEVEL_ERROR}
     * </p>
     *
     * @param logcatLevel logcat等级
     */
    public static void setLogcatLevel(int logcatLevel)
    {
        // Not range-checked. A message passes only when its level is strictly greater, so
        // LEVEL_ALL (1) lets every level through and LEVEL_ERROR (6) blocks them all.
        LogConfig.logcatLevel = logcatLevel;
    }

    /**
     * 设置文件日志等级
     * <p>
     * 等级由低到高分为<br/>
     * {@link #LEVEL_ALL} < {@link #LEVEL_VERBOSE} < {@link #LEVEL_DEBUG} <
     * {@link #LEVEL_INFO} < {@link #LEVEL_WARN} < {@link #LEVEL_ERROR}
     * </p>
     *
     * @param fileLevel 文件日志等级
     */
    public static void setFileLevel(int fileLevel)
    {
        LogConfig.fileLevel = fileLevel;
    }
}

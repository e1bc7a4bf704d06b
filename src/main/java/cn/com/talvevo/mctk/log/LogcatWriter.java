package cn.com.talvevo.mctk.log;

import android.util.Log;

/**
 * <p>
 * 名称：LogcatWriter.java
 * </p>
 * <p>
 * 描述：日志输出处理器
 * </p>
 *
 */
public class LogcatWriter
{

    /**
     * Logcat日志输出
     *
     * @param level 日志等级
     * @param tag 标签
     * @param msg 信息
     */
    public static void println(int level, String tag, String msg)
    {
        // LogConfig levels 2 to 6 equal the Android Log priorities VERBOSE to ERROR, so the level
        // is passed through unchanged.
        Log.println(level, tag, msg);
    }

    /**
     * 带异常的Logcat日志输出
     *
     * @param level 日志等级
     * @param tag 标签
     * @param msg 信息
     * @param tr 异常
     */
    public static void printlnWithThrowable(int level, String tag, String msg, Throwable tr)
    {
        // Levels outside 2 to 6 print nothing here.
        switch (level)
        {
            case LogConfig.LEVEL_VERBOSE:
                Log.v(tag, msg, tr);
                break;
            case LogConfig.LEVEL_DEBUG:
                Log.d(tag, msg, tr);
                break;
            case LogConfig.LEVEL_INFO:
                Log.i(tag, msg, tr);
                break;
            case LogConfig.LEVEL_WARN:
                Log.w(tag, msg, tr);
                break;
            case LogConfig.LEVEL_ERROR:
                Log.e(tag, msg, tr);
                break;
            default:
                break;
        }
    }
}

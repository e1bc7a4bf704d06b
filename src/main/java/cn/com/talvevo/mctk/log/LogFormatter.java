/*
 * Builds file log lines that start with a millisecond timestamp, the level name, and the calling
 * class, method and line. The caller is found from a fresh stack trace at a fixed depth, or from
 * the logged throwable's top frame. writeLog and writeLogWithThrowable are the entry points
 * LogUtil uses, and they hand the finished text to LogFileWriter.
 */
package cn.com.talvevo.mctk.log;

import android.content.Context;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * 名称：LogFormatter.java
 * </p>
 * <p>
 * 描述：格式化访问日志
 * </P>
 *
 */
public class LogFormatter
{
    /**
     * 时间格式，精确到毫秒
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * SimpleDateFormat keeps mutable state, so concurrent log calls share it only under this lock.
     */
    private static String formatNow()
    {
        synchronized (dateFormat)
        {
            return dateFormat.format(new Date());
        }
    }

    /**
     * 获取异常堆栈数据字符串
     *
     * @param throwable 异常对象
     * @return 堆栈数据字符串
     */
    public static String getStackTraceString(Throwable throwable)
    {
        StringWriter stringWriter = null;
        PrintWriter writer = null;
        try
        {
            StringBuilder sb = new StringBuilder();
            // A null throwable yields an empty string, not an exception.
            if (throwable == null)
            {
                return sb.toString();
            }
            stringWriter = new StringWriter();
            writer = new PrintWriter(stringWriter);
            throwable.printStackTrace(writer);
            Throwable cause = throwable.getCause();
            while (cause != null)
            {
                cause.printStackTrace(writer);
                // Each cause's trace is followed by a CRLF.
                writer.append("\r\n");
                cause = cause.getCause();
            }
            sb.append(stringWriter.toString());
            return sb.toString();
        }
        catch (Throwable t)
        {
            // After any failure the trace is printed to stderr and the method falls through to
            // return an empty string.
            t.printStackTrace();
        }
        finally
        {
            try
            {
                if (stringWriter != null)
                {
                    stringWriter.close();
                }
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
            }
            if (writer != null)
            {
                writer.close();
            }
        }
        return "";
    }

    /**
     * 日志格式化
     *
     * @param tag 日志级别名称
     * @param message 日志信息
     * @return 格式化好的日志信息
     */
    public static String formatMessage(String tag, String message)
    {
        // 下标4为调用日志方法的位置
        StackTraceElement[] elements = (new Throwable()).getStackTrace();
        // Index 4 holds for the chain formatMessage, writeLog, LogUtil.log, a public LogUtil
        // method, then the application caller; any other call path reports a different frame, and
        // a stack shorter than five frames throws ArrayIndexOutOfBoundsException.
        int lineNumber = elements[4].getLineNumber();
        String className = elements[4].getClassName();
        String methodName = elements[4].getMethodName();
        return MessageFormat.format("{0} {1} {2}--{3} ({4}):{5}\n", formatNow(), tag, className,
            methodName, lineNumber, message);
    }

    /**
     * 日志格式化
     *
     * @param tag 日志级别名称
     * @param message 日志信息
     * @param throwable 异常
     * @return 格式化好的日志信息
     */
    public static String formatWithThrowable(String tag, String message, Throwable throwable)
    {
        // The throwable's top frame is where it was created, not where it is logged; throwable
        // must be non-null and have at least one frame.
        StackTraceElement element = throwable.getStackTrace()[0];
        int lineNumber = element.getLineNumber();
        String className = element.getClassName();
        String methodName = element.getMethodName();
        return MessageFormat.format("{0} {1} {2}--{3} ({4}):{5}\n {6}", formatNow(), tag, className,
            methodName, lineNumber, message, getStackTraceString(throwable));
    }

    /**
     * 写直接日志到文件系统
     *
     * @param context 上下文
     * @param level 日志等级
     * @param message 日志信息
     */
    public static void writeLog(Context context, int level, String message)
    {
        // outputMode is a final WHOLE constant, so this branch is the one taken and all levels go
        // to one combined file.
        if (LogConfig.outputMode == LogMode.WHOLE)
        {
            LogFileWriter.write(formatMessage(LogConfig.levelName(level), message));
        }
        else
        {
            LogFileWriter.writeToLevelFile(formatMessage(LogConfig.levelName(level), message), LogConfig
                .levelName(level));
        }
    }

    /**
     * 写直接日志到文件系统
     *
     * @param context 上下文
     * @param level 日志等级
     * @param message 日志信息
     * @param throwable 异常
     */
    public static void writeLogWithThrowable(Context context, int level, String message, Throwable throwable)
    {
        // Reached through logWithThrowable, so a formatMessage call here sees the same four-frame
        // depth as writeLog.
        if (LogConfig.outputMode == LogMode.WHOLE)
        {
            LogFileWriter.write(formatWithThrowable(LogConfig.levelName(level), message, throwable));
        }
        else
        {
            LogFileWriter.writeToLevelFile(formatMessage(LogConfig.levelName(level), message), LogConfig
                .levelName(level));
        }
    }
}

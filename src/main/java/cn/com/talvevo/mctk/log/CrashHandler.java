/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it collects
 * the app version and every field of Build into a shared map. It then writes the thread, a
 * timestamp, those entries and the stack trace to a daily file under the external-storage crash
 * directory, and kills the process. Call init(context) once at startup, because it stores the
 * context used for package lookup and file writing. Call setFileNamePrefix before init, because
 * init prunes old files by that prefix while writeToFile reads it only at crash time.
 */
package cn.com.talvevo.mctk.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import cn.com.talvevo.mctk.log.util.LogFileUtil;

/**
 * <p>
 * 名称：CrashHandler.java
 * </p>
 * <p>
 * 描述：用于Android程序崩溃时获取设备信息并输出到日志文件
 * </p>
 *
 */
@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler
{
    /** TAG */
    public static String TAG = CrashHandler.class.getSimpleName();

    /**
     * Whatever handler was the default before init, captured so a crash with a null throwable can
     * still be passed on; null if none was installed.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Filled by collectDeviceInfo and kept across calls, so repeated collection overwrites the
     * same keys; as a HashMap, its entries reach the file in no fixed order.
     */
    private Map<String, String> extraInfo = new HashMap<String, String>();

    /**
     * Set only by init; used for the package lookup and as the context passed to file writing and
     * error logging.
     */
    private Context context;

    /**
     * Created when the class loads, so the lazy branch in getInstance does not run on the first
     * call.
     */
    private static CrashHandler instance = new CrashHandler();

    /**
     * Day-level pattern used in the file name, so every crash on the same calendar day goes into
     * the same file.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    //用户标识前缀
    private String fileNamePrefix = "";

    /**
     * Same text as the literal in writeToFile, so the pruning in init matches the names of files
     * that crashes write.
     */
    private final String crashTag;

    private CrashHandler(){
        crashTag = "-crash-";
    }

    /**
     * 获取日志存放的目录，空间信息，目录格式：SD目录+/jitcrash/<br/>
     *
     * @return 目录名
     */
    public static String getCrashDir()
    {
        // External storage root plus "jitcrash" with a trailing separator, so callers can append a
        // file name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "jitcrash"
            + File.separator;
    }

    public static CrashHandler getInstance()
    {
        if (instance == null)
        {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 处理保存崩溃日志
     *
     * @param ex 异常
     * @param thread 线程
     * @return 异常为空时返回false，否则返回true
     */
    private boolean handleCrash(Throwable ex, Thread thread)
    {
        // Only a null throwable returns false, which is the one case where uncaughtException hands
        // off to the previous handler.
        if (ex == null)
        {
            return false;
        }
        // Failures while collecting or saving are printed and swallowed, and true is still
        // returned, so the process is killed either way.
        try
        {
            // 收集设备参数信息
            collectDeviceInfo(context);
            // 保存日志文件
            saveCrashInfo(ex, thread);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex 异常
     * @param thread 线程
     * @throws Exception
     */
    private void saveCrashInfo(Throwable ex, Thread thread)
        throws Exception
    {
        StringBuffer sb = new StringBuffer();
        Writer writer = null;
        try
        {
            // A local formatter with millisecond precision, separate from the day-only field used
            // for the file name.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            String timestamp = formatter.format(new Date());
            // The leading CRLF separates this entry from earlier crashes already appended to the
            // same daily file.
            sb.append("\r\n thread_Id:" + thread.getId() + ",thread_name:" + thread.getName());
            sb.append("\n" + timestamp + "\n");
            Iterator<Map.Entry<String, String>> iter = extraInfo.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<String, String> entry = iter.next();
                // One "key=value" line per collected entry, for example "versionCode=12".
                sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
            }
            writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            ex.printStackTrace(pw);
            Throwable cause = ex.getCause();
            while (cause != null)
            {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            pw.flush();
            pw.close();
            sb.append(writer.toString());
            writeToFile(sb.toString());
        }
        catch (Throwable throwable)
        {
            // 输出到日志，写到文件
            LogUtil.errorWithThrowable(context, TAG, "saveCrashInfoFile", throwable);
            // Writes whatever part of the header was built before the failure, plus a marker line;
            // if this write also throws, the exception leaves the method and handleCrash catches
            // it.
            sb.append("an error occured while writing file...\r\n");
            writeToFile(sb.toString());
        }
        finally
        {
            if (writer != null)
            {
                writer.close();
            }
        }
    }

    /**
     * Replaces the static tag used by every later error-log call from this class.
     */
    public static void setTag(String tag)
    {
        TAG = tag;
    }

    /**
     * 写到文件中
     *
     * @param logMsg 日志信息
     * @throws Exception 异常
     */
    private void writeToFile(String logMsg)
        throws Exception
    {
        // With prefix "u1" the file is "u1-crash-" plus the day and ".txt" inside getCrashDir().
        LogFileUtil.writeFile(context, logMsg, getCrashDir(), fileNamePrefix + "-crash-"
            + dateFormat.format(new Date()) + ".txt");
    }

    /**
     * 收集设备参数信息
     *
     * @param context 上下文
     */
    public void collectDeviceInfo(Context context)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null)
            {
                // A missing versionName is stored as the text "null"; the int versionCode becomes
                // its decimal string.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                extraInfo.put("versionName", versionName);
                extraInfo.put("versionCode", versionCode);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            LogUtil.errorWithThrowable(this.context, TAG, "collectDeviceInfo1", e);
        }
        // Reads each declared field of Build reflectively with get(null). A field whose value is
        // null, or one that cannot be read, throws inside the per-field try, is logged, and is
        // skipped while the loop continues with the rest.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields)
        {
            try
            {
                field.setAccessible(true);
                extraInfo.put(field.getName(), field.get(null).toString());
            }
            catch (Exception e)
            {
                LogUtil.errorWithThrowable(this.context, TAG, "collectDeviceInfo2", e);
            }
        }
    }

    /**
     * initialize
     *
     * @param context 上下文
     */
    public void init(Context context)
    {
        this.context = context;
        // The previous default must be read before this object replaces it; in the other order
        // defaultHandler would point back to this handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // 删除多占额度的历史
        LogFileUtil.deleteOldFiles(maxCount, getCrashDir(), fileNamePrefix + crashTag);
    }

    //日志所允许的最大数量
    private int maxCount = 10;

    /**
     * 设置用户标识前缀
     *
     * @param identifier
     */
    public void setFileNamePrefix(String identifier)
    {
        // Read by writeToFile at crash time and by init for pruning, so setting it after init
        // leaves older files under the new prefix unpruned.
        fileNamePrefix = identifier;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        // Because handleCrash returns false only for a null throwable, the previous handler runs
        // only then. Every other crash, and a null throwable when no previous handler exists, ends
        // in the process kill below.
        if (!handleCrash(ex, thread) && defaultHandler != null)
        {
            // 如果用户没有处理就让系统默认处理
            defaultHandler.uncaughtException(thread, ex);
        }
        else
        {
            // 退出程序
            Process.killProcess(Process.myPid());
            // Backs up killProcess by exiting the VM with status 0.
            System.exit(0);
        }
    }
}

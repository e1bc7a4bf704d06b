/*
 * Provides a static logger that drops messages by a numeric level, prefixes each one with the
 * calling file, method and line, and sends it to Android's log and to an optional listener. It
 * then writes the message to a file on a new thread. The synchronized file writer builds a header
 * from values read by reflection on the context and its PackageManager. It chooses a directory by
 * whether the current process name matches a reflected value, deletes dated files older than the
 * keep time, and appends to the newest one still kept. The names used in reflection are decoded at
 * run time from static tables that the static initializer sets up first.
 */
package com.quariria.security.log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.CipherState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class EngineLogger {
    private static boolean isEnable = true; // 是否需要打印bug,true打印,false不打印
    private static String TAG; // 默认TAG

    /**
     * 日志的输出级别
     */
    private static int logLevel;
    /**
     * 日志前缀
     */
    private static String logPrefix;
    /**
     * 日志保存时间（毫秒）
     */
    private static long maxKeepTime;
    /**
     * 可继续追加的日志文件最大长度（字节）
     */
    private static long maxSize;

    /**
     * Logs through logError before replacing the field, so any listener already set receives this
     * message and the new one does not.
     */
    public static void setLogListener(LogListener logListener) {
        logError(TAG, "setLogListener  fixed crash");
        EngineLogger.logListener = logListener;
    }

    /**
     * Called on the caller's thread with the combined tag and the header-prefixed text, before the
     * file write thread is started.
     */
    public interface LogListener {
        void getLog(String TAG, String log);
    }


    /**
     * A higher logLevel lets more through: error needs logLevel above 0, debug at least 3, info at
     * least 4. With the static default Log.WARN (5), all three pass. An empty message is dropped
     * before any output.
     */
    public static void logError(String TAG, String log) {
        if (!isEnable) {
            return;
        }
        if (logLevel <= 0) {
            return;
        }

        if (TextUtils.isEmpty(log)) {
            return;
        }

        String logUse;
        // For example, with TAG "Net" the Android tag becomes "idk_security_engineLog:Net", and
        // with a null or empty TAG it is the prefix alone.
        logUse = TextUtils.isEmpty(TAG) ? logPrefix : logPrefix + ":" + TAG;


        // buildLogHeader must be called directly from this method, because it reads a fixed stack
        // depth to find who called logError.
        String buildLog = buildLogHeader().append(log).toString();
        Log.e(logUse, buildLog);
        if (logListener != null) {
            logListener.getLog(logUse, buildLog);
        }
        // Level 1 is passed to the file writer, which drops any level above its own threshold.
        writeLogInBackground(buildLog, 1, maxKeepTime);
    }

    public static void logInfo(String TAG, String log) {
        if (!isEnable) {
            return;
        }
        if (logLevel < 4) {
            return;
        }

        if (TextUtils.isEmpty(log)) {
            return;
        }
        String logUse;
        logUse = TextUtils.isEmpty(TAG) ? logPrefix : logPrefix + ":" + TAG;
        String buildLog = buildLogHeader().append(log).toString();
        Log.i(logUse, buildLog);
        if (logListener != null) {
            logListener.getLog(logUse, buildLog);
        }
        // Level 4 is the highest of the three levels sent to the file, so it is the first to be
        // dropped if the file threshold falls below 4.
        writeLogInBackground(buildLog, 4/*Log.INFO*/, maxKeepTime);
    }

    public static void logDebug(String TAG, String log) {
        if (!isEnable) {
            return;
        }
        if (logLevel < 3) {
            return;
        }

        if (TextUtils.isEmpty(log)) {
            return;
        }

        String logUse;
        logUse = TextUtils.isEmpty(TAG) ? logPrefix : logPrefix + ":" + TAG;

        String buildLog = buildLogHeader().append(log).toString();
        Log.d(logUse, buildLog);
        if (logListener != null) {
            logListener.getLog(logUse, buildLog);
        }
        // Level 3 sits between error (1) and info (4) for the file writer's threshold check.
        writeLogInBackground(buildLog, 3/*Log.DEBUG*/, maxKeepTime);
    }


    /**
     * 动态拼接调用日志方法的位置（文件名、方法名、行号）
     */
    private static StringBuilder buildLogHeader() {
        // Index 0 is buildLogHeader, index 1 the public log method that called it, and index 2
        // that method's caller.
        StackTraceElement[] stackTraces = (new Throwable()).fillInStackTrace().getStackTrace();
        // Adding another wrapper between the caller and buildLogHeader shifts this index, and the
        // header would then name the wrapper instead of the real call site.
        StackTraceElement caller = stackTraces[2];

        StringBuilder builder = new StringBuilder()
                .append("[")
                .append(caller.getFileName())
                .append(" ")
                .append(caller.getMethodName())
                .append("() :: line ")
                .append(caller.getLineNumber())
                .append("] ");
        return builder;
    }


    /**
     * 将日志信息存入本地
     *
     * @param logInfo    日志信息
     * @param level      日志级别
     * @param KeepMillis 日志保存时间
     */
    public static void writeLog(String logInfo, int level, long KeepMillis) {
        // Runs on the thread started by writeLogInBackground and forwards to the synchronized
        // writer, so concurrent writes happen one at a time.
        writeLogFile(logInfo, level, KeepMillis);
    }

    /**
     * Logs a stack trace's text at the error level.
     */
    public static void logStackTrace(String stackTrace) {
        // logError is called directly from here, so the header's file, method and line point to
        // logStackTrace itself rather than to its caller.
        logError("StackTrace", stackTrace);
    }

    /**
     * 以错误级别记录日志，并将内容直接通知监听器
     *
     * @param msg 日志内容
     */
    public static void logMessage(String msg) {
        // The listener sees the message twice: once from logError with the header and combined
        // tag, and once raw with the literal tag "null". If logError returns early, for example
        // because logging is disabled, only the raw call happens.
        logError(null, msg);
        if (logListener != null) {
            logListener.getLog("null", msg);
        }
    }


    /**
     * 追加写入日志文件
     *
     * @param filePath 文件路径
     * @param builder  仅写入的日志内容
     */
    private static void appendToFile(String filePath, StringBuilder builder) {
        // Creates the file if needed, and returns without writing if createNewFile reports false.
        // Any IOException is printed and swallowed, and the stream is closed in finally in every
        // case.
        File file = new File(filePath);
        RandomAccessFile randomFile = null;
        try {
            // 如果文件不存在，则创建一个新文件
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return;
                }
            }
            // 打开一个随机访问文件流
            randomFile = new RandomAccessFile(file, "");
            // 文件长度，字节数
            long fileLength = file.length();
            // 将写文件指针移到文件尾。
            randomFile.seek(fileLength);
            // Bytes use the platform default charset. A newline follows each entry, so each call
            // adds one line.
            randomFile.write(builder.toString().getBytes());
            randomFile.write("\n".getBytes());
            ApplicationProxy.SingletonHolder.getInstance();
            isMainProcess(ApplicationProxy.getContext());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * @param log        日志
     * @param level      日志级别
     * @param keepMillis 日志保存时间
     */
    private static synchronized void writeLogFile(String log, int level, long keepMillis) {
        // The class-level lock serializes the background writer threads. Any Throwable from the
        // body is rethrown unchecked through sneakyThrow, which ends the writing thread.
        try {
            StringBuilder builder = new StringBuilder();
            ApplicationProxy.SingletonHolder.getInstance();
            Context mContext = ApplicationProxy.getContext();
            // Without an application context, nothing is written and only a verbose line is
            // logged.
            if (null == mContext) {
                Log.v(TAG, "null == mContext");
                return;
            }

            final String ERROR = "";
            final String WARNING = "";
            final String INFO = "";
            final String DEBUG = "";

            int localLevel;
            // The four constants are each compared with the empty string, and the first branch
            // that matches sets localLevel, the highest level written.
            if (DEBUG.equals("")) {
                localLevel = 4;
            } else if (INFO.equals("")) {
                localLevel = 3;
            } else if (WARNING.equals("")) {
                localLevel = 2;
            } else if (ERROR.equals("")) {
                localLevel = 1;
            } else {
                localLevel = 5;/* verbose */
            }

            // For example, with localLevel 4, levels 1, 3 and 4 continue and a level 5 would
            // return here.
            if (level > localLevel)
                return;
            PackageManager pmPackageManager;
            try {
                pmPackageManager = mContext.getPackageManager();

                // 通过反射取得的第一个参数
                Object contextValue;
                try {
                    // The class name and method name are decoded from byteTable, and that
                    // no-argument method is invoked on the context. Its result becomes the first
                    // argument of the next reflective call.
                    byte tableByte = byteTable[38];
                    Object[] classNameHolder = new Object[1];
                    decodeToString(tableByte, tableByte, (byte) (tableByte + 1), classNameHolder);
                    Class<?> targetClass = Class.forName((String) classNameHolder[0]);
                    byte methodKey = (byte) (byteTable[5] - 1);
                    byte methodPlus = byteTable[38];
                    Object[] methodNameHolder = new Object[1];
                    decodeToString(methodKey, methodKey, methodPlus, methodNameHolder);
                    contextValue = targetClass.getMethod((String) methodNameHolder[0], (Class<?>[]) null)
                            .invoke(mContext, (Object[]) null);
                } catch (Throwable e) {
                    // Reflection wraps errors raised inside the invoked method, so the cause is
                    // rethrown when present. A NameNotFoundException from the call can therefore
                    // reach the catch below.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // 通过反射在 PackageManager 上调用，结果用于读取版本信息
                Object managerResult;
                try {
                    // The method is looked up with parameters (String, int). The reflected context
                    // value goes in slot 0 and the flag value in slot 1, and it is invoked on the
                    // PackageManager.
                    Object[] arguments = new Object[2];
                    arguments[1] = 16384;
                    arguments[0] = contextValue;
                    // The key and seed for decodeString are computed from framework return values,
                    // so the decoded class name depends on them at run time.
                    int classKey = -1482449448 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char classSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] classNameHolder = new Object[1];
                    decodeString("",
                            "\0\0\0\0", classKey, "", classSeed, classNameHolder);
                    Class<?> managerClass = Class.forName(((String) classNameHolder[0]).intern());
                    int methodKey = View.resolveSizeAndState(0, 0, 0);
                    char methodSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 61342);
                    Object[] methodNameHolder = new Object[1];
                    decodeString("",
                            "\0\0\0\0", methodKey, "", methodSeed, methodNameHolder);
                    managerResult = managerClass.getMethod(((String) methodNameHolder[0]).intern(), String.class, int.class)
                            .invoke(pmPackageManager, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The header has the form "[applicationID = A,versionName = B,versionCode = C]".
                // The timestamp follows directly, then the message, with no separator.
                builder.append("[applicationID = ");
                String applicationId;
                try {
                    byte tableByte = byteTable[38];
                    Object[] classNameHolder = new Object[1];
                    decodeToString(tableByte, tableByte, (byte) (tableByte + 1), classNameHolder);
                    Class<?> targetClass = Class.forName((String) classNameHolder[0]);
                    byte methodKey = (byte) (byteTable[5] - 1);
                    byte methodPlus = byteTable[38];
                    Object[] methodNameHolder = new Object[1];
                    decodeToString(methodKey, methodKey, methodPlus, methodNameHolder);
                    // Uses the same decoded class and method as the first reflective call, and
                    // casts the result to String.
                    applicationId = (String) targetClass.getMethod((String) methodNameHolder[0], (Class<?>[]) null)
                            .invoke(mContext, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                builder.append(applicationId);
                builder.append(",versionName = ");
                int nameClassKey = View.MeasureSpec.getSize(0);
                char nameClassSeed = (char) (53481 - KeyEvent.getDeadChar(0, 0));
                Object[] nameClassHolder = new Object[1];
                decodeString("",
                        "\0\0\0\0", nameClassKey, "", nameClassSeed, nameClassHolder);
                Class<?> nameClass = Class.forName(((String) nameClassHolder[0]).intern());
                int nameFieldKey = 2128850305 - TextUtils.lastIndexOf("", '0', 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char nameFieldSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                Object[] nameFieldHolder = new Object[1];
                decodeString("", "\0\0\0\0", nameFieldKey,
                        "", nameFieldSeed, nameFieldHolder);
                // Reads a public String field, whose name is decoded by decodeString, from the
                // object the PackageManager call returned.
                builder.append((String) nameClass.getField(((String) nameFieldHolder[0]).intern()).get(managerResult));
                builder.append(",versionCode = ");
                int codeClassKey = ExpandableListView.getPackedPositionType(0L);
                char codeClassSeed = (char) (53481 - TextUtils.getOffsetBefore("", 0));
                Object[] codeClassHolder = new Object[1];
                decodeString("",
                        "\0\0\0\0", codeClassKey, "", codeClassSeed, codeClassHolder);
                Class<?> codeClass = Class.forName(((String) codeClassHolder[0]).intern());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int codeFieldKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1021803531;
                char codeFieldSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                Object[] codeFieldHolder = new Object[1];
                decodeString("", "\0\0\0\0", codeFieldKey,
                        "", codeFieldSeed, codeFieldHolder);
                // Same approach as above, but reads an int field with getInt.
                builder.append(codeClass.getField(((String) codeFieldHolder[0]).intern()).getInt(managerResult));
                builder.append("]");
                // A new formatter is used on each call with the Chinese locale and a pattern with
                // year, month, day and 24-hour time.
                builder.append(timeTransformer(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm:ss"));
                builder.append(log);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            ApplicationProxy.SingletonHolder.getInstance();
            String savePath;
            // Entries from the process whose name matches the reflected value go to one directory,
            // and all other processes use the push directory.
            if (isMainProcess(ApplicationProxy.getContext())) {
                savePath = "/idk_security_engine_log/";
            } else {
                savePath = "/idk_security_engine_push_log/";

            }
            StringBuilder savePathStringBuilder = new StringBuilder()
                    .append(mContext.getFilesDir())
                    .append(savePath);
            String savePathString = savePathStringBuilder.toString();
            File file = new File(savePathString);
            if (!file.exists()) {
                file.mkdirs();
            }
            File[] files = file.listFiles();
            String fileRealName = formatDate(new Date(), "");
            // 文件名格式: log_[日期]_[保存时长].log
            String finalSavePath = mContext.getFilesDir().getPath() + savePath + "/log_" + fileRealName + "_" + keepMillis + ".log";
            // 判断当前文件夹下有没有文件
            if (files != null && files.length > 0) {
                // The first list holds names of files within maxSize. The other two hold the date
                // and keep time parsed from each such name that contains "_".
                List<String> fileRealNameList = new ArrayList<>();
                List<Long> filesDateList = new ArrayList<>();
                List<Long> filesDateListDes = new ArrayList<>();
                // 文件修改时间排序
                List<File> fileList = Arrays.asList(files);
                // Arrays.asList is backed by the array, so sorting it in place puts the newest
                // file first for the reuse choice below.
                sortByLastModified(fileList);

                //文件长度没超过总文件大小
                for (File fileItem : fileList) {
                    long lenth = fileItem.length();
                    // A file larger than maxSize (524,288,000 bytes) is skipped entirely: it is
                    // neither appended to nor deleted here.
                    if (lenth <= maxSize) {
                        fileRealNameList.add(fileItem.getName());
                    }
                }

                for (String name : fileRealNameList) {
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }

                    // For a name like "log_D_1296000000.log", splitting gives ["log", "D",
                    // "1296000000.log"]. Part 1 is parsed as a date, and part 2 without ".log" is
                    // the keep time.
                    if (name.contains("_")) {
                        String[] nameTemp = name.split("_");
                        if (nameTemp == null || nameTemp.length <= 0) {
                            continue;
                        }
                        // If the date does not parse, the value is -1, so the age below is about
                        // the current time and the file is deleted.
                        long fileDateMillis = parseDateToMillis(nameTemp[1], "");
                        filesDateList.add(fileDateMillis);

                        long keepD = Long.parseLong(nameTemp[2].replace(".log", ""));

                        filesDateListDes.add(keepD);
                    }
                }
                List<Integer> indexList = new ArrayList<>();
                for (int i = 0; i < filesDateList.size(); i++) {
                    // Age is compared with this call's keepMillis, not the value in the file name.
                    // With the default 1,296,000,000 ms (15 days), a file dated 16 days ago is
                    // deleted.
                    if (System.currentTimeMillis() - filesDateList.get(i) < keepMillis) {
                        indexList.add(i);
                    } else {
                        deleteFile(mContext.getFilesDir().getPath() + savePath + "/" + fileRealNameList.get(i));
                    }
                }
                // Because of the sort, the first kept index is the most recently modified file
                // still within the keep time. Appending there means new entries keep going into
                // one file.
                if (indexList.size() > 0) {
                    String indexName;
                    indexName = fileRealNameList.get(indexList.get(0));
                    File destFile = new File(mContext.getFilesDir().getPath() + savePath + "/" + indexName);
                    if (destFile.exists()) {
                        appendToFile(destFile.getAbsolutePath(), builder);
                        return;
                    }
                }
                // This is reached when no file was kept or the chosen one has disappeared, and it
                // creates or appends to the file for today's name.
                appendToFile(finalSavePath, builder);
                return;
            } else {
                appendToFile(finalSavePath, builder);
                return;
            }
        } catch (Throwable t) {
            // sneakyThrow passes checked throwables through without declaring them. The return
            // value exists only so that "throw" compiles here.
            throw sneakyThrow(t);
        }

    }

    /**
     * 在后台线程中写入日志文件
     *
     * @param log      日志内容
     * @param level    日志级别
     * @param keepTime 日志保存时间
     */
    private static void writeLogInBackground(String log, int level, long keepTime) {
        // Each log call starts its own thread. Lines reach the file in the order threads acquire
        // the writer's lock, which may differ from the order of the calls.
        new Thread(new Runnable() {
            @Override
            public void run() {
                writeLog(log, level, keepTime);
            }
        }).start();
    }


    /**
     * A missing file is ignored, and the result of delete is not checked.
     */
    private static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        file.delete();
    }

    /**
     * A new SimpleDateFormat is made per call, so no formatter instance is shared between the
     * writer threads.
     */
    private static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINESE).format(date);
    }

    /**
     * Uses the default locale. Returns -1 on ParseException, which the pruning loop treats as a
     * very old file.
     */
    private static long parseDateToMillis(String date, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Formats a millisecond timestamp the same way formatDate formats a Date, using the Chinese
     * locale.
     */
    private static String timeTransformer(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINESE).format(new Date(millis));
    }

    /**
     * 判断当前进程名是否与反射取得的名称一致
     */
    private static boolean isMainProcess(Context context) {
        // Finds this process by pid among the running processes and compares its processName with
        // a string from the same reflective call on the context. It returns false for a null
        // context, a null process list or no match. Any Throwable is rethrown unchecked.
        try {
            if (context != null) {
                int myPid = android.os.Process.myPid();
                // "activity" is the value of Context.ACTIVITY_SERVICE.
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses()
                            .iterator();
                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info.pid == myPid) {
                            String contextValue;
                            try {
                                byte tableByte = byteTable[38];
                                Object[] classNameHolder = new Object[1];
                                decodeToString(tableByte, tableByte, (byte) (tableByte + 1), classNameHolder);
                                Class<?> targetClass = Class.forName((String) classNameHolder[0]);
                                byte methodKey = (byte) (byteTable[5] - 1);
                                byte methodPlus = byteTable[38];
                                Object[] methodNameHolder = new Object[1];
                                decodeToString(methodKey, methodKey, methodPlus, methodNameHolder);
                                contextValue = (String) targetClass.getMethod((String) methodNameHolder[0], (Class<?>[]) null)
                                        .invoke(context, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (contextValue.equals(info.processName)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sorts by lastModified in descending order: an older o1 returns 1, so it goes after o2. The
     * list is sorted in place and the same list is returned.
     */
    private static List<File> sortByLastModified(List<File> files) {
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        return files;
    }

    /**
     * 字符串解密时参与异或的参数
     */
    private static int xorInt;
    /**
     * xorChar and xorSeed, together with xorInt, are XORed into every character decodeString
     * produces. initDecodeState sets them.
     */
    private static char xorChar;
    private static long xorSeed;

    /**
     * 静态构造函数中初始化变量
     */

    public static void initDecodeState() {
        // This must run before any decodeString call, and the static block runs it first.
        xorInt = 0;
        xorChar = '\ubcd5';
        xorSeed = 0L;
    }

    /**
     * 字符串解码用的字节表
     */

    private static byte[] byteTable;

    /**
     * 静态构造函数中初始化字节数组
     */

    public static void initByteTable() {
        // byteTable is read by decodeToString and by the reflection call sites, which index
        // entries 5 and 38.
        byteTable = new byte[]{};
        levelCode = 158;
    }

    private static LogListener logListener;


    static {
        // The decoder state and byte table are set before the logging settings. maxKeepTime is 15
        // days in int arithmetic (1,296,000,000 ms, within int range), and maxSize is 500 MiB
        // (524,288,000 bytes).
        initDecodeState();
        initByteTable();
        isEnable = true;
        TAG = EngineLogger.class.getSimpleName();
        logLevel = Log.WARN;
        logPrefix = "idk_security_engineLog";
        maxKeepTime = 15 * 24 * 3600 * 1000;
        maxSize = 500 * 1024 * 1024;

    }

    /**
     * Works on copies of two four-character key tables, mixing cipherKey2 into slot 0 of table A
     * and adding cipherKey1 to slot 2 of table B. Then, for each input character, it advances the
     * tables and XORs the character with the new table value and the three static xor fields.
     */
    private static void decodeString(String encodedString, String encodedKeyB,
                                     int cipherKey1, String encodedKeyA,
                                     char cipherKey2, Object[] output) {

        char[] cipherKeyTableA0 = encodedKeyA != null ? encodedKeyA.toCharArray() : null;
        char[] cipherKeyTableB0 = encodedKeyB != null ? encodedKeyB.toCharArray() : null;
        char[] encodedChars = encodedString != null ? encodedString.toCharArray() : null;

        // Runs under CipherState.lock because CipherState.position and lastCipher are shared
        // static fields, and two decoders running at once would overwrite each other's counter.
        synchronized (CipherState.lock) {
            char[] cipherKeyTableA = cipherKeyTableA0.clone();
            char[] cipherKeyTableB = cipherKeyTableB0.clone();

            cipherKeyTableA[0] = (char) (cipherKeyTableA[0] ^ cipherKey2);
            cipherKeyTableB[2] += cipherKey1;
            int len = encodedChars.length;
            char[] decodedCharArray = new char[len];
            CipherState.position = 0;
            // 每一位依次更新两张 4 位的密钥表，并与密钥表及异或参数异或得到明文
            while (CipherState.position < len) {
                int i = CipherState.position;
                // The product plus the table B value is split by 65535. For example, A = 1 and B =
                // 2 give 32720, so the remainder is 32720 (stored in A) and the quotient is 0
                // (stored in B).
                CipherState.lastCipher = (char) ((cipherKeyTableA[i % 4] * 32718 + cipherKeyTableB[(i + 2) % 4]) % 65535);
                int nextSlot = (i + 3) % 4;
                cipherKeyTableB[nextSlot] = (char) ((cipherKeyTableA[nextSlot] * 32718 + cipherKeyTableB[(i + 2) % 4]) / 65535);
                cipherKeyTableA[nextSlot] = CipherState.lastCipher;
                decodedCharArray[CipherState.position] = (char) (encodedChars[CipherState.position] ^ cipherKeyTableA[nextSlot] ^ xorSeed ^ xorInt ^ xorChar);
                CipherState.position++;
            }
            output[0] = new String(decodedCharArray);
        }

    }

    /**
     * Output length is plus*9+14 and the first byte is randomKey*6+97, so plus 0 and randomKey 0
     * give 14 bytes starting at 97. Table reads start at xor*22+4.
     */
    private static void decodeToString(int randomKey, short xor,
                                       byte plus, Object[] output) {
        int index = xor * 22 + 4;
        byte[] table = byteTable;
        int length = plus * 9 + 14;
        int value = randomKey * 6 + 97;
        byte[] bytes = new byte[length];
        int written = 0;
        int delta;
        if (table == null) {
            delta = index;
        } else {
            bytes[written++] = (byte) value;
            if (written == length) {
                output[0] = new String(bytes, 0);
                return;
            }
            delta = table[index];
        }

        // 每个字节由上一个值减去字节表中的下一项再减 8 得到
        while (true) {
            index++;
            // Each later byte is the previous value minus the current table entry minus 8,
            // truncated to a byte.
            value = value - delta - 8;
            bytes[written++] = (byte) value;

            if (written == length) {
                break;
            }
            delta = table[index];
        }
        // The String(byte[], int) constructor with high byte 0 maps each byte to the char with the
        // same low eight bits.
        output[0] = new String(bytes, 0);
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged and the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static int levelCode;
}

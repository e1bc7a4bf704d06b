package com.galrato.basemodule.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ProcessUtils
import com.galrato.basemodule.base.BaseApplication
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import logging2.AppLogger
import logging2.LogConfiguration
import logging2.LogTag
import app.log.ChunkedPrinter

class XLogManager private constructor() {

    /**
     * Deletes every file under path, subfolders included, whose last change is more than 15 days
     * before this call started; folders themselves stay. A failure on one file is printed and the
     * loop goes on to the next.
     */
    private fun cleanExpiredXlogs(path: String) {
        val startTime = System.currentTimeMillis()
        // 15 days = 15 × 86,400,000 = 1,296,000,000 ms, which still fits in an Int (max about 2.1
        // billion); it widens to Long in the comparison below.
        val expireTime = 15 * 24 * 60 * 60 * 1000
        val logFiles = FileUtils.listFilesInDir(path, true)
        for (file in logFiles) {
            try {
                if (file.isFile) {
                    val lastModifyTime = file.lastModified()
                    when {
                        startTime - lastModifyTime > expireTime -> {
                            val deleted = file.delete()
                            Log.d("TAG", "cleanXLog ${file.absolutePath} delete:$deleted")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val endTime = System.currentTimeMillis()
        Log.d("TAG", "cleanXLog time:${endTime - startTime}")
    }

    /**
     * Returns without opening the file appender when the process name is empty. Each process
     * writes under its own subfolder, e.g. ".../<process>/xlog", so processes never share log
     * files.
     */
    private fun initXlog(context: Context, processName: String) {
        if (TextUtils.isEmpty(processName)) return
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val cachePath: String = context.filesDir.toString() + "/" + processName + "/cache"
        // Falls back to internal files when getExternalFilesDir returns null; the cache folder is
        // always internal.
        val logPath : String = (externalFilesDir?.absolutePath
            ?: context.filesDir.absolutePath) + "/" + processName + "/xlog"
        // 清除过期日志
        cleanExpiredXlogs(logPath)

        // Expired files are cleaned before the appender is opened on the same folder.
        val config = Xlog.XLogConfig()
        // 日志的输出级别
        config.level = Xlog.LEVEL_VERBOSE
        // 日志的输出方式，包括异步和同步两种
        config.mode = Xlog.AppednerModeAsync
        // 日志的输出路径
        config.logdir = logPath

        // 日志文件的名称前缀
        config.nameprefix = "Jmev"
        // 日志加密的公钥
        config.pubkey = ""
        // 日志的压缩模式
        config.compressmode = Xlog.ZLIB_MODE

// 日志的压缩级别
        config.compresslevel = 0

// 日志文件的缓存路径
        config.cachedir = cachePath

// 日志文件在缓存路径中保留的天数
        config.cachedays = 0

// Appended日志打开，并设置XLog配置参数
        Xlog.appenderOpen(config)


// 在日志输出到文件中的时候，附加打印日志到控制台进行调试

        Xlog.setConsoleLogOpen(true)
// 设置自定义日志实现
        Log.setLogImp(Xlog())
    }

    /**
     * Must run after BaseApplication has an instance, since that is passed on as the Context.
     * AppLogger is set up first, then xlog for the current process.
     */
    fun init() {
        val config = LogConfiguration.Builder()
            .setLogLevel(Int.MIN_VALUE)
            .setTag(TAG_PREFIX).build()
        val printer = ChunkedPrinter(true)
        AppLogger.initLogger(config, printer)
        val application = BaseApplication.getInstance()
        val currentProcessName = ProcessUtils.getCurrentProcessName()
        initXlog(application,currentProcessName)
    }

    /**
     * Creates a new log tag with the given name.
     *
     * @param tagName The name of the log tag.
     * @return The newly created log tag.
     */
    fun createLogTag(tagName: String): LogTag {
        // Every tag gets the prefix, e.g. "Net" becomes "JMEV_Net".
        return AppLogger.tag(TAG_PREFIX + tagName).build()
    }

    /**
     * Creates a new log tag with the given name and format enabled.
     *
     * @param tagName The name of the log tag.
     * @return The newly created log tag with format enabled.
     */
    fun createDetailedLogTag(tagName: String): LogTag {
        return AppLogger.tag(TAG_PREFIX + tagName).withFormatter().build()

    }


    companion object {
        private const val TAG_PREFIX: String = "JMEV_"

        @Volatile
        private var instance: XLogManager? = null

        @JvmStatic
        val sharedInstance: XLogManager?
            /**
             * Returns the shared instance of the log manager. If the instance has not been created yet, it is created first.
             *
             * @return The shared instance of the log manager.
             */
            get() {
                // Double-checked locking: @Volatile makes the assignment visible to threads that
                // skip the lock. The result is never null despite the nullable type, since
                // instance is only ever set here.
                if (instance == null) {
                    synchronized(XLogManager::class.java) {
                        if (instance == null) {
                            instance = XLogManager()
                        }
                    }
                }
                return instance
            }
    }
}

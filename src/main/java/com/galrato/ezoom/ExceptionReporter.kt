/*
 * Writes an exception's stack trace to the xlog logger at info level and posts it to Bugly as a
 * caught exception. Any error thrown while reporting is printed and swallowed, so callers never
 * see it.
 */
package com.galrato.ezoom

import android.util.Log
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Log as XLog

/**
 * 异常上报对象
 */
object ExceptionReporter {

    /**
     * 上报不抛出app崩溃的异常
     */
    @JvmStatic
    fun reportException(e: Exception?) {
        try {
            XLog.i("Exception", Log.getStackTraceString(e))
            CrashReport.postCatchedException(e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

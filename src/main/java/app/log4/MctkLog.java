/*
 * Static logging facade that sends each message to two sinks: Android logcat through LogcatWriter,
 * and a java.util.logging Logger named "mctk" backed by a FileLogHandler. A static initializer
 * configures both once at class load, choosing error-only or debug thresholds from a flag file on
 * external storage. Every public level method then forwards to the matching pair of logcat and
 * file helpers, and exception simply delegates to error.
 */
package app.log4;

import android.os.Environment;
import android.util.Log;

import cn.com.talvevo.mctk.log.LogConfig;
import cn.com.talvevo.mctk.log.LogcatWriter;
import cn.com.talvevo.mctk.log.handler.FileLogHandler;

import app.logging.LogFormatter;
import logging.DebugLevel;
import logging.ErrorLevel;
import logging.VerboseLevel;

import java.io.File;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

public class MctkLog
{
	private static final String LOG_TAG = "mctk";
	private static final int MAX_FILE_SIZE = 200000000;
	private static final boolean CONSOLE_ENABLED = true;
	private static final String ENCODING = "UTF-8";
	private static final String LOG_DIR_NAME = "mctklog";
	private static final String DEBUG_FLAG_FILE = "debug";
	private static final boolean FILE_ENABLED = true;
	private static final int MAX_FILE_COUNT = LogConfig.maxFiles;
	/**
	 * Overwritten by initLogger during class initialisation, before any public method can run, so
	 * CONFIG never acts as the file threshold.
	 */
	private static Level currentLevel = Level.CONFIG;
	/**
	 * The static block below must stay after this field: static initializers run in text order, so
	 * moving the block up would call initLogger with a null logger.
	 */
	private static Logger logger = Logger.getLogger(LOG_TAG);

	static
	{
		initLogger();
	}

	private MctkLog()
	{
		
	}

	public static final void debug(String text, String info)
	{
		logToLogcat(Log.DEBUG, text, info);
		logToFile(new DebugLevel(), text, info);
	}

	public static final void debug(String text, String info, Throwable tr)
	{
		logToLogcat(Log.DEBUG, text, info, tr);
		logToFile(new DebugLevel(), text, info, tr);
	}

	public static final void error(String text, String info)
	{
		logToLogcat(Log.ERROR, text, info);
		logToFile(new ErrorLevel(), text, info);
	}

	public static final void error(String text, String info, Throwable tr)
	{
		logToLogcat(Log.ERROR, text, info, tr);
		logToFile(new ErrorLevel(), text, info, tr);
	}

	public static final void exception(String text, String info, Throwable tr)
	{
		error(text, info, tr);
	}
	
	private static final String getLogDirectory(){
		String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
		String subDir = File.separator + LOG_DIR_NAME + File.separator;
		// Example: with external root /sdcard and prefix p this yields /sdcard/mctklog/p/mctk, a
		// directory beside the debug flag file that isDebugEnabled checks.
		return rootDir + subDir + LogConfig.fileNamePrefix + File.separator + LOG_TAG;
	}

	public static final void info(String text, String info)
	{
		logToLogcat(Log.INFO, text, info);
		logToFile(Level.INFO, text, info);
	}

	public static final void info(String text, String info, Throwable tr)
	{
		logToLogcat(Log.INFO, text, info, tr);
		logToFile(Level.INFO, text, info, tr);
	}

	private static final void initLogger()
	{
		// Default is error-only for both logcat and file, and the flag file lowers both to debug.
		// For example, a warn call (Log.WARN, 5) is dropped from logcat under threshold ERROR (6)
		// but passes under DEBUG (3).
		LogConfig.setLogcatLevel(Log.ERROR);
		currentLevel = new ErrorLevel();
		if (isDebugEnabled())
		{
			LogConfig.setLogcatLevel(Log.DEBUG);
			currentLevel = new DebugLevel();
		}
		// Any handlers already on the shared "mctk" logger are closed and detached first, so the
		// handler added below is the only file sink for records logged here.
		Handler[] handlers = logger.getHandlers();
		for (Handler handler : handlers)
		{
			handler.close();
			logger.removeHandler(handler);
		}
		try
		{
			StreamHandler hdl = new FileLogHandler(getLogDirectory(), MAX_FILE_SIZE, MAX_FILE_COUNT, true);
			hdl.setLevel(currentLevel);
			hdl.setEncoding(ENCODING);
			hdl.setFormatter(new LogFormatter());
			// Parent handlers are switched off only after the FileLogHandler was built, so if
			// construction throws, records still reach the parent logger's handlers.
			logger.setUseParentHandlers(false);
			logger.addHandler(hdl);
		} catch (Exception e)
		{
			// A failure is only printed; public logging calls keep working, and logcat output is
			// unaffected.
			e.printStackTrace();
		}
	}

	// Debug logging is switched on by the presence of a "debug" flag file in the log folder
	private static final boolean isDebugEnabled()
	{
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + LOG_DIR_NAME + File.separator + LogConfig.fileNamePrefix + File.separator + DEBUG_FLAG_FILE);
		if (dir.exists())
		{
			return true;
		}
		return false;
	}

	private static final void logToLogcat(int logLevel, String text, String info)
	{
		if (LogConfig.logcatEnabled)
		{
			// Android priorities rise from VERBOSE 2 to ERROR 6, so a message is written only when
			// it is at least as severe as the configured logcat level.
			if (logLevel >= LogConfig.getLogcatLevel())
			{
				LogcatWriter.println(logLevel, text, info);
			}
		}
	}

	private static final void logToLogcat(int logLevel, String text, String info, Throwable tr)
	{
		if (LogConfig.logcatEnabled)
		{
			if (logLevel >= LogConfig.getLogcatLevel())
			{
				LogcatWriter.printlnWithThrowable(logLevel, text, info, tr);
			}
		}
	}

	private static final Level resolveLevel()
	{
		// Maps the Android priority held in LogConfig.fileLevel to a java.util.logging Level,
		// falling back to INFO for any unmatched value.
		switch (LogConfig.fileLevel)
		{
			case Log.DEBUG:
				return new DebugLevel();
			case Log.INFO:
				return Level.INFO;
			case Log.WARN:
				return Level.WARNING;
			case Log.ERROR:
				return new ErrorLevel();
			case Log.VERBOSE:
				return new VerboseLevel();
		}
		return Level.INFO;
	}

	public static final void verbose(String text, String info)
	{
		logToLogcat(Log.VERBOSE, text, info);
		logToFile(new VerboseLevel(), text, info);
	}

	public static final void verbose(String text, String info, Throwable tr)
	{
		logToLogcat(Log.VERBOSE, text, info, tr);
		logToFile(new VerboseLevel(), text, info, tr);
	}

	public static final void warn(String text, String info)
	{
		logToLogcat(Log.WARN, text, info);
		logToFile(Level.WARNING, text, info);
	}

	public static final void warn(String text, String info, Throwable tr)
	{
		logToLogcat(Log.WARN, text, info, tr);
		logToFile(Level.WARNING, text, info, tr);
	}

	private static final void logToFile(Level level, String text, String info)
	{
		if (LogConfig.fileEnabled)
		{
			// The logger level is reset to currentLevel on every call, so any other change to the
			// shared logger's level is overridden before filtering; the handler applies the same
			// threshold again.
			logger.setLevel(currentLevel);
			// Tag text and info are joined by one space, e.g. ("Net", "timeout") becomes "Net
			// timeout"; the final layout comes from LogFormatter.
			logger.log(level, String.format("%s %s", text, info));
		}
	}

	private static final void logToFile(Level level, String text, String info, Throwable tr)
	{
		if (LogConfig.fileEnabled)
		{
			logger.setLevel(currentLevel);
			logger.log(level, String.format("%s %s", text, info), tr);
		}
	}
}

/*
 * A lazily created, process-wide logger that writes exception stack traces to a log file in the
 * working directory, but only while debugEnabled is set.
 */
package pki.log;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

public class PkiLogger {
	public boolean debugEnabled = false;
	
	private String logFilePath = "./pkitool.log";
	private PrintStream logStream = null;
	
	private static PkiLogger instance = null;
	
	private PkiLogger() {
		try {
			File logFile = new File(this.logFilePath);
			if (!logFile.exists()) {
				logFile.createNewFile();
			}
			// PrintStream truncates an existing file, so each run starts the log empty. If opening
			// fails, stack traces go to System.err instead.
			logStream = new PrintStream(logFile);
		} catch(IOException ignored) {
			logStream = System.err;
		}
	}
	
	public static PkiLogger getInstance() {
		if (instance == null) {
			synchronized (PkiLogger.class) {
				if (instance == null) {
					instance = new PkiLogger();
				}
			}
		}
		return instance;
	}
	
	public void logException(Exception exp) {
		if (debugEnabled) {
			exp.printStackTrace(logStream);
		}
	}
}

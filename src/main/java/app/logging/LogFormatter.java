/*
 * Turns each java.util.logging record into text: a timestamp, the thread id, the level, the
 * calling class, method and line, then the raw message, plus any thrown exception's stack trace.
 * format must call resolveCaller before reading the source class and method, because resolveCaller
 * rewrites those fields on the record from the current stack.
 */
package app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats log records with time, thread, level, caller and message.
 */
public class LogFormatter extends Formatter {

    /** Cached line separator for the current system */
    private static String lineSeparator = System.getProperty("line.separator");

    /**
     * Compute the caller's line number for the log record and set the caller's
     * classname and method name in the log record.
     */
    private int resolveCaller(LogRecord record) {
        // The stack is captured inside the formatter, so it includes the formatter's and the
        // logging framework's frames above the real call site.
        StackTraceElement[] steArray = new Throwable().getStackTrace();

        // This first pass skips frames until one's class equals the record's source class. If none
        // matches, the index ends at the array length, the second pass never runs and -1 is
        // returned.
        int indexOfAppender = 0;
        for (; indexOfAppender < steArray.length; indexOfAppender++) {
            StackTraceElement ste = steArray[indexOfAppender];
            String className = ste.getClassName();

            if (className.equals(record.getSourceClassName())) {
                break;
            }
        }

        int caller = -1;
        for (; indexOfAppender < steArray.length; indexOfAppender++) {
            StackTraceElement ste = steArray[indexOfAppender];
            // The line is read before the class test, so if every remaining frame is the source
            // class, the last frame's line is returned and the record is left unchanged.
            caller = steArray[indexOfAppender].getLineNumber();
            String className = ste.getClassName();

            // The first frame from another class is the caller: with source class B, the frames A,
            // B, B, C resolve to C's class, method and line.
            if (!className.equals(record.getSourceClassName())) {
                record.setSourceClassName(className);
                record.setSourceMethodName(ste.getMethodName());
                break;
            }
        }
        return caller;
    }

    /**
     * The timestamp comes from the clock at formatting time, not from the record's event time.
     */
    @Override
     public synchronized String format(LogRecord record) {
    	//获取当前系统时间
     	String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date());
        StringBuilder sb = new StringBuilder();
        //添加系统时间
        sb.append(time);
        sb.append(' ');
        //添加线程ID
        sb.append((new StringBuilder("Thread-")).append(record.getThreadID()).toString());
        sb.append(' ');
        //添加日志级别
        sb.append(record.getLevel().getName());
        sb.append(": ");
        //求取所调用日志方法的类和行数
        int caller = resolveCaller(record);
        //添加所调用日志方法的类
        sb.append(record.getSourceClassName());
        //添加所调用日志方法
        if (record.getSourceMethodName() != null) {
            sb.append('.');
            sb.append(record.getSourceMethodName());
            //添加所调用方法的行号
            if(caller != -1){
            	 sb.append("().");
                 sb.append(Integer.toString(caller));
            } else {
            	 sb.append("()");
            }
        }
        sb.append(' ');
        //添加所调用方法log的内容
        sb.append(record.getMessage());
        //换行
        sb.append(lineSeparator);
        // getMessage is the unformatted message, so its parameters are not substituted.
        if (record.getThrown() != null) {
            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                record.getThrown().printStackTrace(pw);
                pw.close();
                sb.append(sw.toString());
            } catch (Exception ex) {
            	//避免出现异常，影响后续流程
            }
        }
        return sb.toString();
    }

}

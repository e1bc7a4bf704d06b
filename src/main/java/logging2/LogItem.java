/*
 * Plain mutable record for one log entry, with public fields that are read and written directly.
 */
package logging2;

/**
 * 日志数据
 */
public class LogItem {

    /**
     * 日志等级
     */
    public int level;

    /**
     * 日志标签
     */
    public String tag;

    /**
     * 线程名
     */
    public String threadName;

    /**
     * 堆栈轨迹
     */
    public String stackTrace;

    /**
     * 日志消息
     */
    public String message;

    /**
     * Leaves threadName and stackTrace null, for entries built without thread or stack-trace
     * information.
     */
    public LogItem(int level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    public LogItem(int level, String tag, String threadName, String stackTrace, String message) {
        this.level = level;
        this.tag = tag;
        this.threadName = threadName;
        this.stackTrace = stackTrace;
        this.message = message;
    }
}

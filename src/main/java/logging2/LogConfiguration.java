/*
 * Holds the fixed settings a logger reads when it emits a record: minimum level, tag, thread and
 * stack-trace options, border flag, formatters, printer, flattener, backup strategy, per-class
 * object formatters and a filter list. A Builder gathers values through chained setters, and
 * build() fills each null component from DefaultsFactory. The constructor then reads every value
 * out through the Builder's static getters. A Builder can also be seeded from an existing
 * configuration to derive a changed copy. At log time, isLoggable gates by level and
 * findInterceptor picks an object formatter by the value's runtime class.
 */
package logging2;

import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.printer.file.backup.BackupStrategy;
import com.elvishew.xlog.formatter.thread.ThreadFormatter;
import com.elvishew.xlog.formatter.message.object.ObjectFormatter;
import com.elvishew.xlog.internal.DefaultsFactory;
import com.elvishew.xlog.formatter.message.throwable.ThrowableFormatter;
import com.elvishew.xlog.formatter.message.json.JsonFormatter;
import filter.Filter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日志器的配置，包括日志等级，标签，格式化器等
 */
public class LogConfiguration {

    /**
     * Keyed by exact class, so lookups for subclasses must go through findInterceptor rather than
     * a direct get.
     */
    private final Map<Class<?>, ObjectFormatter<?>> interceptors;
    /**
     * isLoggable rejects any record whose level is below this value.
     */
    public final int logLevel;
    public final String tag;
    public final JsonFormatter formatter;
    public final ThreadFormatter threadFormatter;
    public final ThrowableFormatter fileNamer;
    public final Printer printer;
    public final Flattener2 flattener;
    public final BackupStrategy backupStrategy;
    public final boolean threadEnabled;
    public final boolean stackTraceEnabled;
    public final String stackTraceTag;
    public final int stackTraceDepth;
    public final boolean borderEnabled;
    /**
     * Stays null after build() when no filter was added, because fillDefaults does not create this
     * list.
     */
    public final List<Filter> logInterceptors;

    /**
     * Copies fields straight from the builder without filling defaults, so a builder passed here
     * directly, rather than through build(), leaves its unset components null. The raw Map and
     * List returned by the interceptor getters are assigned without a type check.
     */
    public LogConfiguration(Builder builder) {
        logLevel = Builder.getLogLevel(builder);
        tag = Builder.getTag(builder);
        threadEnabled = Builder.isThreadEnabled(builder);
        stackTraceEnabled = Builder.isStackTraceEnabled(builder);
        stackTraceTag = Builder.getStackTraceTag(builder);
        stackTraceDepth = Builder.getStackTraceDepth(builder);
        borderEnabled = Builder.isBorderEnabled(builder);
        formatter = Builder.getFormatter(builder);
        threadFormatter = Builder.getThreadFormatter(builder);
        fileNamer = Builder.getFileNamer(builder);
        printer = Builder.getPrinter(builder);
        flattener = Builder.getFlattener(builder);
        backupStrategy = Builder.getBackupStrategy(builder);
        interceptors = Builder.getInterceptors(builder);
        logInterceptors = Builder.getLogInterceptors(builder);
    }





    // 沿类继承链向上查找第一个已注册的拦截器
    @SuppressWarnings("unchecked")
    public <T> ObjectFormatter<? super T> findInterceptor(T log) {
        // The map can only be null when the constructor was called without build(), because
        // fillDefaults otherwise replaces a null map; in that case no formatter is found.
        if (interceptors == null) {
            return null;
        }
        ObjectFormatter<? super T> interceptor = null;
        // log must not be null, since getClass is called on it. Example: with a formatter
        // registered only for Number, an Integer misses on Integer and then matches on Number. If
        // nothing is registered up to Object, the loop ends when getSuperclass returns null and
        // the method returns null. Interfaces are never looked up.
        Class<?> source = log.getClass();
        do {
            interceptor = (ObjectFormatter<? super T>) interceptors.get(source);
            source = source.getSuperclass();
        } while (interceptor == null && source != null);
        return interceptor;
    }

    public boolean isLoggable(int targetLevel) {
        // The comparison is inclusive: with logLevel 3, level 3 passes and level 2 does not. The
        // builder default of Integer.MIN_VALUE lets every level through.
        return targetLevel >= logLevel;
    }

    /**
     * 日志器配置的构造类，提供了链式调用
     */
    public static class Builder {

        private static final int DEFAULT_LOG_LEVEL = Integer.MIN_VALUE;
        private static final String DEFAULT_TAG = "X-LOG";

        /**
         * Same values as DEFAULT_LOG_LEVEL and DEFAULT_TAG, written out directly.
         */
        private int logLevel = Integer.MIN_VALUE;
        private String tag = "X-LOG";
        private JsonFormatter formatter;
        private ThreadFormatter threadFormatter;
        private ThrowableFormatter fileNamer;
        private Printer printer;
        private Flattener2 flattener;
        private BackupStrategy backupStrategy;
        private Map<Class<?>, ObjectFormatter<?>> interceptors;
        private List<Filter> logInterceptors;
        private boolean threadEnabled;
        private boolean stackTraceEnabled;
        private String stackTraceTag;
        private int stackTraceDepth;
        private boolean borderEnabled;

        public Builder() {
        }

        /**
         * Scalars and component references are shared with the source, while the interceptor map
         * and the filter list are copied. Adding to this builder therefore does not change the
         * source configuration's collections.
         */
        public Builder(LogConfiguration configuration) {
            logLevel = configuration.logLevel;
            tag = configuration.tag;
            threadEnabled = configuration.threadEnabled;
            stackTraceEnabled = configuration.stackTraceEnabled;
            stackTraceTag = configuration.stackTraceTag;
            stackTraceDepth = configuration.stackTraceDepth;
            borderEnabled = configuration.borderEnabled;
            formatter = configuration.formatter;
            threadFormatter = configuration.threadFormatter;
            fileNamer = configuration.fileNamer;
            printer = configuration.printer;
            flattener = configuration.flattener;
            backupStrategy = configuration.backupStrategy;
            if (LogConfiguration.getInterceptors(configuration) != null) {
                interceptors = new HashMap<>(LogConfiguration.getInterceptors(configuration));
            }
            if (configuration.logInterceptors != null) {
                logInterceptors = new ArrayList<>(configuration.logInterceptors);
            }
        }

        public Builder setBackupStrategy(BackupStrategy backupStrategy) {
            this.backupStrategy = backupStrategy;
            return this;
        }

        public Builder enableThreadInfo() {
            threadEnabled = true;
            return this;
        }

        /**
         * Alias of enableThreadInfo. The other with/without methods follow the same pattern for
         * their enable/disable counterparts.
         */
        public Builder withThreadInfo() {
            return enableThreadInfo();
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder enableBorder() {
            borderEnabled = true;
            return this;
        }

        public Builder withBorder() {
            return enableBorder();
        }

        public Builder setFileNamer(ThrowableFormatter fileNamer) {
            this.fileNamer = fileNamer;
            return this;
        }

        public Builder disableBorder() {
            borderEnabled = false;
            return this;
        }

        public Builder withoutBorder() {
            return disableBorder();
        }

        public Builder setFlattener(Flattener2 flattener) {
            this.flattener = flattener;
            return this;
        }

        /**
         * Creates the list on first use. Filters keep the order they were added in, and duplicates
         * are kept.
         */
        public Builder addLogInterceptor(Filter logInterceptor) {
            if (logInterceptors == null) {
                logInterceptors = new ArrayList<>();
            }
            logInterceptors.add(logInterceptor);
            return this;
        }

        public Builder disableThreadInfo() {
            threadEnabled = false;
            return this;
        }

        public Builder withoutThreadInfo() {
            return disableThreadInfo();
        }

        /**
         * Delegates to enableStackTrace(int), which sets the stack-trace tag to null.
         */
        public Builder enableStackTraceDepth(int stackTraceDepth) {
            enableStackTrace(stackTraceDepth);
            return this;
        }

        public Builder setThreadFormatter(ThreadFormatter threadFormatter) {
            this.threadFormatter = threadFormatter;
            return this;
        }

        /**
         * Turns stack traces on with the given tag and depth in one step. Depth is not checked.
         */
        public Builder enableStackTrace(String name, int depth) {
            stackTraceEnabled = true;
            stackTraceTag = name;
            stackTraceDepth = depth;
            return this;
        }

        public Builder withStackTrace(String name, int depth) {
            return enableStackTrace(name, depth);
        }

        public Builder withoutStackTrace() {
            return disableStackTrace();
        }

        public Builder setFormatter(JsonFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        /**
         * fillDefaults must run before the constructor so that every formatter, the printer,
         * flattener, backup strategy and interceptor map are non-null in the result. The built
         * configuration keeps this builder's interceptor map by reference, so a later
         * addInterceptor on the same builder also changes what that configuration's
         * findInterceptor sees.
         */
        public LogConfiguration build() {
            fillDefaults();
            return new LogConfiguration(this);
        }

        /**
         * Stores the list by reference, so a later addLogInterceptor appends to the caller's list.
         */
        public Builder setLogInterceptors(List<Filter> logInterceptors) {
            this.logInterceptors = logInterceptors;
            return this;
        }

        /**
         * Only null components are replaced, so ones that were set explicitly are kept. The filter
         * list and the scalar options are left as they are.
         */
        private void fillDefaults() {
            if (formatter == null) {
                formatter = DefaultsFactory.createJsonFormatter();
            }
            if (threadFormatter == null) {
                threadFormatter = DefaultsFactory.createThreadFormatter();
            }
            if (fileNamer == null) {
                fileNamer = DefaultsFactory.createThrowableFormatter();
            }
            if (printer == null) {
                printer = DefaultsFactory.createPrinter();
            }
            if (flattener == null) {
                flattener = DefaultsFactory.createFlattener2();
            }
            if (backupStrategy == null) {
                backupStrategy = DefaultsFactory.createBackupStrategy();
            }
            if (interceptors == null) {
                // Copied into a new map, so later put calls do not write into the map from
                // DefaultsFactory.builtinObjectFormatters().
                interceptors = new HashMap<>(DefaultsFactory.builtinObjectFormatters());
            }
        }

        /**
         * Also resets the tag and depth, so a later enableStackTrace(int) starts from a null tag.
         */
        public Builder disableStackTrace() {
            stackTraceEnabled = false;
            stackTraceTag = null;
            stackTraceDepth = 0;
            return this;
        }

        /**
         * The first call seeds the map with the built-in formatters, so adding one class keeps the
         * defaults for all others. Registering the same class again replaces its formatter.
         */
        public <T> Builder addInterceptor(Class<T> clazz, ObjectFormatter<? super T> interceptor) {
            if (interceptors == null) {
                interceptors = new HashMap<>(DefaultsFactory.builtinObjectFormatters());
            }
            interceptors.put(clazz, interceptor);
            return this;
        }

        public Builder enableStackTrace(int depth) {
            enableStackTrace(null, depth);
            return this;
        }

        public Builder setPrinter(Printer printer) {
            this.printer = printer;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Taken by reference, with no copy and no merge with defaults. A non-null map here
         * replaces the built-ins entirely, while null lets build() fall back to them.
         */
        public Builder setInterceptors(Map<Class<?>, ObjectFormatter<?>> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        /**
         * Static accessors that let the LogConfiguration constructor read the builder's private
         * state.
         */
        public static int getLogLevel(Builder b) {
            return b.logLevel;
        }

        public static String getTag(Builder b) {
            return b.tag;
        }

        public static boolean isThreadEnabled(Builder b) {
            return b.threadEnabled;
        }

        public static boolean isStackTraceEnabled(Builder b) {
            return b.stackTraceEnabled;
        }

        public static String getStackTraceTag(Builder b) {
            return b.stackTraceTag;
        }

        public static int getStackTraceDepth(Builder b) {
            return b.stackTraceDepth;
        }

        public static boolean isBorderEnabled(Builder b) {
            return b.borderEnabled;
        }

        public static JsonFormatter getFormatter(Builder b) {
            return b.formatter;
        }

        public static ThreadFormatter getThreadFormatter(Builder b) {
            return b.threadFormatter;
        }

        public static ThrowableFormatter getFileNamer(Builder b) {
            return b.fileNamer;
        }

        public static Printer getPrinter(Builder b) {
            return b.printer;
        }

        public static Flattener2 getFlattener(Builder b) {
            return b.flattener;
        }

        public static BackupStrategy getBackupStrategy(Builder b) {
            return b.backupStrategy;
        }

        public static List getLogInterceptors(Builder b) {
            return b.logInterceptors;
        }

        public static Map getInterceptors(Builder b) {
            return b.interceptors;
        }
    }

    /**
     * Lets the Builder copy constructor read the private interceptor map of an existing
     * configuration.
     */
    public static Map getInterceptors(LogConfiguration c) {
        return c.interceptors;
    }
}

package com.quariria.key.components.implementation.collect;

/**
 * Collects the SDK's log lines (AnalyticsLogger sends them to the analytics service).
 */
public interface LogListener {
    void debug(String tag, String log);

    void info(String tag, String log);

    void warn(String tag, String log);

    void error(String tag, String log);
}

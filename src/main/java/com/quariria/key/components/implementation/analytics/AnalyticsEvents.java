package com.quariria.key.components.implementation.analytics;

/**
 * Event ids and values the SDK's analytics share: the execute-log event and the error code of a
 * success.
 */
public final class AnalyticsEvents {
    public static final String executeEvent = "execute_log";
    public static final String NO_ERROR_CODE = "";

    private AnalyticsEvents() {
    }
}

package com.quariria.key.config.log;

/**
 * Takes the SDK's log lines in place of the system log, one method per level (f: fatal).
 */
public interface QuaririaLogListener {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void f(String tag, String msg);
}

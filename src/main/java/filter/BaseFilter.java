/*
 * Turns a yes/no rejection test into a Filter: rejected items become null and others pass through
 * unchanged.
 */
package filter;

import logging2.LogItem;

public abstract class BaseFilter implements Filter {

    @Override
    public LogItem apply(LogItem logItem) {
        if (isRejected(logItem)) {
            return null;
        }
        return logItem;
    }

    public abstract boolean isRejected(LogItem logItem);
}

/*
 * Transforms a log item; BaseFilter returns null for rejected items.
 */
package filter;

import logging2.LogItem;

public interface Filter {
    LogItem apply(LogItem logItem);
}

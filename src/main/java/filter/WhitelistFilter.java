/*
 * Keeps only log items whose tag equals one of the given names.
 */
package filter;

import java.util.Arrays;
import java.util.Objects;

import logging2.LogItem;

/**
 * 白名单过滤器
 */
public class WhitelistFilter extends BaseFilter {
    private Iterable<String> names;

    /**
     * 构造函数
     *
     * @param names
     */
    public WhitelistFilter(String... names) {
        this(Arrays.asList(names));
    }

    /**
     * 构造函数
     *
     * @param names
     */
    public WhitelistFilter(Iterable<String> names) {
        // A null list fails at construction; an empty one rejects every item.
        Objects.requireNonNull(names);
        this.names = names;
    }

    @Override
    public boolean isRejected(LogItem logItem) {
        if (names != null) {
            for (String name : names) {
                // Any exact match keeps the item; reaching the end without one rejects it.
                if (logItem.tag.equals(name)) {
                    return false;
                }
            }
        }
        return true;
    }
}

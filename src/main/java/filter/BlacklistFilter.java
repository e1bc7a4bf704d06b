/*
 * Drops log items whose tag equals one of the given names and keeps all others.
 */
package filter;

import java.util.Arrays;
import java.util.Objects;

import logging2.LogItem;

/**
 * 黑名单过滤器
 */
public class BlacklistFilter extends BaseFilter {

    private Iterable<String> names;

    /**
     * 构造函数
     *
     * @param names
     */
    public BlacklistFilter(String... names) {
        this(Arrays.asList(names));
    }

    /**
     * 构造函数
     *
     * @param names
     */
    public BlacklistFilter(Iterable<String> names) {
        // A null list fails at construction; an empty one rejects nothing.
        Objects.requireNonNull(names);
        this.names = names;
    }

    @Override
    public boolean isRejected(LogItem logItem) {
        if (names != null) {
            for (String name : names) {
                // Exact, case-sensitive match on the item's tag; the first hit ends the scan.
                if (logItem.tag.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}

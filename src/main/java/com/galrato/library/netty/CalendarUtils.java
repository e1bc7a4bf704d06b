package com.galrato.library.netty;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out the sequence ids of the long connection: each call gives a new id, counting up from
 * the time of the first use, so replies can be matched to their request.
 */
public class CalendarUtils {

    private static final CalendarUtils instance = new CalendarUtils();
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis());

    public static CalendarUtils getInstance() {
        return instance;
    }

    public long getSequenceId() {
        return sequence.incrementAndGet();
    }
}

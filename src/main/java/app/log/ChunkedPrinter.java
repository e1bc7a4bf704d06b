package app.log;

import com.elvishew.xlog.printer.Printer;

import android.util.Log;

/**
 * Support splitting large logs which exceed the maximum length that can logged once by console at a time.
 */
public class ChunkedPrinter implements Printer {

    /**
     * Default maximum length of one printed chunk.
     *
     * @see Log#println(int, String, String)
     */
    public static final int MAX_CHUNK_LENGTH = 4000;

    private boolean breakOnNewline;

    private int chunkLength;

    public ChunkedPrinter() {
        this(false, MAX_CHUNK_LENGTH);
    }

    public ChunkedPrinter(boolean breakOnNewline) {
        this(breakOnNewline, MAX_CHUNK_LENGTH);
    }

    public ChunkedPrinter(int chunkLength) {
        this(false, chunkLength);
    }

    public ChunkedPrinter(boolean breakOnNewline, int chunkLength) {
        this.breakOnNewline = breakOnNewline;
        this.chunkLength = chunkLength;
    }

    @Override
    public void println(int level, String tag, String msg) {
        // Newlines at a chunk start are skipped, so no chunk begins with one and runs of blank
        // lines are dropped. A null msg throws NullPointerException.
        int i = 0;
        int length = msg.length();
        while (i < length) {
            char ch = msg.charAt(i);
            if (ch == '\n') {
                i++;
                continue;
            }

            // chunkLength must be at least 1, or i never advances.
            int nextEnd = i + chunkLength;
            nextEnd = Math.min(nextEnd, length);
            // Here the chunk ends at the next newline if it lies within chunkLength; otherwise
            // chunkLength caps it.
            if (breakOnNewline) {
                int newlineIndex = msg.indexOf('\n', i);
                if (newlineIndex != -1 && newlineIndex < nextEnd) {
                    nextEnd = newlineIndex;
                }
            } else {
                // With chunkLength 5, "ab\ncdefgh" prints "ab", skips the newline, then prints
                // "cdefg" and "h".
                nextEnd = findBreakIndex(msg, i, nextEnd);
            }

            printChunk(level, tag, msg.substring(i, nextEnd));
            i = nextEnd;
        }
    }

    /**
     * Search backwards from nextEnd for the nearest newline, which indicates a good break point.
     *
     * @return The nearest newline at or before nextEnd. If no newline exists, nextEnd will be returned
     *         directly.
     */
    public static int findBreakIndex(String msg, int i, int nextEnd) {
        // If we're at the end of the message. Just return the end.
        if (nextEnd == msg.length()) {
            return nextEnd;
        }
        // If we're at a newline, return.
        if (msg.charAt(nextEnd) == '\n') {
            return nextEnd;
        }
        // Seek until we find a newline break.
        for (int j = nextEnd - 1; i < j; j--) {
            if (msg.charAt(j) == '\n') {
                return j;
            }
        }

        // No newline found, just break at nextEnd.
        return nextEnd;
    }

    /**
     * Overriding this redirects every chunk; println does all the splitting.
     */
    public void printChunk(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }
}

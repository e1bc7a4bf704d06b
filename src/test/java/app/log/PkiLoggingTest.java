/*
 * Runs under Robolectric, so android.util.Log writes land in ShadowLog, and each test reads them
 * back by tag to check what ChunkedPrinter and MctkLog emitted.
 */
package app.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import app.log4.MctkLog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The app's log printer and the SDK's logcat log (the date helper is PkiScreensTest's). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PkiLoggingTest {

    /**
     * Renders each logged line as its priority number and message. INFO is 4, so "4:first" is an
     * info line reading first.
     */
    private static List<String> messages(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.type + ":" + item.msg);
        }
        return out;
    }

    @Test
    public void printerSplitsAtNewlinesAndChunkLength() {
        // The empty line between the two newlines produces no entry.
        new ChunkedPrinter(true).println(Log.INFO, "xlog", "first\n\nsecond");
        assertEquals(List.of("4:first", "4:second"), messages("xlog"));

        new ChunkedPrinter(false, 5).println(Log.WARN, "chunks", "ab\ncdefgh");
        // With chunk length 5, "cdefgh" splits into "cdefg" and "h", and WARN shows as 5.
        assertEquals(List.of("5:ab", "5:cdefg", "5:h"), messages("chunks"));
    }

    @Test
    public void printerCapsALongLineBeforeItsNewline() {
        new ChunkedPrinter(true, 5).println(Log.INFO, "long", "abcdefgh\nij");
        assertEquals(List.of("4:abcde", "4:fgh", "4:ij"), messages("long"));
    }

    @Test
    public void sdkLogPrintsErrorsOnly() {
        MctkLog.info("pki", "not shown");
        MctkLog.error("pki", "shown");
        // ERROR is priority 6, and the info call left nothing under the tag.
        assertEquals(List.of("6:shown"), messages("pki"));
    }
}

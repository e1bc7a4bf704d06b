/*
 * Implements the Printer contract by discarding every message, silencing output wherever
 * installed.
 */
package app.log;

import com.elvishew.xlog.printer.Printer;

/**
 * Prints nothing.
 */
public class NullPrinter implements Printer {

    @Override
    public void println(int level, String tag, String msg) {
        // Print nothing.
    }
}

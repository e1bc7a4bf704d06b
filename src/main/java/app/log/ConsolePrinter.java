/*
 * Runs each log call through a Flattener to build one formatted line and writes it to standard
 * output; the no-argument constructor uses the library's default flattener, the other uses the
 * caller's.
 */
package app.log;

import com.elvishew.xlog.printer.Printer;

/**
 * Output formatted log to console.
 */
public class ConsolePrinter implements Printer {

    private com.elvishew.xlog.flattener.Flattener formatter;

    public ConsolePrinter() {
        formatter = com.elvishew.xlog.internal.DefaultsFactory.createFlattener();
    }

    public ConsolePrinter(com.elvishew.xlog.flattener.Flattener f) {
        formatter = f;
    }

    @Override
    public void println(int logLevel, String tag, String msg) {
        String formattedMsg = formatter.flatten(logLevel, tag, msg).toString();
        System.out.println(formattedMsg);
    }
}

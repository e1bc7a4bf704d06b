package app.log;

/**
 * Prints nothing.
 */
public class NullPrinter implements Printer {

    /**
     * Ignores every argument, including null values, and outputs nothing.
     */
    @Override
    public void println(int level, String tag, String msg) {
        // Print nothing.
    }
}

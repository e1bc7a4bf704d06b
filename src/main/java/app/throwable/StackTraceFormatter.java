/*
 * Formats a throwable by delegating to ThrowableUtils.getStackTraceString.
 */
package app.throwable;

public class StackTraceFormatter implements ThrowableFormatter {

    @Override
    public String format(Throwable tr) {
        return app.util.ThrowableUtils.getStackTraceString(tr);
    }
}

/*
 * Custom ERROR level at 950, between the standard WARNING (900) and SEVERE (1000).
 */
package logging;

import java.util.logging.Level;

public class ErrorLevel extends Level {
    public ErrorLevel() {
        super("ERROR", 950);
    }
}

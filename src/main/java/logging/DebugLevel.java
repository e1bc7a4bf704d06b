/*
 * Custom DEBUG level at 780, just under the standard INFO value of 800.
 */
package logging;

import java.util.logging.Level;

public class DebugLevel extends Level {
    public DebugLevel() {
        super("DEBUG", 780);
    }
}

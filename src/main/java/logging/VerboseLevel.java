/*
 * Custom VERBOSE level at 750, below DEBUG (780) and above the standard CONFIG (700).
 */
package logging;

import java.util.logging.Level;

public class VerboseLevel extends Level {
    public VerboseLevel() {
        super("VERBOSE", 750);
    }
}

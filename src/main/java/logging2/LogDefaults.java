/*
 * Holds shared constants only; the class is final and has no methods.
 */
package logging2;

public final class LogDefaults {

    public static final boolean DEFAULT_ENABLED = false;
    public static final String LIBRARY_PACKAGE = "com.elvishew.xlog";
    public static final String BUILD_VARIANT = "release";
    public static final int NO_LEVEL = -1;
    public static final String EMPTY_STRING = "";
}

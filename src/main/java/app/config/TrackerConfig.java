/*
 * Compile-time constants naming a tracker package, with debugging off and a "release" build type.
 */
package app.config;

public final class TrackerConfig {
    public static final String trackerPackage = "com.foolchen.lib.tracker";

    public static final boolean debugEnabled = false;
    public static final String buildType = "release";
}

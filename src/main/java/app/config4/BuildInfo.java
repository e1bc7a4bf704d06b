/*
 * Compile-time constants for this build: its type, a debug flag, a package name and a version
 * label.
 */
package app.config4;

public final class BuildInfo {
    public static final java.lang.String buildType = "release";
    public static final boolean debugMode = false;
    public static final java.lang.String packageName = "shuyu.com.androidvideocache";
    public static final java.lang.String versionInfo = ". Version: 8.1.2";
}

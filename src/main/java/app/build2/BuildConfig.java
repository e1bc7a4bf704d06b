package app.build2;

/**
 * Compile-time build constants. DEBUG is false, matching the release build type.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.github.gzuliyujiang.wheelpicker";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TIME = "2021-09-26 09:59";
    public static final String FLAVOR = "unknown";
    public static final String GIT_COMMIT = "ea6657a";
}

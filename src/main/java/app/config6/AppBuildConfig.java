package app.config6;

/**
 * Static final constants are inlined into callers at compile time, so changing them requires
 * recompiling those callers.
 */
public final class AppBuildConfig {
  /** Whether this is a debug build. */
  public static final boolean DEBUG = false;

  /** The application ID of this build. */
  public static final String APPLICATION_ID = "com.example.module.zxing";

  /** The build type used to produce this build. */
  public static final String BUILD_TYPE = "release";

}

package app.config5;

public final class BuildConfig {
  /**
   * Compile-time constants are inlined into callers, so changing them means recompiling those
   * callers.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.library.common";
  public static final String BUILD_TYPE = "release";
}

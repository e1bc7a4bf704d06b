package app.build;

/**
 * These compile-time constants are inlined into classes that read them, so a change needs those
 * classes rebuilt.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.github.gzuliyujiang.dialog";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2021-09-26 09:59";
  public static final String BUILD_INFO = "unknown";
  public static final String COMMIT_ID = "ea6657a";
}

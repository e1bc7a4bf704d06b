package com.belsaren.tab.malllibrary;

/**
 * static final constants are inlined by the Java compiler, so callers must be recompiled to see a
 * change.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belsaren.tab.malllibrary";
  public static final String BUILD_TYPE = "release";
}

package com.belsaren.tab.partnerlibrary;

/**
 * Fixed build constants: release type with DEBUG false.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belsaren.tab.partnerlibrary";
  public static final String BUILD_TYPE = "release";
}

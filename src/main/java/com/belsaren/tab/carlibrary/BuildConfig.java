package com.belsaren.tab.carlibrary;

/**
 * Fixed constants for the release build of this library; DEBUG is always false.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belsaren.tab.carlibrary";
  public static final String BUILD_TYPE = "release";
}

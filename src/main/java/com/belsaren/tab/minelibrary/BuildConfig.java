package com.belsaren.tab.minelibrary;

/**
 * Constants for the release build of this library; DEBUG is always false here.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belsaren.tab.minelibrary";
  public static final String BUILD_TYPE = "release";
}

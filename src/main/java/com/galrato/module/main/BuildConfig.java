package com.galrato.module.main;

public final class BuildConfig {
  /**
   * These values are fixed constants for the release build type; DEBUG is always false.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galrato.module.main";
  public static final String BUILD_TYPE = "release";
}
